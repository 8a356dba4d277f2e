/*
 * Bundle card using the white double-horizontal layout, which dims one of two price labels by
 * selection state and overrides the base view's tooltip show and hide animations. Show and hide
 * each post a runnable that checks isTooltipEnabled and calls clearTooltipAnimation before
 * building animators. Some of those animators are recorded in animationsList, which is shared with
 * the base class.
 */
package com.welvonor.app.presentation.ui.views.widgets.mixviews

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.Transformation
import android.widget.FrameLayout

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.pxToDp
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class KashaDoubleHorizontalWhiteBundleView(context: Context?, bundle: Bundle, viewType: Int, isCenterAndTrial: Boolean):
    BaseMixBundleView(context, R.layout.fragment_kasha_double_hotizontal_white_item, bundle, viewType, isCenterAndTrial) {

    /**
     * super.setSelected runs first. A selected card shows the old price at 0.8 and the price at
     * full opacity, and an unselected card shows the old price at full opacity and the price at
     * 0.4.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            tvOldPrice.alpha = .8f
            tvPrice.alpha = 1f
        } else {
            tvOldPrice.alpha = 1f
            tvPrice.alpha = .4f
        }
    }

    override fun animateShowTooltip(): Boolean {
        // Returns post's result, which is true when the runnable was queued. The body runs later
        // on the UI thread, so top, height and layout params are read at that time rather than at
        // call time.
        return post(Runnable {
            if (!isTooltipEnabled()) return@Runnable
            clearTooltipAnimation()

            // Alpha is set back to 1 because animateHideTooltip leaves it at 0.
            viewTooltip.alpha = 1f

            val context = context
            var diffMargin = 0f
            val layoutParams = viewTooltip.layoutParams as FrameLayout.LayoutParams
            diffMargin = pxToDp(context, layoutParams.bottomMargin) + 12
            val rootViewHeight = viewTooltip.top.toFloat()
            val startPosition = rootViewHeight - dpToPx(context, 16f)
            // The start is 16dp above the laid-out top, and the end adds half the height (integer
            // division) and diffMargin, then subtracts 4. With top 200, dpToPx(16) 48, height 60
            // and pxToDp of the margin 12, diffMargin is 24 and the move runs from 152 to
            // 152+30+24-4 = 202.
            val nextPosition = startPosition + (viewTooltip.height / 2) + diffMargin - 4

            val animationTransition = ObjectAnimator.ofFloat(viewTooltip, View.TRANSLATION_Y, startPosition, nextPosition)
            animationTransition.interpolator = AccelerateDecelerateInterpolator()
            animationTransition.duration = 350
            // The 1000 ms delay lets the 500 ms forward slide below finish before this move
            // begins, since both drive TRANSLATION_Y.
            animationTransition.startDelay = 1000
            animationTransition.addListener(object : AbstractImplAnimatorListener() {
                // As the move starts, the text's bottom margin grows from 0 to 4dp over the same
                // 350 ms. The pixel value is scaled by interpolatedTime, and layoutParams is
                // reassigned so layout picks up the change.
                override fun onAnimationStart(animation: Animator?) {
                    val margin = dpToPx(context, 4f)
                    val animation = object : Animation() {
                        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                            val layoutParams = tvTooltipText.layoutParams as FrameLayout.LayoutParams
                            layoutParams.bottomMargin = (margin * interpolatedTime).toInt()
                            tvTooltipText.layoutParams = layoutParams
                        }
                    }
                    animation.duration = 350
                    tvTooltipText.startAnimation(animation)
                }
            })
            val animatorBg = ObjectAnimator.ofInt(viewTooltip, "backgroundResource",
                R.drawable.bg_mix_limit_tooltip_adjusted_blue, R.drawable.bg_mix_limit_tooltip_adjusted_blue)
            // Starts 250 ms after the move begins and ends at 1500 ms, after the move has finished
            // at 1350 ms.
            animatorBg.startDelay = 1250
            animatorBg.setDuration(250)
            animatorBg.setInterpolator(AnticipateInterpolator(0.8f))

            // Slides the tooltip up from one height below its place to zero offset, with
            // overshoot. It starts at once and is not added to animationsList.
            val translateYAnimationForward = ObjectAnimator.ofFloat(viewTooltip, View.TRANSLATION_Y, viewTooltip.height.toFloat(), 0f)
            translateYAnimationForward.duration = 500
            translateYAnimationForward.interpolator = OvershootInterpolator(3f)
            translateYAnimationForward.start()

            val animationSet = AnimatorSet()
            animationSet.playTogether(animationTransition, animatorBg)
            animationSet.start()

            animationsList.add(animationTransition)
            animationsList.add(animationSet)
        })
    }

    override fun animateHideTooltip(): Boolean {
        return post(Runnable {
            if (!isTooltipEnabled()) return@Runnable
            // Hide resets what show changed: alpha, background, and the text margin that show's
            // frame animation grew.
            clearTooltipAnimation()
            viewTooltip.alpha = 0f
            viewTooltip.setBackgroundResource(android.R.color.transparent)

            val layoutParams2 = tvTooltipText.layoutParams as FrameLayout.LayoutParams
            layoutParams2.bottomMargin = 0
            tvTooltipText.layoutParams = layoutParams2

            var diffMargin = 0f
            var startPosition = 0f
            var rootViewHeight = 0f
            var nextPosition = 0f
            val context = context
            val layoutParams = viewTooltip.layoutParams as FrameLayout.LayoutParams
            diffMargin = pxToDp(context, layoutParams.bottomMargin) + 12
            // The tooltip moves from bottom minus diffMargin to -top, which puts its top edge at
            // the parent's top. With bottom 260, diffMargin 24 and top 200, it jumps from 236 to
            // -200.
            startPosition = (viewTooltip.bottom - diffMargin).toFloat()
            rootViewHeight = pxToDp(context, ivToolTipArrow.height)
            nextPosition = -(viewTooltip.top).toFloat()

            val animationTransition = ObjectAnimator.ofFloat(viewTooltip, View.TRANSLATION_Y, startPosition, nextPosition)
            val animationSet = AnimatorSet()
            animationSet.playSequentially(animationTransition)
            // The set's duration overrides the child's, so the jump takes 1 ms.
            animationSet.duration = 1
            animationSet.start()

            animationsList.add(animationTransition)
            animationsList.add(animationSet)
        })
    }
}
