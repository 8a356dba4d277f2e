/*
 * Sets check boxes from a chosen id, checking only the matching box, then clears a shared flag.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.widget.CheckBox
import kotlin.jvm.internal.Ref

internal class ClearCheckBoxes(private val checkBoxes: ArrayList<*>, private val isCleanCheckBox: Ref.BooleanRef) :
    Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        if (checkBoxes.isNotEmpty()) {
            var i = 0
            while (i < checkBoxes.size) {
                // Each element must be a CheckBox, or the cast throws.
                val item = checkBoxes[i++] as CheckBox
                if (integer != null) {
                    // With id 5, only a box whose id is 5 ends up checked.
                    item.isChecked = item.getId() == integer
                } else if (!item.isChecked) {
                    // Without a selected id every box ends up checked
                    item.isChecked = true
                }
            }
            // An empty list skips this, leaving the flag unchanged.
            isCleanCheckBox.element = false
        }
    }
}
