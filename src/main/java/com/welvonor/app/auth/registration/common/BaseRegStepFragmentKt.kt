/*
 * Fades step views in one after another or out all at once, for use from a step's transition
 * callbacks.
 */
@file:JvmName("BaseRegStepFragmentKt")

package com.welvonor.app.auth.registration.common

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * The views are animated in the order passed, each from transparent to opaque.
 */
fun BaseRegStepFragment<*>.doEnterViewsAnimation(vararg view: View) {
    AnimatorSet().apply {
        playTogether(
            view.mapIndexed { index, item ->
                ObjectAnimator.ofFloat(item, View.ALPHA, 0f, 1f).apply {
                    // Each view waits 100 ms longer than the one before it: with three views the
                    // fades start at 250, 350 and 450 ms, and the last one ends at 750 ms.
                    startDelay = 250L + (index * 100)
                    duration = 300L
                }
            }
        )
    }.start()
}

/**
 * All views fade together from opaque to transparent over 200 ms with no delay.
 */
fun BaseRegStepFragment<*>.doExitViewsAnimation(vararg view: View) {
    AnimatorSet().apply {
        playTogether(
            view.map {
                ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f).apply {
                    startDelay = 0L
                    duration = 200L
                }
            }
        )
    }.start()
}
