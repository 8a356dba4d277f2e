/*
 * Supplies an animator listener whose start callback is empty, keeping the base class's other
 * callbacks.
 */
package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator

import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class AnimateTranslateYListener : AbstractImplAnimatorListener() {
    override fun onAnimationStart(animation: Animator?) {
    }
}
