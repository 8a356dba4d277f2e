/*
 * Sizes the timer fragment's image from the space the content container leaves, then makes it
 * visible; it reads contentContainer.height, so it must run after layout.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import com.welvonor.app.presentation.ui.utils.ui.isLowScreenHeight
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip

private class KashaCloseButtonLayoutRunnable(
    private val frameLayout: _FrameLayout,
    private val fragment: KashaTimerFragment,
) : Runnable {
    override fun run() {
        // The image takes the screen height left over by the content container and the bottom margin.
        val bottomMargin = if(frameLayout.context.isLowScreenHeight()) frameLayout.context.dip(48) else frameLayout.context.dip(32)
        // For example, a 1920px screen, a 1200px container and a 96px margin (32dp at density 3)
        // give 624px; a negative result is not clamped.
        val adjustedHeight = frameLayout.context.screenHeightPx() - fragment.contentContainer.height - bottomMargin
        fragment.imageView.layoutParams.apply { height = adjustedHeight }.let {
            // Reassigning layoutParams makes the view request a new layout.
            fragment.imageView.layoutParams = it
        }
        fragment.imageView.visible()
    }
}
