/*
 * Animates the share button after a tap: posted by MultipleVHShareClickFunction through view.post,
 * it scales both axes through inScale, outScale and 1 over 300 ms, with the pivot at the view's
 * centre and an ease-in-out curve. The passed listener is used when present, otherwise
 * ScaleInShareBtnListener.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class MultipleVHShareScaleInRunnable(
        private val scaleView: View,
        private val inScale: Float,
        private val outScale: Float,
        private val set: AnimatorSet,
        private val listener: AbstractImplAnimatorListener?,
) : Runnable {
    override fun run() {
        // With 0.96 and 1 from the click handler, the scale rises from 0.96 to 1 by mid-animation
        // and stays at 1.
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
            set.addListener(ScaleInShareBtnListener(scaleView))
        }
        set.duration = 300
        set.start()
    }
}
