/*
 * Hides the section layout, then posts a slide-in with leftToRight false and xTo 0, so the layout
 * enters from the right.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.view.View
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

internal class FinderFilterBottomSheetDialogSlideStartRunnable(val verticalLayout: _LinearLayout, val isClear: Ref.BooleanRef, val dataList: ArrayList<*>, val dialog: FinderFilterBottomSheetDialog, val key: String, val isMultiSelect: Boolean, val checkIsActive: (Boolean) -> Unit, val position: Int, val title: String) : Runnable {
    override fun run() {
        verticalLayout.apply {
            // INVISIBLE rather than GONE keeps the layout measured, which SlideIn needs for its
            // start position.
            visibility = View.INVISIBLE
            post(FinderFilterBottomSheetDialogSlideInRunnable((this), false, 0f, this@FinderFilterBottomSheetDialogSlideStartRunnable))
        }
    }
}
