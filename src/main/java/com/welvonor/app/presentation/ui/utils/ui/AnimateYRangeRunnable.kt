package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class AnimateYRangeRunnable(private val view: View, private val yFrom: Float, private val yTo: Float, private val action: (ObjectAnimator) -> Unit) : Runnable {

    override fun run() {
        // yFrom is raw and yTo goes through dpToPx. The view is shown on start.
        ObjectAnimator.ofFloat(view, View.Y, yFrom, dpToPx(view.context, yTo).toFloat()).apply {
            addListener(object: AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator?) {
                    view.visibility = View.VISIBLE
                }
            })
            action(this)
        }
    }
}
