/*
 * Slides a view sideways by animating TRANSLATION_X from one measured width beyond its position to
 * xTo passed through dpToPx. The animator is not started here: action receives it to set a
 * duration and start it.
 */
package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class AnimateTranslateXRunnable(private val view: View,
                                private val leftToRight: Boolean,
                                private val xTo: Float,
                                private val action: (ObjectAnimator) -> Unit) : Runnable {

    override fun run() {
        // For example, a measuredWidth of 300 gives a start of -300 when leftToRight and 300
        // otherwise; an unmeasured view gives 0.
        val width = (if (leftToRight) -view.measuredWidth else view.measuredWidth)
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width.toFloat(), dpToPx(view.context, xTo).toFloat()).apply {
            addListener(object: AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator?) {
                    view.visibility = View.VISIBLE
                }
            })
            action(this)
        }
    }
}
