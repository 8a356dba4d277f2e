/*
 * Runs the dialog's collapse animation. From the first callback passed to it, the runnable shows
 * the layout and runs a 100 ms alpha animation on the dialog's background view. The second
 * callback is empty.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.graphics.Typeface
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.visible
import org.jetbrains.anko._LinearLayout

private class FinderCollapseRunnable(
    private val layout: _LinearLayout,
    private val actionTypeFace: Typeface,
    private val actionTextColor: Int,
    private val dialog: FinderFilterBottomSheetDialog
) : Runnable {

    override fun run() {
        dialog.animateCollapse(true, {
            layout.visible()

            dialog.backgroundView.animAlpha(true, duration = 100L)
        }, {})
    }
}
