/*
 * Moves a view horizontally by animating its absolute X within the parent, not its translation. It
 * runs from plus or minus its measured width to xTo passed through dpToPx, and action starts the
 * animator.
 */
package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class AnimateXRunnable(private val view: View,
                       private val leftToRight: Boolean,
                       private val xTo: Float,
                       private val action: (ObjectAnimator) -> Unit) : Runnable {

    override fun run() {
        // For example, a width of 300 with leftToRight starts the left edge at x = -300, fully
        // left of the parent's left edge.
        val width = (if (leftToRight) -view.measuredWidth else view.measuredWidth)
        ObjectAnimator.ofFloat(view, View.X, width.toFloat(), dpToPx(view.context, xTo).toFloat()).apply {
            addListener(object: AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator?) {
                    view.visibility = View.VISIBLE
                }
            })
            action(this)
        }
    }
}
