/*
 * Calls onEnd once, after every given spring has ended, passing true if any of them was cancelled.
 * Each spring gets a one-shot listener that removes itself from the spring and from the pending
 * list, and onEnd runs when the list empties. With no springs, onEnd is never called.
 */
package com.welvonor.app.presentation.ui.utils

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class MultiSpringEndListener(onEnd: (wasCancelled: Boolean) -> Unit, vararg springs: SpringAnimation) {

    private val listeners: ArrayList<DynamicAnimation.OnAnimationEndListener>
    private var wasCancelled = false

    init {
        listeners = ArrayList(springs.size)
        springs.forEach {
            val listener = object : DynamicAnimation.OnAnimationEndListener {
                override fun onAnimationEnd(animation: DynamicAnimation<out DynamicAnimation<*>>?, wasCancelled: Boolean, value: Float, velocity: Float) {
                    animation?.removeEndListener(this)
                    // For example, with two springs where the first is cancelled, the flag stays
                    // true even when the second ends normally.
                    this@MultiSpringEndListener.wasCancelled = this@MultiSpringEndListener.wasCancelled || wasCancelled
                    listeners.remove(this)
                    if (listeners.isEmpty()) {
                        onEnd(this@MultiSpringEndListener.wasCancelled)
                    }
                }

            }
            it.addEndListener(listener)
            listeners.add(listener)
        }
    }

}
