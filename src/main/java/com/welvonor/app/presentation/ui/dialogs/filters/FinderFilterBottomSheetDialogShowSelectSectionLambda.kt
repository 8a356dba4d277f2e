/*
 * Reports whether the section has changed and syncs the clear button. Any unchecked box shows the
 * button and returns true. If every box is checked, or the list is empty, the button is hidden and
 * false is returned.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.widget.CheckBox
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible

internal class FinderFilterBottomSheetDialogShowSelectSectionLambda(val checkBoxes: ArrayList<CheckBox>, val dataList: ArrayList<*>, val dialog: FinderFilterBottomSheetDialog, val key: String, val isMultiSelect: Boolean, val checkIsActive: (Boolean) -> Unit, val position: Int, val title: String) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (checkBoxes.any { !it.isChecked }) {
            // The gender section never counts as changed and has no clear button
            if (!key.equals("gender", true)) {
                dialog.accessClearBtn().visible()
                true
            } else {
                // The clear button is left as it was here.
                false
            }
        } else {
            dialog.accessClearBtn().invisible()
            false
        }
    }
}
