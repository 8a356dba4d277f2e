/*
 * Gives the clicked view the same scale-in as ReactionClickListener: a 300 ms ease-in-out growth
 * from 0.96 to full size, pivoting on the view's measured centre, revealing a hidden view as it
 * starts.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

object ScaleInClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val listener: AbstractImplAnimatorListener? = null
        // An INVISIBLE view is laid out and measured, unlike a GONE one, so the pivot below can
        // use real dimensions.
        if (view.visibility == View.GONE) view.visibility = View.INVISIBLE
        val set = AnimatorSet()
        // Deferred by post so measuredWidth and measuredHeight are read on a later pass.
        view.post {
            val pivotX = ObjectAnimator.ofFloat(view, "pivotX", (view.measuredWidth / 2).toFloat())
            val pivotY = ObjectAnimator.ofFloat(view, "pivotY", (view.measuredHeight / 2).toFloat())
            // Three values split the run in halves: growth ends at 150 ms, then the size holds.
            val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.96f, 1f, 1f)
            val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.96f, 1f, 1f)
            set.interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
            set.playTogether(scaleX, scaleY, pivotX, pivotY)
            if (listener != null) set.addListener(listener) else set.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) view.visibility = View.VISIBLE
                }
            })
            set.duration = 300
            set.start()
        }
    }

}
