/*
 * Animator listener that, as the animation starts, turns a GONE or INVISIBLE view VISIBLE, so a
 * hidden view appears as it scales in; a VISIBLE view is left alone.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class BindScaleInStartListener (private val view: View) : AbstractImplAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        if (view.visibility == View.GONE || view.visibility == View.INVISIBLE)
            view.visibility = View.VISIBLE
    }
}
