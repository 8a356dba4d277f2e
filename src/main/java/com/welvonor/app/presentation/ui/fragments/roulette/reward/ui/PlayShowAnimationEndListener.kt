/*
 * Chains the next round of gift reveals onto the end of the show animation: when it ends, all
 * current gift views fade out together, are reset, and the fragment is asked to prepare and replay
 * the show sequence with next week's gifts.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.welvonor.app.data.model.pojo.roulette.RouletteGift
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class PlayShowAnimationEndListener(
        private val owner: RouletteProgressiveFragment,
        private val nextWeekGifts: ArrayList<RouletteGift>?,
        private val viewList: ArrayList<RouletteProgressiveFragment.GiftView>
) : AbstractImplAnimatorListener() {

    // Fades out the current gift views, then shows next week's gifts
    override fun onAnimationEnd(animation: Animator) {
        // A null or empty list leaves the current gifts on screen.
        if (!nextWeekGifts.isNullOrEmpty()) {

            val playTogether = viewList.map {
                // Each fade starts from the view's current alpha, so a partly faded view does not
                // jump back to opaque.
                ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, 0f).apply {
                    duration = 300
                }
            }

            AnimatorSet().apply {
                playTogether(playTogether)
                startDelay = 500
                addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        for (view in viewList) {
                            view.reset()
                        }
                        owner.prepareGiftViews(nextWeekGifts, null)
                        owner.playShowAnimation(nextWeekGifts, null, null)
                    }
                })
                start()
            }
        }
    }
}
