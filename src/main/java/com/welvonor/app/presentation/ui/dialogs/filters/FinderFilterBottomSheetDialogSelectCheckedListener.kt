package com.welvonor.app.presentation.ui.dialogs.filters

import android.widget.CheckBox
import android.widget.CompoundButton

internal class FinderFilterBottomSheetDialogSelectCheckedListener(private val selectItem: FinderFilterBottomSheetDialogSelectItemLambda, private val checkBox: CheckBox) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val isActive = selectItem.checkUpdates()
        val setActiveSection = FinderFilterBottomSheetDialogSelectActiveLambda(selectItem, isActive)
        // Changes are ignored while isCleanCheckBox is set. Single-select sets it before
        // clearCheckBoxes, so the unchecks that call makes are not handled again here.
        if (!selectItem.isCleanCheckBox.element) {
            if (!selectItem.key.equals("gender", true)) {
                selectItem.checkIsActive(isActive)
            }
            if (!selectItem.isMultiSelect) {
                selectItem.isCleanCheckBox.element = true
                selectItem.clearCheckBoxes(selectItem.data.id)
                setActiveSection()
            } else {
                // In multi-select the last checked box cannot be unchecked: with no other box
                // checked, this one is checked again. An item with no id is not held checked.
                if (selectItem.data.id != null && !selectItem.checkOthersChecked(selectItem.data.id!!)) {
                    checkBox.isChecked = true
                } else {
                    setActiveSection()
                }
            }
        }
    }
}
