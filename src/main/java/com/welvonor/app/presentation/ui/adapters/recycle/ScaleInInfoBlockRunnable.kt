/*
 * Starts a 300 ms pop animation on one view: both scales run inScale, then outScale, then 1,
 * around the view's measured centre, with an ease-in-out curve on the given AnimatorSet.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

internal class ScaleInInfoBlockRunnable(private val scaleInBtn: View, private val inScale: Float, private val outScale: Float, private val set: AnimatorSet, private val listener: AbstractImplAnimatorListener?) : Runnable {
    override fun run() {
        val btn = scaleInBtn
        // Halving the measured size centres the pivot; a 200 by 100 px view scales around the
        // point 100, 50.
        val scaleBtnAnimByPivotX = ObjectAnimator.ofFloat(btn, "pivotX", (btn.measuredWidth / 2).toFloat())
        val scaleBtnAnimByPivotY = ObjectAnimator.ofFloat(btn, "pivotY", (btn.measuredHeight / 2).toFloat())
        val scaleBtnAnimByScaleX = ObjectAnimator.ofFloat(scaleInBtn, View.SCALE_X, inScale, outScale, 1.0f)
        val scaleBtnAnimByScaleY = ObjectAnimator.ofFloat(scaleInBtn, View.SCALE_Y, inScale, outScale, 1.0f)
        set.interpolator = PathInterpolatorCompat.create(.42f, 0f, .58f, 1f)
        set.playTogether(scaleBtnAnimByScaleX, scaleBtnAnimByScaleY, scaleBtnAnimByPivotX, scaleBtnAnimByPivotY)
        // A supplied listener replaces the default, which only turns a gone or invisible view
        // visible at start.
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
