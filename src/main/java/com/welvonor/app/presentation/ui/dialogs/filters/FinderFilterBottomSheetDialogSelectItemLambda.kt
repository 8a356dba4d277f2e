/*
 * Holds one filter item with the section's shared flags and callbacks. When invoked with that
 * item's checkbox, it attaches a checked-change listener built from these fields and adds the box
 * to the shared checkBoxes list.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.widget.CheckBox
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

internal class FinderFilterBottomSheetDialogSelectItemLambda(val data: ExtendedFiltersResponse.Data, val verticalLayout: _LinearLayout, val isClear: Ref.BooleanRef, val checkUpdates: () -> Boolean, val isCleanCheckBox: Ref.BooleanRef, val clearCheckBoxes: (Int?) -> Unit, val checkOthersChecked: (Int) -> Boolean, val checkBoxes: ArrayList<CheckBox>, val dataList: ArrayList<*>, val dialog: FinderFilterBottomSheetDialog, val key: String, val isMultiSelect: Boolean, val checkIsActive: (Boolean) -> Unit, val position: Int, val title: String) : (CheckBox) -> Unit {
    override fun invoke(checkBox: CheckBox) {
        // The listener reads the section state from this object each time the box changes.
        checkBox.setOnCheckedChangeListener(FinderFilterBottomSheetDialogSelectCheckedListener(checkBox = checkBox, selectItem = this))
        checkBoxes.add(checkBox)
    }
}
