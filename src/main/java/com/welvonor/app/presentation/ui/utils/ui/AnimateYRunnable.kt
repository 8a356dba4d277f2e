/*
 * Moves a view vertically by animating its absolute Y within the parent. It runs from plus or
 * minus its measured height to yTo passed through dpToPx, and action starts the animator.
 */
package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class AnimateYRunnable(private val view: View, private val topToBottom: Boolean, private val yTo: Float, private val action: (ObjectAnimator) -> Unit) : Runnable {

    override fun run() {
        // For example, a height of 120 with topToBottom starts the top edge at y = -120, above the
        // parent's top edge.
        val height = (if (topToBottom) -view.measuredHeight else view.measuredHeight)
        ObjectAnimator.ofFloat(view, View.Y, height.toFloat(), dpToPx(view.context, yTo).toFloat()).apply {
            addListener(object: AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator?) {
                    view.visibility = View.VISIBLE
                }
            })
            action(this)
        }
    }
}
