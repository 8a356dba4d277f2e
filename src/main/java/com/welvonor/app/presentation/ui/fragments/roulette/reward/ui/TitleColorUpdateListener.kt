/*
 * On each animation frame, applies the animator's current Int value as the text colour of both the
 * gift view's title and description.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.animation.ValueAnimator

class TitleColorUpdateListener(
        private val view: RouletteProgressiveFragment.GiftView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A non-Int animated value makes this cast throw.
        val value = animator.animatedValue as Int
        view.tvTitle.setTextColor(value)
        view.tvDesc.setTextColor(value)
    }
}
