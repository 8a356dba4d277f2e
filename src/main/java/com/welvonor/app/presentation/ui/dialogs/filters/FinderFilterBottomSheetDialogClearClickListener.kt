/*
 * Clears a filter section on click: hides the clear button, calls clearCheckBoxes with null,
 * restores the section in the presenter and reports it inactive.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.view.View
import com.welvonor.app.presentation.ui.utils.ui.invisible
import kotlin.jvm.internal.Ref

internal class FinderFilterBottomSheetDialogClearClickListener(private val isCleanCheckBox: Ref.BooleanRef, private val clearCheckBoxes: (Int?) -> Unit, private val dataList: ArrayList<*>, private val dialog: FinderFilterBottomSheetDialog, private val key: String, private val isMultiSelect: Boolean, private val checkIsActive: (Boolean) -> Unit, private val position: Int, private val title: String) : View.OnClickListener {
    override fun onClick(view: View) {
        // Raised first because the checked-change listeners do nothing while it is true, so
        // clearing the boxes fires no updates.
        isCleanCheckBox.element = true
        dialog.accessClearBtn().invisible()
        clearCheckBoxes(null)
        dialog.presenter.restoreSelectSection(position, key)
        checkIsActive(false)
    }
}
