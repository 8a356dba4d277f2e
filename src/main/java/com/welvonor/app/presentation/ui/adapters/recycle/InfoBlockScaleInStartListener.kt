/*
 * Makes its view VISIBLE on animation start if it was GONE or INVISIBLE; only the start event is
 * overridden, so the view stays visible after the animation ends.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class InfoBlockScaleInStartListener (private val view: View) : AbstractImplAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        if (view.visibility == View.GONE || view.visibility == View.INVISIBLE)
            view.visibility = View.VISIBLE
    }
}
