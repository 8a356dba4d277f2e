/*
 * Shared transitions: enter fades in and slides from the end edge, return fades out and slides
 * toward it, both 300 ms with both parts run together.
 */
package com.welvonor.app.common.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet

fun Fragment.basicEnterTransition(): Transition = TransitionSet().apply {
    addTransition(Fade(Fade.IN))
    addTransition(Slide(Gravity.END))
    duration = 300L
    ordering = TransitionSet.ORDERING_TOGETHER
}

fun Fragment.basicReturnTransition(): Transition = TransitionSet().apply {
    addTransition(Fade(Fade.OUT))
    addTransition(Slide(Gravity.END))
    duration = 300L
    ordering = TransitionSet.ORDERING_TOGETHER
}

fun Fragment.initWithBasicTransitions() {
    enterTransition = basicEnterTransition()
    returnTransition = basicReturnTransition()
    // Overlap lets the incoming fragment start animating before the outgoing one finishes.
    allowEnterTransitionOverlap = true
    allowReturnTransitionOverlap = true
}
