/*
 * Runs when an earlier reveal animation ends and marks the gift just taken as collected. It finds
 * that gift's position in gifts, takes the GiftView at the same position in viewList, and plays
 * one combined animation on it. When that animation ends, the view runs its wrapper animation, and
 * the fragment and presenter are then told what to do next. Nothing happens if the gift is null,
 * is not in the list, or has no matching view.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.data.model.pojo.RouletteResponse
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.animations.AdvancedBounceInterpolator

import java.util.ArrayList

class RouletteProgressiveShowAnimationListener(
        private val fragment: RouletteProgressiveFragment,
        private val nowTakenGift: RouletteResponse.GiftItem?,
        private val gifts: ArrayList<RouletteResponse.GiftItem>,
        private val viewList: ArrayList<RouletteProgressiveFragment.GiftView>,
        private val nextWeekGifts: ArrayList<GiftsInfoState>) : AbstractImplAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        var duration = 300L
        nowTakenGift?.let {
            // lastIndexOf compares with equals, so if equal gifts repeat, the last one's view is
            // used.
            val index = gifts.lastIndexOf(it)
            if (index >= 0) {
                viewList.getOrNull(index)?.let {
                    val ivAnim = AnimatorSet()
                    val ivInterpolator = AdvancedBounceInterpolator(0.25)
                    val ivAlpha = ObjectAnimator.ofFloat(it.ivBackground, View.ALPHA, it.ivBackground.alpha, 0.15f).apply {
                        interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
                    }
                    it.setData(fragment.presenter, nowTakenGift, true)
                    it.ivCheck.visible()
                    // The check icon is made visible but shrunk to zero first, so it does not show
                    // at full size during the start delay.
                    it.ivCheck.scaleX = 0f
                    it.ivCheck.scaleY = 0f
                    it.vgGiftContainer.visible()
                    val ivScaleX = ObjectAnimator.ofFloat(it.ivCheck, View.SCALE_X, 0f, 1f).apply {
                        interpolator = ivInterpolator
                    }
                    val ivScaleY = ObjectAnimator.ofFloat(it.ivCheck, View.SCALE_Y, 0f, 1f).apply {
                        interpolator = ivInterpolator
                    }
                    val giftScaleX = ObjectAnimator.ofFloat(it.vgGiftContainer, View.SCALE_X, 1f, 0f).apply {
                        interpolator = LinearInterpolator()
                    }
                    val giftScaleY = ObjectAnimator.ofFloat(it.vgGiftContainer, View.SCALE_Y, 1f, 0f).apply {
                        interpolator = LinearInterpolator()
                    }
                    // Fades the title from a half-transparent dark tint to white;
                    // TitleColorUpdateListener applies each frame's value to the view.
                    val colorAnim = ObjectAnimator.ofArgb(Color.parseColor("#80212121"), Color.WHITE).apply {
                        addUpdateListener(TitleColorUpdateListener(it))
                    }
                    ivAnim.playTogether(ivAlpha, ivScaleX, ivScaleY, giftScaleX, giftScaleY, colorAnim)
                    // The set waits 300 ms after the previous animation ends, then runs all six
                    // animators together for 300 ms.
                    ivAnim.startDelay = duration
                    ivAnim.setDuration(300).addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(animation: Animator?) {
                            fragment.tryMinimizeState(index, it)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            var delay = 1400L
                            it.setData(fragment.presenter, nowTakenGift, false)
                            // On the last gift, for example index 4 of 5 gifts, the wrapper
                            // animation starts at once and the presenter is told the gifts are
                            // being left. Otherwise it waits 1400 ms.
                            if (index + 1 == gifts.size) {
                                delay = 0L
                                fragment.presenter.onLeaveGifts()
                            }
                            it.startWrapperAnimation(delay) {
                                // The list's element type is already GiftsInfoState, so this is
                                // true whenever nextWeekGifts is not empty.
                                if (nextWeekGifts.any { nextItem -> nextItem is GiftsInfoState }) {
                                    fragment.startGotTakenFinalGift()
                                }
                                fragment.presenter.checkNextWeekEmptiness(nextWeekGifts)
                            }
                        }
                    })
                    ivAnim.start()
                }
            }
        }
    }
}
