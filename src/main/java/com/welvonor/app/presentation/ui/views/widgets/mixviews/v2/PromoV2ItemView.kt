/*
 * An item view for a PurchaseBundle that fades its price labels by selection and animates a
 * tooltip, built on BaseV2BundleView with the white mix item layout. Show and hide each post a
 * block to the view's message queue and return whether it was queued. Show clears prior tooltip
 * animation, slides the tooltip down after a one-second delay and widens its text margin. Hide
 * blanks the tooltip, resets that margin and jumps it up. Animators are recorded in the shared
 * animationsList.
 */
package com.welvonor.app.presentation.ui.views.widgets.mixviews.v2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout

import com.welvonor.app.R
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.pxToDp
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

/**
 * Only the context and bundle vary per instance; the layout is fixed, and no viewType or center
 * flag is passed to this base.
 */
class PromoV2ItemView(
    context: Context, bundle: PurchaseBundle
) : BaseV2BundleView(context, R.layout.fragment_trial_limit_mix_item_white, bundle) {

    /**
     * @param selected - if the MixView is currently in a selected state
     */
    override fun setSelected(selected: Boolean) {
        // The alpha values below are written after the base class handles selection.
        super.setSelected(selected)
        // Selection emphasises the current price (1.0 versus old price 0.8); deselection dims the
        // current price to 0.4 and restores the old price to 1.0.
        if (selected) {
            // Selected
            tvOldPrice.alpha = 0.8f
            tvPrice.alpha = 1f
        } else {
            // Deselected
            tvOldPrice.alpha = 1f
            tvPrice.alpha = 0.4f
        }
    }

    override fun animateShowTooltip(): Boolean {
        // The Boolean returned is whether post queued the block, not whether any animation ran.
        return post {
            // A disabled tooltip still yields true from post, since the block was queued before
            // this check runs.
            if (!isTooltipEnabled()) return@post
            clearTooltipAnimation()
            viewTooltip.alpha = 1f
            val tooltripLp = viewTooltip.layoutParams as FrameLayout.LayoutParams

            val pxBottomMargin = tooltripLp.bottomMargin
            val dpBottomMargin = pxToDp(context, pxBottomMargin)

            val pxArrowHeight = ivToolTipArrow.height
            val dpArrowHeight = pxToDp(context, pxArrowHeight)

            val startPoint = viewTooltip.top.toFloat()
            // Mixes a dp margin into pixel coordinates, and height / 2 truncates; e.g. top 10,
            // height 81 and a margin converting to 6 dp give 10 + 40 + 18 - 4 = 64.
            val endPoint =
                viewTooltip.top.toFloat() + viewTooltip.height / 2 + (dpBottomMargin + 12) - 4

            val translationDown =
                ObjectAnimator.ofFloat(viewTooltip, View.TRANSLATION_Y, startPoint, endPoint)
            translationDown.interpolator = AccelerateDecelerateInterpolator()
            translationDown.duration = 350
            // Delay 1000 ms plus duration 350 ms places the slide between 1000 and 1350 ms.
            translationDown.startDelay = 1000
            translationDown.addListener(object : AbstractImplAnimatorListener() {
                // Triggered after the slide's delay, so the text margin change starts together
                // with the slide.
                override fun onAnimationStart(animator: Animator) {
                    val dpValueOut = dpToPx(context, 4f)
                    val animation: Animation = object : Animation() {
                        override fun applyTransformation(
                            interpolatedTime: Float, t: Transformation
                        ) {
                            val lp = tvTooltipText.layoutParams as FrameLayout.LayoutParams
                            // The margin goes from 0 to 4 dp in pixels; at density 3.0 that is 12
                            // px at the end and 3 px a quarter of the way.
                            lp.bottomMargin = (dpValueOut * interpolatedTime).toInt()
                            tvTooltipText.layoutParams = lp
                        }
                    }
                    animation.duration = 350
                    tvTooltipText.startAnimation(animation)
                }
            })
            // Both ends name the same drawable, so each frame reapplies that one background id.
            val drawableAnimation = ObjectAnimator.ofInt(
                viewTooltip,
                "backgroundResource",
                R.drawable.bg_mix_limit_tooltip_adjusted_violet,
                R.drawable.bg_mix_limit_tooltip_adjusted_violet
            )

            // Covers 1250 to 1500 ms, starting 100 ms before the slide ends.
            drawableAnimation.startDelay = 1250
            drawableAnimation.duration = 250

            drawableAnimation.interpolator = AnticipateInterpolator(0.8f)

            val animatorSet = AnimatorSet()

            // Children keep their own start delays; the set itself starts both at once.
            animatorSet.playTogether(translationDown, drawableAnimation)
            animatorSet.start()

            // The drawable animator is held only by the set, not listed on its own.
            animationsList.add(translationDown)
            animationsList.add(animatorSet)
        }
    }

    override fun animateHideTooltip(): Boolean {
        return post {
            if (!isTooltipEnabled()) return@post
            clearTooltipAnimation()

            // The tooltip becomes invisible before it moves, and its background and text margin go
            // back to the state show began from.
            viewTooltip.alpha = 0f
            viewTooltip.setBackgroundResource(android.R.color.transparent)

            val lp = tvTooltipText.layoutParams as FrameLayout.LayoutParams
            lp.bottomMargin = 0
            tvTooltipText.layoutParams = lp

            val tooltripLp = viewTooltip.layoutParams as FrameLayout.LayoutParams

            val pxBottomMargin = tooltripLp.bottomMargin
            val dpBottomMargin = pxToDp(context, pxBottomMargin)

            val pxArrowHeight = ivToolTipArrow.height
            val dpArrowHeight = pxToDp(context, pxArrowHeight)

            // Start is taken from the bottom edge and the target is minus top; e.g. top 30, bottom
            // 110 and a 4 dp margin move it from 94 to -30.
            val startPoint = viewTooltip.bottom.toFloat() - (dpBottomMargin + 12)

            val mViewHeight = -viewTooltip.top.toFloat()

            val translationUp =
                ObjectAnimator.ofFloat(viewTooltip, TRANSLATION_Y, startPoint, mViewHeight)

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(translationUp)
            // Setting a 1 ms duration on the set overrides the child's duration, making the move
            // an instant jump.
            animatorSet.duration = 1
            animatorSet.start()

            animationsList.add(translationUp)
            animationsList.add(animatorSet)
        }
    }
}
