/*
 * Flips the checked state of the check box held in the reference. When the reference holds null,
 * the call does nothing.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.view.View
import android.widget.CheckBox
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import kotlin.jvm.internal.Ref

private suspend fun onToggleCheckBox(view: View, checkBox: Ref.ObjectRef<CheckBox?>, dataSelect: ExtendedFiltersResponse.Data,
                             checkBoxGen: (CheckBox) -> Unit) {
    checkBox.element?.let { check -> check.isChecked = !checkBox.element?.isChecked!! }
}
