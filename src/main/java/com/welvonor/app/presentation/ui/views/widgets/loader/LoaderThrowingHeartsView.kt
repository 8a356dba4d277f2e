/*
 * Builds a full-screen loading screen with the Anko DSL: a frame that plays a looping Lottie
 * hearts animation in its center, with an optional rounded title card near the top. The single
 * Style value passed in picks the background, the Lottie asset (light or dark) and which card, if
 * any, is built: none, a static two-line card or a card whose text is handed to
 * changeAnimatedTitleView. createView must run before destroy has anything to stop; destroy
 * cancels the animation and drops the only stored view reference.
 */
package com.welvonor.app.presentation.ui.views.widgets.loader

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.lparams
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * loaderStyle is fixed at construction, so one instance always builds the same layout each time
 * createView is called.
 */
class LoaderThrowingHeartsView(private val loaderStyle: Style) : BaseLoaderViewAnkoComponent() {

    /**
     * Kept so destroy can cancel the endlessly repeating animation; null before createView runs
     * and after destroy.
     */
    private var lottieAnimationView: LottieAnimationView? = null

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        frameLayout {
            // The params start as wrapContent but are then overwritten, so the loader always fills
            // its parent.
            layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                width = matchParent
                height = matchParent
                gravity = Gravity.CENTER
            }

            // Only the dark branches replace this path, so every LIGHT variant plays the light
            // asset.
            var animation = "lottie/throwing_hearts_light.json"

            // Each of the six styles has its own branch, and any title card is added before the
            // Lottie view, so in this FrameLayout the animation is drawn on top of the card
            // wherever they overlap.
            when (loaderStyle) {
                Style.LIGHT -> {
                    backgroundColor = Color.WHITE
                }

                Style.DARK -> {
                    backgroundResource = R.drawable.bg_loader_grad_dark
                    animation = "lottie/throwing_hearts_dark.json"
                }

                Style.LIGHT_WITH_TITLE -> {
                    backgroundColor = Color.WHITE

                    // createTitleView has already added the card to this frame; its params are
                    // then replaced to sit it 32dp below the top, centered horizontally at its
                    // natural size.
                    createTitleView(this, loaderStyle).layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = wrapContent
                        height = wrapContent
                        topMargin = context.dip(32)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }

                Style.DARK_WITH_TITLE -> {
                    backgroundResource = R.drawable.bg_loader_grad_dark
                    animation = "lottie/throwing_hearts_dark.json"

                    createTitleView(this, loaderStyle).layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = wrapContent
                        height = wrapContent
                        topMargin = context.dip(32)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
                Style.LIGHT_WITH_ANIM_TITLE -> {
                    backgroundColor = Color.WHITE

                    // The animated card stretches to the frame width minus 44dp per side, e.g. a
                    // 360dp wide frame gives a 272dp wide card.
                    createAnimatedTitleView(this, loaderStyle).layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        height = wrapContent
                        topMargin = context.dip(32)
                        leftMargin = context.dip(44)
                        rightMargin = context.dip(44)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
                Style.DARK_WITH_ANIM_TITLE -> {
                    backgroundResource = R.drawable.bg_loader_grad_dark
                    animation = "lottie/throwing_hearts_dark.json"

                    createAnimatedTitleView(this, loaderStyle).layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        height = wrapContent
                        topMargin = context.dip(32)
                        leftMargin = context.dip(44)
                        rightMargin = context.dip(44)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
            }

            // The animation loops with INFINITE repeats from the moment the view is built until
            // destroy cancels it; lparams centers it in the frame.
            lottieAnimationView = ankoView({ LottieAnimationView(it) }, theme = 0) {
                setAnimation(animation)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }.lparams(wrapContent, wrapContent) { gravity = Gravity.CENTER }
        }
    }

    /**
     * Cancelling before clearing the reference stops the looping animation; the base cleanup runs
     * last.
     */
    override fun destroy() {
        lottieAnimationView?.cancelAnimation()
        lottieAnimationView = null
        super.destroy()
    }

    /**
     * Builds the static card with 8f corners: a bold 17sp line over a 12sp caption. Only the DARK
     * and LIGHT style pairs set a background here; any other style keeps black text at 0.5 caption
     * alpha with no background set by this method.
     */
    private fun createTitleView(parent: ViewManager, style: Style): View = parent.ankoView({ CornersFrameLayout(it) }, theme = 0) {
        setCorners(8f)

        var contentColor = Color.BLACK
        var captionColor = Color.BLACK
        // Dark styles keep 0.5 and white text; light styles raise it to 0.7 on black text.
        var captionAlpha = 0.5f

        when (style) {
            Style.DARK, Style.DARK_WITH_TITLE -> {
                // A 0x80 alpha over black gives a half-transparent dark card over the gradient.
                backgroundColor = Color.parseColor("#80000000")
                contentColor = Color.WHITE
                captionColor = Color.WHITE
            }
            Style.LIGHT, Style.LIGHT_WITH_TITLE -> {
                backgroundColor = Color.parseColor("#f7f7f7")
                captionAlpha = 0.7f
            }
            else -> Unit
        }

        verticalLayout {
            textView {
                text = this.context.getString(R.string.billing_loader_dialog_please_wait_content)
                textColor = contentColor
                textSize = 17f
                typeface = Typeface.create("sans-serif", Typeface.BOLD)
            }.lparams {
                horizontalMargin = context.dip(16)
                topMargin = context.dip(10)
                gravity = Gravity.CENTER_HORIZONTAL
            }
            textView {
                text = this.context.getString(R.string.billing_loader_dialog_processing_content)
                textColor = captionColor
                alpha = captionAlpha
                textSize = 12f
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            }.lparams {
                horizontalMargin = context.dip(16)
                topMargin = context.dip(2)
                bottomMargin = context.dip(10)
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Same card shape as createTitleView, but with one centered bold line; colors come only for
     * the DARK and DARK_WITH_ANIM_TITLE or LIGHT and LIGHT_WITH_ANIM_TITLE styles, and the caller
     * replaces the matchParent/wrapContent params given here.
     */
    private fun createAnimatedTitleView(parent: ViewManager, style: Style): View = parent.ankoView({ CornersFrameLayout(it) }, theme = 0) {
        setCorners(8f)

        var contentColor = Color.BLACK

        when (style) {
            Style.DARK, Style.DARK_WITH_ANIM_TITLE -> {
                backgroundColor = Color.parseColor("#80000000")
                contentColor = Color.WHITE
            }
            Style.LIGHT, Style.LIGHT_WITH_ANIM_TITLE -> {
                backgroundColor = Color.parseColor("#f7f7f7")
            }
            else -> Unit
        }

        textView {
            gravity = gravityCenter

            text = this.context.getString(R.string.loader_hearts_preferences)
            textSize = 17f
            textColor = contentColor
            typeface = Typeface.create("sans-serif", Typeface.BOLD)

            // post queues the call on the view's message queue, so it runs after the view tree is
            // built rather than during construction; it passes the text view, its card, the values
            // 2000L and 250L and two string resources.
            post(object : Runnable {
                override fun run() {
                    changeAnimatedTitleView(
                            this@textView, this@ankoView, 2_000L, 250L, arrayListOf(
                            this@textView.context.getString(R.string.smart_matching_loader),
                            this@textView.context.getString(R.string.scanning_area_loader)
                    )
                    )
                }
            })
        }.layoutParams = CornersFrameLayout.LayoutParams(wrapContent, wrapContent).apply {
            // 20dp above and below the text sets the card's height around it.
            topMargin = context.dip(20)
            bottomMargin = context.dip(20)
            gravity = gravityCenter
        }
    }.lparams(matchParent, wrapContent)

    /**
     * Three layouts, each in a light variant (white background) and a dark one (gradient
     * drawable).
     */
    enum class Style {
        LIGHT, DARK,
        LIGHT_WITH_TITLE, DARK_WITH_TITLE,
        LIGHT_WITH_ANIM_TITLE, DARK_WITH_ANIM_TITLE
    }
}
