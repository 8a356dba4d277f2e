/*
 * Tells whether any checkbox other than the one with the given view id is checked; an empty list
 * gives false.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.widget.CheckBox

internal class FinderFilterBottomSheetDialogCheckOthersChecked(val checkBoxes: ArrayList<CheckBox>) : (Int) -> Boolean {
    override fun invoke(id: Int): Boolean = if (checkBoxes.isNotEmpty()) {
        checkBoxes.any { checkBox ->
            if (checkBox.id != id) {
                checkBox.isChecked
            } else false
        }
    } else false
}
