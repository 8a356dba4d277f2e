/*
 * Start hook for ShareScaleInRunnable's default path: a GONE or INVISIBLE view becomes VISIBLE as
 * scaling begins, so the scale-in is seen from its first frame.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class ShareScaleInStartListener (private val view: View) : AbstractImplAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        if (view.visibility == View.GONE || view.visibility == View.INVISIBLE)
            view.visibility = View.VISIBLE
    }
}
