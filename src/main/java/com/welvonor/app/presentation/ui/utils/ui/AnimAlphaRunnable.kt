/*
 * Fades a view in (alpha 0 to 1) or out (alpha 1 to 0) over the given duration, starting the
 * animator as soon as run() executes. With no listener passed, a default one calls visible() when
 * a fade-in starts and gone() when a fade-out ends.
 */
package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class AnimAlphaRunnable(val view: View, val toVisible: Boolean, val duration: Long, val listener: AbstractImplAnimatorListener?) : Runnable {
    override fun run() {
        with(if (toVisible) ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f) else ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)) {
            this.duration = this@AnimAlphaRunnable.duration
            // A supplied listener replaces the default one, so visibility is then left entirely to
            // that listener.
            if (listener != null) {
                addListener(listener)
            } else {
                addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        if (toVisible) view.visible()
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        if (!toVisible) view.gone()
                    }
                })
            }
            start()
        }
    }
}
