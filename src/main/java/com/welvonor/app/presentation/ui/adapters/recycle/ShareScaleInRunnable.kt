/*
 * Pops a view in over 300 ms: both scales go from inScale to outScale to 1 while the pivot
 * animates to the centre, and the whole set uses one cubic-bezier ease-in-out interpolator.
 * Without a listener, ShareScaleInStartListener makes the view visible when the set starts.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class ShareScaleInRunnable(
        private val scaleView: View,
        private val inScale: Float,
        private val outScale: Float,
        private val set: AnimatorSet,
        private val listener: AbstractImplAnimatorListener?
) : Runnable {
    override fun run() {
        val scaleXOpen = ObjectAnimator.ofFloat(scaleView, View.SCALE_X, inScale, outScale, 1f)
        val scaleYOpen = ObjectAnimator.ofFloat(scaleView, View.SCALE_Y, inScale, outScale, 1f)
        val pivotX = ObjectAnimator.ofFloat(scaleView, "pivotX", (scaleView.measuredWidth / 2).toFloat())
        val pivotY = ObjectAnimator.ofFloat(scaleView, "pivotY", (scaleView.measuredHeight / 2).toFloat())
        val easeInOutSine = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
        // Setting the interpolator on the set applies it to each child animator, so all four share
        // the curve.
        set.interpolator = easeInOutSine
        set.playTogether(scaleXOpen, scaleYOpen, pivotX, pivotY)
        if (listener != null) {
            set.addListener(listener)
        } else {
            set.addListener(ShareScaleInStartListener(scaleView))
        }
        set.duration = 300
        set.start()
    }
}
