package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class AnimateTranslateYRangeRunnable(private val view: View, private val yFrom: Float, private val yTo: Float, private val action: (ObjectAnimator) -> Unit) : Runnable {
    override fun run() {
        // yFrom is passed as is, while yTo goes through dpToPx, so the two ends are in different
        // units.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, yFrom, dpToPx(view.context, yTo).toFloat()).apply {
            addListener(object: AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator?) {
                    view.visibility = View.VISIBLE
                }
            })
            // Starting is left to the action, and visibility follows on start.
            action(this)
        }
    }
}
