/*
 * Shows a full-screen success overlay with a dimmed backdrop, a Lottie animation and a centered
 * label, all built in code with Anko. Once the view exists, the backdrop fades in over 300 ms.
 * Then the Lottie animation plays while the label bounces in after a 500 ms delay. When the bounce
 * ends, the whole layout waits 1200 ms, fades out over 300 ms and calls onAnimationFinish. The
 * label text comes from fragment arguments, while the callback is a plain property set by
 * newInstance.
 */
package com.welvonor.app.presentation.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.views.animations.NewBounceInterpolator

import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.withArguments

class SuccessStateAnimationFragment : Fragment() {

    private lateinit var lottieAnimationView: LottieAnimationView
    private lateinit var tvText: AppCompatTextView
    private lateinit var vgRoot: ViewGroup
    private lateinit var viewOverlay: View
    private val animationFile = "lottie/success_state.json"

    /**
     * Falls back to an empty label when there are no arguments or no text entry; being lazy, it is
     * read once, when onCreateView first uses it.
     */
    private val successStateText: String by lazy {
        arguments?.getString(ARG_TAG_TEXT) ?: ""
    }

    /**
     * Not saved in the arguments, so a fragment the system recreates with its no-argument
     * constructor gets this no-op default.
     */
    var onAnimationFinish: () -> Unit = {}

    companion object {
        private const val ARG_TAG_TEXT = "ARG_TAG_TEXT"

        fun newInstance(text: String, onAnimationFinish: () -> Unit): SuccessStateAnimationFragment {
            return SuccessStateAnimationFragment().withArguments(ARG_TAG_TEXT to text).apply {
                this.onAnimationFinish = onAnimationFinish
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            frameLayout {
                // A clickable, focusable root consumes touches, so views beneath the overlay can't
                // be tapped while it shows.
                isClickable = true
                isFocusable = true

                viewOverlay = view {
                    setBackgroundColor(color("#c0000000"))
                    // Starts fully transparent; onViewCreated fades it to alpha 1.
                    alpha = 0f
                }.lparams(matchParent, matchParent)

                lottieAnimationView = ankoView({ LottieAnimationView(it) }, theme = 0) {

                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setAnimation(animationFile)

                }.lparams(matchParent, matchParent) {
                    gravity = Gravity.CENTER
                }

                tvText = ankoView({ AppCompatTextView(it) }, theme = 0) {
                    setShadowLayer(dip(4).toFloat(), 0f, dip(2).toFloat(), color("#80000000"))

                    text = successStateText
                    textColor = colorRes(R.color.white)
                    typeface = font(R.font.roboto_bold)
                    textSize = 24f
                    gravity = gravityCenter

                    // Zero scale hides the label until the bounce animation grows it to full size.
                    scaleX = 0f
                    scaleY = 0f
                }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(16)
                    gravity = Gravity.CENTER
                }

                // Keeps the root so the final fade covers the backdrop, animation and label
                // together.
                vgRoot = this
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each stage starts from the previous stage's end action, so the fade-out begins only
        // after the label has finished bouncing.
        viewOverlay.animate()
                .alpha(1f)
                .setDuration(300)
                .withEndAction {
                    tvText.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setInterpolator(NewBounceInterpolator())
                            .setStartDelay(500)
                            .withEndAction {

                                vgRoot.animate()
                                        .alpha(0f)
                                        .setInterpolator(AccelerateDecelerateInterpolator())
                                        .setStartDelay(1200)
                                        .setDuration(300)
                                        .withEndAction {
                                            // Runs last, roughly 300 + 500 + bounce duration +
                                            // 1200 + 300 ms after the view is created.
                                            onAnimationFinish()
                                        }

                            }

                    // Starts right after the backdrop fade, alongside the delayed label animation.
                    lottieAnimationView.playAnimation()
                }

    }

}
