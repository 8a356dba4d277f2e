/*
 * Slides a view vertically by animating TRANSLATION_Y from one measured height beyond its position
 * to yTo passed through dpToPx. The caller's action must configure and start the animator.
 */
package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class AnimateTranslateYRunnable(private val view: View, private val topToBottom: Boolean, private val yTo: Float, private val action: (ObjectAnimator) -> Unit) : Runnable {
    override fun run() {
        // For example, a measuredHeight of 120 gives a start of -120 when topToBottom and 120
        // otherwise; an unmeasured view gives 0.
        val height = (if (topToBottom) -view.measuredHeight else view.measuredHeight)
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, height.toFloat(), dpToPx(view.context, yTo).toFloat()).apply {
            addListener(object: AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator?) {
                    view.visibility = View.VISIBLE
                }
            })
            action(this)
        }
    }
}
