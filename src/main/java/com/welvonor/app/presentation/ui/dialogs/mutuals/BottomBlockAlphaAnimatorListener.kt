/*
 * Runs a 200 ms alpha animation, with the flag set to true, on the given view when the animation
 * it listens to starts; the other callbacks come from the base listener.
 */
package com.welvonor.app.presentation.ui.dialogs.mutuals

import android.animation.Animator
import android.view.View

import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

/**
 * Animates the view's alpha when the animation starts
 */
class BottomBlockAlphaAnimatorListener(private val view: View) : AbstractImplAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        view.animAlpha(true, 200L)
    }
}
