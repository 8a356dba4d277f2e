/*
 * An animator listener that makes its view visible when an animation starts if it was gone or
 * invisible, leaving visible views unchanged.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

internal class ScaleInShareBtnListener(private val view: View) : AbstractImplAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) view.visibility = View.VISIBLE
    }
}
