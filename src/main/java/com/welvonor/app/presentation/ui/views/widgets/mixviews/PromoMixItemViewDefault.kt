/*
 * Default promo mix card whose only overrides are the base view's tooltip show and hide
 * animations. Each posts a runnable that checks isTooltipEnabled and calls clearTooltipAnimation.
 * It then computes a TRANSLATION_Y move from the tooltip's laid-out bounds and records the
 * animator and its set in animationsList.
 */
package com.welvonor.app.presentation.ui.views.widgets.mixviews

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.presentation.ui.utils.ui.pxToDp

class PromoMixItemViewDefault (context: Context?, bundle: Bundle, viewType: Int, isCenterAndTrial: Boolean):
        BaseMixBundleView(context, R.layout.fragment_trial_limit_mix_item, bundle, viewType, isCenterAndTrial) {

    /**
     * Unlike the white double card, this variant has no overshoot entry and no margin or
     * background animation, only one delayed move.
     */
    override fun animateShowTooltip(): Boolean {
        return post(Runnable {
            if (!isTooltipEnabled()) return@Runnable
            clearTooltipAnimation()

            viewTooltip.alpha = 1f

            val context = context
            var diffMargin = 0f
            var rootViewHeight = 0f
            var startPosition = 0f
            var nextPosition = 0f
            val layoutParams = viewTooltip.layoutParams as FrameLayout.LayoutParams
            // diffMargin adds 12 to pxToDp of the bottom margin. With top 200, bottom 260 and that
            // value 12, the move runs from 200 to 260-24 = 236 over 350 ms, after a 1000 ms delay.
            diffMargin = pxToDp(context, layoutParams.bottomMargin) + 12
            startPosition = viewTooltip.top.toFloat()
            rootViewHeight = pxToDp(context, ivToolTipArrow.height)
            nextPosition = (viewTooltip.bottom - diffMargin).toFloat()


            val animationTransition = ObjectAnimator.ofFloat(viewTooltip, View.TRANSLATION_Y, startPosition, nextPosition)
            animationTransition.interpolator = AccelerateDecelerateInterpolator()
            animationTransition.duration = 350
            animationTransition.startDelay = 1000
            val animationSet = AnimatorSet()
            animationSet.play(animationTransition)
            animationSet.start()

            animationsList.add(animationTransition)
            animationsList.add(animationSet)
        })
    }

    override fun animateHideTooltip(): Boolean {
        return post(Runnable {
            if (!isTooltipEnabled()) return@Runnable
            clearTooltipAnimation()

            // Alpha drops to 0 first, so the 1 ms jump below happens while the tooltip is hidden.
            viewTooltip.alpha = 0f

            val context = context
            var diffMargin = 0f
            var rootViewHeight = 0f
            var startPosition = 0f
            var nextPosition = 0f
            val layoutParams = viewTooltip.layoutParams as FrameLayout.LayoutParams
            diffMargin = pxToDp(context, layoutParams.bottomMargin) + 12
            // The move starts where show ends (bottom minus diffMargin) and ends at -top, placing
            // the top edge at the parent's top. The set's 1 ms duration overrides the child's,
            // which makes it a jump.
            startPosition = (viewTooltip.bottom - diffMargin).toFloat()
            rootViewHeight = pxToDp(context, ivToolTipArrow.height)
            nextPosition = -(viewTooltip.top).toFloat()

            val animationTransition = ObjectAnimator.ofFloat(viewTooltip, View.TRANSLATION_Y, startPosition, nextPosition)
            val animationSet = AnimatorSet()
            animationSet.playSequentially(animationTransition)
            animationSet.duration = 1
            animationSet.start()

            animationsList.add(animationTransition)
            animationsList.add(animationSet)
        })
    }
}
