/*
 * Runnable that starts a ScrollingImageView for one scrolling-image onboarding screen. It sets the
 * speed, loads the screen's image resource, then starts scrolling.
 */
package com.welvonor.app.auth.presentation.ui

import com.welvonor.app.auth.data.OnBoardScreenModel
import com.welvonor.app.presentation.ui.utils.ui.pxToDp
import com.welvonor.app.presentation.ui.views.widgets.ScrollingImageView

internal class ScrollingImageStartTask(
    private val scrollingImageView: ScrollingImageView,
    private val ui: AuthOnboardingFragmentUI,
    private val screen: OnBoardScreenModel.ScrollingImageScreenModel
) : Runnable {

    override fun run() {
        // The speed is the value pxToDp returns for 2 with the view's own context.
        scrollingImageView.setSpeed(scrollingImageView.context.pxToDp(2))
        scrollingImageView.setImageResource(screen.image)
        // start() comes last, so scrolling begins with the speed and image already set.
        scrollingImageView.start()
    }
}
