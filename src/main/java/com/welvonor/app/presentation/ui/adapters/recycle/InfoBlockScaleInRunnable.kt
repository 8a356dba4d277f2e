/*
 * Scales one view in over 300 ms, keyed through inScale, outScale and 1 on both axes with the
 * pivot moved to its centre, under one ease-in-out interpolator. A given listener replaces the
 * default InfoBlockScaleInStartListener, so with a custom listener nothing here makes the view
 * visible.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class InfoBlockScaleInRunnable(
        private val scaleView: View,
        private val inScale: Float,
        private val outScale: Float,
        private val set: AnimatorSet,
        private val listener: AbstractImplAnimatorListener?
) : Runnable {
    override fun run() {
        val scaleXOpen = ObjectAnimator.ofFloat(scaleView, View.SCALE_X, inScale, outScale, 1f)
        val scaleYOpen = ObjectAnimator.ofFloat(scaleView, View.SCALE_Y, inScale, outScale, 1f)
        // Integer halving of the measured size, so a 101 px wide view pivots at 50; before
        // measurement the target is 0.
        val pivotX = ObjectAnimator.ofFloat(scaleView, "pivotX", (scaleView.measuredWidth / 2).toFloat())
        val pivotY = ObjectAnimator.ofFloat(scaleView, "pivotY", (scaleView.measuredHeight / 2).toFloat())
        val easeInOutSine = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
        set.interpolator = easeInOutSine
        set.playTogether(scaleXOpen, scaleYOpen, pivotX, pivotY)
        if (listener != null) {
            set.addListener(listener)
        } else {
            set.addListener(InfoBlockScaleInStartListener(scaleView))
        }
        set.duration = 300
        set.start()
    }
}
