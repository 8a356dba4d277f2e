/*
 * Pulses a view's scale on the AnimatorSet passed in. X and Y scale together from inScale through
 * outScale back to 1, centred on the view. The set is configured here but not started; action
 * receives it to set a duration and start it.
 */
package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class ScaleInBtnRunnable(private val view: View,
                         private val inScale: Float,
                         private val outScale: Float,
                         private val set: AnimatorSet,
                         private val listener: AbstractImplAnimatorListener?,
                         private val action: (AnimatorSet) -> Unit) : Runnable {

    override fun run() {
        // Each pivot animator has only one value, so it runs from the current pivot to half the
        // measured size. For example, a 200x80 view gets pivot 100, 40.
        val oaPX = ObjectAnimator.ofFloat(view, "pivotX", (view.measuredWidth / 2).toFloat())
        val oaPY = ObjectAnimator.ofFloat(view, "pivotY", (view.measuredHeight / 2).toFloat())
        val oaSX = ObjectAnimator.ofFloat(view, View.SCALE_X, inScale, outScale, 1f)
        val oaSY = ObjectAnimator.ofFloat(view, View.SCALE_Y, inScale, outScale, 1f)
        // The set applies this ease-in-out curve to all four child animators.
        set.interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
        set.playTogether(oaSX, oaSY, oaPX, oaPY)
        // Without a supplied listener, a default one makes a GONE or INVISIBLE view visible as the
        // set starts.
        if (listener != null) {
            set.addListener(listener)
        } else
            set.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) view.visibility = View.VISIBLE
                }
            })
        action(set)
    }
}
