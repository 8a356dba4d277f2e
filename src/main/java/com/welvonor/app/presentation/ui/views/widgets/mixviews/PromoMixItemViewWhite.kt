/*
 * An item view that fades its price labels by selection state and moves a tooltip in and out. It
 * uses the white mix item layout on top of BaseMixBundleView. Both tooltip methods post their work
 * to the view's message queue, so the work does not run inside the call. Each returns whether the
 * post was queued. Show clears earlier tooltip animation, slides the tooltip down after a delay
 * and widens its text margin. Hide blanks the tooltip, resets that margin and jumps it upward. The
 * new animators are recorded in the shared animationsList.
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
import android.view.animation.Transformation
import android.widget.FrameLayout

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.pxToDp
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

/**
 * Passes the fixed white mix item layout and the caller's bundle, viewType and isCenterAndTrial
 * straight to BaseMixBundleView; this class declares no state of its own.
 */
class PromoMixItemViewWhite(
    context: Context?,
    bundle: Bundle,
    viewType: Int,
    isCenterAndTrial: Boolean
) : BaseMixBundleView(
    context,
    R.layout.fragment_trial_limit_mix_item_white,
    bundle,
    viewType,
    isCenterAndTrial
) {

    /**
     * @param selected - if the MixView is currently in a selected state
     */
    override fun setSelected(selected: Boolean) {
        // Base selection handling runs first, so the alpha values below are the last ones written
        // to these two labels.
        super.setSelected(selected)
        // Selected shows the current price at full alpha and the old price at 0.8; deselected
        // flips the emphasis, with the old price at 1.0 and the current price dimmed to 0.4.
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
        // View.post returns true once the block is queued, and that becomes this method's result;
        // the block's view measurements are read only when it runs later on the UI thread.
        return post {
            // A disabled tooltip makes the block do nothing, yet the post was still queued, so
            // true can be returned in that case too.
            if (!isTooltipEnabled()) return@post
            // Runs before the new animators exist, so it cannot clear the ones built below.
            clearTooltipAnimation()
            viewTooltip.alpha = 1f
            val tooltripLp = viewTooltip.layoutParams as FrameLayout.LayoutParams

            val pxBottomMargin = tooltripLp.bottomMargin
            val dpBottomMargin = pxToDp(context, pxBottomMargin)

            val pxArrowHeight = ivToolTipArrow.height
            val dpArrowHeight = pxToDp(context, pxArrowHeight)

            val startPoint = viewTooltip.top.toFloat()
            // A dp value is added to pixel positions here, and height / 2 is integer division;
            // e.g. top 0, height 101 and a margin converting to 8 dp give 0 + 50 + (8 + 12) - 4 =
            // 66.
            val endPoint =
                viewTooltip.top.toFloat() + viewTooltip.height / 2 + (dpBottomMargin + 12) - 4

            val translationDown =
                ObjectAnimator.ofFloat(viewTooltip, View.TRANSLATION_Y, startPoint, endPoint)
            translationDown.interpolator = AccelerateDecelerateInterpolator()
            translationDown.duration = 350
            // The slide waits 1000 ms, then runs 350 ms, covering 1000 to 1350 ms after the set
            // starts.
            translationDown.startDelay = 1000
            translationDown.addListener(object : AbstractImplAnimatorListener() {
                // Fires only once the slide's delay is over, so the text margin change begins with
                // the slide rather than at set start.
                override fun onAnimationStart(animator: Animator) {
                    val dpValueOut = dpToPx(context, 4f)
                    val animation: Animation = object : Animation() {
                        override fun applyTransformation(
                            interpolatedTime: Float,
                            t: Transformation
                        ) {
                            val lp = tvTooltipText.layoutParams as FrameLayout.LayoutParams
                            // Grows the text's bottom margin from 0 to 4 dp in pixels over 350 ms,
                            // e.g. at density 2.0 from 0 to 8 px, 4 px halfway; reassigning
                            // layoutParams each frame applies the new margin.
                            lp.bottomMargin = (dpValueOut * interpolatedTime).toInt()
                            tvTooltipText.layoutParams = lp
                        }
                    }
                    animation.duration = 350
                    tvTooltipText.startAnimation(animation)
                }
            })
            // Start and end are the same drawable id, so every frame calls setBackgroundResource
            // with that one id whatever the interpolator does.
            val drawableAnimation = ObjectAnimator.ofInt(
                viewTooltip, "backgroundResource",
                R.drawable.bg_mix_limit_tooltip_adjusted_violet,
                R.drawable.bg_mix_limit_tooltip_adjusted_violet
            )

            // Runs from 1250 to 1500 ms, overlapping the last 100 ms of the slide.
            drawableAnimation.startDelay = 1250
            drawableAnimation.duration = 250

            drawableAnimation.interpolator = AnticipateInterpolator(0.8f)

            val animatorSet = AnimatorSet()

            // The set adds no delay of its own; each child keeps its startDelay.
            animatorSet.playTogether(translationDown, drawableAnimation)
            animatorSet.start()

            // The drawable animator is not added separately; only the set holds it.
            animationsList.add(translationDown)
            animationsList.add(animatorSet)
        }
    }

    override fun animateHideTooltip(): Boolean {
        return post {
            if (!isTooltipEnabled()) return@post
            clearTooltipAnimation()

            // The tooltip is hidden by alpha first, so the move below is not seen; the background
            // is cleared and the text margin reset to 0, undoing what show added.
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

            // Start is measured from the bottom edge and the end is minus top; e.g. top 40, bottom
            // 140 and an 8 dp margin move it from 140 - 20 = 120 to -40.
            val startPoint = viewTooltip.bottom.toFloat() - (dpBottomMargin + 12)

            val mViewHeight = -viewTooltip.top.toFloat()

            val translationUp =
                ObjectAnimator.ofFloat(viewTooltip, TRANSLATION_Y, startPoint, mViewHeight)

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(translationUp)
            // The 1 ms set duration overrides the child's own duration, so the move is effectively
            // a jump.
            animatorSet.duration = 1
            animatorSet.start()

            animationsList.add(translationUp)
            animationsList.add(animatorSet)
        }
    }

}
