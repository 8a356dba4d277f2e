/*
 * Plays a short pop-in on the clicked view, scaling both axes from 0.96 to full size around the
 * view's centre over 300 ms with an ease-in-out curve.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

object ReactionClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val listener: AbstractImplAnimatorListener? = null
        // A GONE view takes no part in layout, so it is made INVISIBLE first and can then be
        // measured while still hidden.
        if (view.visibility == View.GONE) view.visibility = View.INVISIBLE
        val set = AnimatorSet()
        // Posting runs the block on a later main-thread pass, so the measured size read for the
        // pivot can reflect the visibility change.
        view.post {
            val pivotX = ObjectAnimator.ofFloat(view, "pivotX", (view.measuredWidth / 2).toFloat())
            val pivotY = ObjectAnimator.ofFloat(view, "pivotY", (view.measuredHeight / 2).toFloat())
            // Keyframes 0.96, 1, 1: with this symmetric curve, full size is reached at 150 ms and
            // held for the rest of the 300 ms.
            val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.96f, 1f, 1f)
            val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.96f, 1f, 1f)
            set.interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
            set.playTogether(scaleX, scaleY, pivotX, pivotY)
            if (listener != null) set.addListener(listener) else set.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    // The view becomes visible only when the animation starts, so it first shows
                    // at the 0.96 scale.
                    if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) view.visibility = View.VISIBLE
                }
            })
            set.duration = 300
            set.start()
        }
        when (view.id) {
        }
    }

}
