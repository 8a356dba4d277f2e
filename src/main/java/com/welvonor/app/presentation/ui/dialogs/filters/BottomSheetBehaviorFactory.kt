/*
 * Supplies a new FilterBottomSheetBehavior for a LinearLayout sheet on every invocation.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.widget.LinearLayout

internal object BottomSheetBehaviorFactory : () -> FilterBottomSheetBehavior<LinearLayout> {

    override fun invoke() = FilterBottomSheetBehavior<LinearLayout>()
}
