/*
 * Builds and starts a 300 ms scale animation on one view. X and Y scale go from inScale through
 * outScale back to 1, and the pivot is set to the view's measured centre so the view grows around
 * its middle. All four animators run together on the supplied AnimatorSet with an ease-in-out
 * curve.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

internal class ScaleInAnimationRunnable(private val scaleInBtn: View, private val inScale: Float, private val outScale: Float, private val set: AnimatorSet, private val listener: AbstractImplAnimatorListener?) : Runnable {
    override fun run() {
        val btn = scaleInBtn
        // Width and height are read when run executes, so a view that has not been measured gets
        // its pivot at the top-left corner.
        val scaleBtnAnimByPivotX = ObjectAnimator.ofFloat(btn, "pivotX", (btn.measuredWidth / 2).toFloat())
        val scaleBtnAnimByPivotY = ObjectAnimator.ofFloat(btn, "pivotY", (btn.measuredHeight / 2).toFloat())
        val scaleBtnAnimByScaleX = ObjectAnimator.ofFloat(scaleInBtn, View.SCALE_X, inScale, outScale, 1.0f)
        val scaleBtnAnimByScaleY = ObjectAnimator.ofFloat(scaleInBtn, View.SCALE_Y, inScale, outScale, 1.0f)
        set.interpolator = PathInterpolatorCompat.create(.42f, 0f, .58f, 1f)
        set.playTogether(scaleBtnAnimByScaleX, scaleBtnAnimByScaleY, scaleBtnAnimByPivotX, scaleBtnAnimByPivotY)
        // Without a supplied listener, a default one makes a hidden or gone view visible as the
        // animation starts.
        if (listener != null) set.addListener(listener) else {
            set.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    if (btn.visibility == View.GONE || btn.visibility == View.INVISIBLE) btn.visibility = View.VISIBLE
                }
            })
        }
        set.duration = 300
        set.start()
    }
}
