/*
 * Runs a 300 ms pop-in on one view: scale X and Y pass through inScale, outScale and 1 while the
 * pivot moves to the view's centre, all on one ease-in-out curve. Without a listener,
 * BindScaleInStartListener reveals the view at start.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class BindScaleInRunnable(
        private val scaleView: View,
        private val inScale: Float,
        private val outScale: Float,
        private val set: AnimatorSet,
        private val listener: AbstractImplAnimatorListener?
) : Runnable {
    override fun run() {
        // Three values make keyframes at start, middle and end, so with 0.96 and 1 the view grows
        // for the first 150 ms and then holds at full size.
        val scaleXOpen = ObjectAnimator.ofFloat(scaleView, View.SCALE_X, inScale, outScale, 1f)
        val scaleYOpen = ObjectAnimator.ofFloat(scaleView, View.SCALE_Y, inScale, outScale, 1f)
        val pivotX = ObjectAnimator.ofFloat(scaleView, "pivotX", (scaleView.measuredWidth / 2).toFloat())
        val pivotY = ObjectAnimator.ofFloat(scaleView, "pivotY", (scaleView.measuredHeight / 2).toFloat())
        val easeInOutSine = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
        set.interpolator = easeInOutSine
        set.playTogether(scaleXOpen, scaleYOpen, pivotX, pivotY)
        if (listener != null) {
            set.addListener(listener)
        } else {
            set.addListener(BindScaleInStartListener(scaleView))
        }
        set.duration = 300
        set.start()
    }
}
