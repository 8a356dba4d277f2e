@file:JvmName("SpringExtensionsKt")

package com.welvonor.app.presentation.ui.utils

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// One spring per view and property, so a new call retargets the running spring instead of
// starting a second one that fights it.
private val springs = WeakHashMap<View, MutableMap<DynamicAnimation.ViewProperty, WeakReference<SpringAnimation>>>()

/**
 * The spring that animates [springProperty] of [view], set to [stiffness] and [dampingRatio].
 * Start it with animateToFinalPosition.
 */
fun spring(
    view: View,
    springProperty: DynamicAnimation.ViewProperty,
    stiffness: Float = SpringForce.STIFFNESS_MEDIUM,
    dampingRatio: Float = SpringForce.DAMPING_RATIO_NO_BOUNCY
): SpringAnimation {
    val animations = springs.getOrPut(view) { HashMap() }
    val animation = animations[springProperty]?.get()
        ?: SpringAnimation(view, springProperty).setSpring(SpringForce()).also {
            animations[springProperty] = WeakReference(it)
        }
    animation.spring.setStiffness(stiffness).setDampingRatio(dampingRatio)
    return animation
}

@JvmName("viewSpring")
fun View.spring(
    springProperty: DynamicAnimation.ViewProperty,
    stiffness: Float = SpringForce.STIFFNESS_MEDIUM,
    dampingRatio: Float = SpringForce.DAMPING_RATIO_NO_BOUNCY
): SpringAnimation = spring(this, springProperty, stiffness, dampingRatio)

/**
 * Calls [listener] once, after every one of [springs] has ended; its argument says whether any of
 * them was cancelled.
 */
fun listenForAllSpringsEnd(listener: (wasCancelled: Boolean) -> Unit, vararg springs: SpringAnimation) {
    MultiSpringEndListener(listener, *springs)
}

/**
 * Calls [action] the next time this spring ends, cancelled or not, then forgets it.
 */
fun SpringAnimation.doOnEnd(action: () -> Unit): SpringAnimation {
    addEndListener(object : DynamicAnimation.OnAnimationEndListener {
        override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
            animation?.removeEndListener(this)
            action()
        }
    })
    return this
}
