/*
 * Builds and animates a full-screen promo view telling the user a feature limit was reached, using
 * Anko DSL views. The first bundle by order supplies the icon, title, subtitle and button texts,
 * and is reported to the listener while the view is built. Every visible child starts at alpha 0,
 * and `playShowAnimation` fades and slides them in on a staggered timeline before starting the
 * continue button's pulse. After layout, the background image is resized to fill whatever height
 * the bottom content block leaves free. Clicks on continue, terms and close are forwarded to
 * `DynamicPromoView.PromoListener`.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.data.model.promo.PurchaseBundleContent
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoView
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.BottomCropImage
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import kotlin.math.roundToInt
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Anko component for the feature-limit promo; `createView` must run before `playShowAnimation`,
 * because the animation reads the lateinit views it assigns.
 */
class FeatureLimitsPromoView(private val promoOffer: PromoOffer, private var promoListener: DynamicPromoView.PromoListener) :
    BaseDynamicPromoViewAnkoComponent() {

    // UI variables:
    lateinit var rootView: ViewGroup
    /**
     * Vertical block aligned to the bottom of the root; after layout, its measured height decides
     * how tall the background image is.
     */
    lateinit var vgContent: ViewGroup
    /**
     * Top-aligned image that fills the space above `vgContent`; its height is set in a post after
     * layout.
     */
    lateinit var ivBackgroundImage: ImageView
    lateinit var ivFeatureIcon: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvDescription: TextView
    lateinit var tvSubscriptionTerms: TextView
    /**
     * Fades in during the show animation and only starts pulsing once that animation has ended.
     */
    lateinit var btnContinue: PulsingContinueButton
    lateinit var btnClose: ImageButton

    // Other variables:
    private val bundle: PurchaseBundle? by lazy {
        // Picks the bundle with the smallest `order`; with orders [3, 1, 2] it is the one with 1,
        // and an empty bundle list gives null.
        promoOffer.bundles.sortedBy { bundle ->
            bundle.order
        }.firstOrNull()
    }

    /**
     * Null when there is no bundle, no content, or the conversion returns null; every consumer
     * below reads it with `?.` and so tolerates null.
     */
    private val content: PurchaseBundleContent.BundleFeatureLimitsContent? by lazy {
        bundle?.content?.toFeaturesMixContent()
    }

    /**
     * Shared factory for the vertical slide animators; callers set interpolator, duration and
     * delay on the returned animator.
     */
    private fun getTranslationYAnimation(
        target: View,
        fromValue: Float,
        toValue: Float
    ) =
        ObjectAnimator.ofFloat(
            target,
            View.TRANSLATION_Y,
            fromValue,
            toValue
        )

    /**
     * Shared factory for fade animators over `View.ALPHA`; the values are absolute, so the
     * animator sets alpha to `fromValue` when it starts.
     */
    private fun getAlphaAnimation(
        target: View,
        fromValue: Float,
        toValue: Float
    ) =
        ObjectAnimator.ofFloat(
            target,
            View.ALPHA,
            fromValue,
            toValue
        )

    /**
     * Returns true so the host uses `playShowAnimation` rather than a default show; without it,
     * every view would stay at alpha 0.
     */
    override fun isNeedUseCustomShowAnimation(): Boolean
        = true

    override fun playShowAnimation(onAnimationFinishListener: () -> Unit) {
        // Posted to the root so that views and sizes exist before the animators start.
        rootView.post {
            // Slide offset of 10dp converted to pixels, e.g. 30px on a density-3 screen; the
            // background slides down from -30px, while the texts and button rise from +30px.
            val contentHeightAnimationStep = rootView.context.dip(10).toFloat()

            // Fades the whole root in over 300ms, starting at once; children are still at alpha 0,
            // so they remain hidden until their own fades run.
            val animRoot = getAlphaAnimation(rootView, 0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 300
            }

            // Base duration that the staggered animators share; the background uses 300ms more
            // than this.
            val animDuration = 300L
            val animStartDelay = 0L

            // The background drops from above into place over 600ms while fading in over the same
            // span.
            val animIvBg1 = getTranslationYAnimation(
                ivBackgroundImage,
                -contentHeightAnimationStep,
                0f
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = animDuration + 300
            }

            val animIvBg2 = getAlphaAnimation(
                ivBackgroundImage,
                0f,
                1f
            ).apply {
                interpolator = LinearInterpolator()
                duration = animDuration + 300
            }

            // Scales the icon from 0 to full size on both axes while it fades in, all from 100ms
            // to 400ms, so it appears to pop out of its centre.
            val animLogoFeature1 = ObjectAnimator.ofFloat(
                ivFeatureIcon,
                View.SCALE_X,
                0f,
                1f
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = animDuration
                startDelay = animStartDelay + 100
            }

            val animLogoFeature2 = ObjectAnimator.ofFloat(
                ivFeatureIcon,
                View.SCALE_Y,
                0f,
                1f
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = animDuration
                startDelay = animStartDelay + 100
            }

            val animLogoFeature3 = getAlphaAnimation(
                ivFeatureIcon,
                0f,
                1f
            ).apply {
                interpolator = LinearInterpolator()
                duration = animDuration
                startDelay = animStartDelay + 100
            }

            // The continue button rises and fades in from 300ms to 600ms, last among the main
            // content.
            val animBtnSubscribe1 = getTranslationYAnimation(
                btnContinue,
                contentHeightAnimationStep,
                0f
            )
                .apply {
                    interpolator = DecelerateInterpolator()
                    duration = animDuration
                    startDelay = animStartDelay + 300
                }

            val animBtnSubscribe2 = getAlphaAnimation(
                btnContinue,
                0f,
                1f
            )
                .apply {
                    interpolator = LinearInterpolator()
                    duration = animDuration
                    startDelay = animStartDelay + 300
                }

            // Title and description move together, from 200ms to 500ms, between the icon and the
            // button.
            val animTvTitle1 = getTranslationYAnimation(
                tvTitle,
                contentHeightAnimationStep,
                0f
            )
                .apply {
                    interpolator = DecelerateInterpolator()
                    duration = animDuration
                    startDelay = animStartDelay + 200
                }

            val animTvTitle2 = getAlphaAnimation(
                tvTitle,
                0f,
                1f
            )
                .apply {
                    interpolator = LinearInterpolator()
                    duration = animDuration
                    startDelay = animStartDelay + 200
                }

            val animTvInfo1 = getTranslationYAnimation(
                tvDescription,
                contentHeightAnimationStep,
                0f
            )
                .apply {
                    interpolator = DecelerateInterpolator()
                    duration = animDuration
                    startDelay = animStartDelay + 200
                }

            val animTvInfo2 = getAlphaAnimation(
                tvDescription,
                0f,
                1f
            )
                .apply {
                    interpolator = LinearInterpolator()
                    duration = animDuration
                    startDelay = animStartDelay + 200
                }

            // Close button and terms fade in last, from 500ms to 700ms, after the main content has
            // nearly settled.
            val animBtnClose = getAlphaAnimation(
                btnClose,
                0f,
                1f
            )
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    startDelay = 500
                }

            val animTerms = getAlphaAnimation(
                tvSubscriptionTerms,
                0f,
                1f
            )
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    startDelay = 500
                }

            // Every animator starts at the same moment, and the per-animator start delays create
            // the stagger; the set ends when the latest animator ends, at 500 + 200 = 700ms.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                animRoot,
                animIvBg1,
                animIvBg2,
                animLogoFeature1,
                animLogoFeature2,
                animLogoFeature3,
                animBtnSubscribe1,
                animBtnSubscribe2,
                animTvTitle1,
                animTvTitle2,
                animTvInfo1,
                animTvInfo2,
                animBtnClose,
                animTerms
            )
            animatorSet.addListener(object : AbstractImplAnimatorListener() {
                // Notifies the caller first and only then starts the pulse, so the pulse never
                // overlaps the show animation.
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationFinishListener.invoke()
                    // Posted so the pulse starts on a later message rather than inside the
                    // animator's end callback.
                    btnContinue.post {
                        btnContinue.playPulsAnimation()
                    }
                }
            })
            animatorSet.start()
        }
    }

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        // Root frame that stacks the background at the top, the content at the bottom, and the
        // close button at top-start.
        rootView = frameLayout {
            // Reports the chosen bundle to the listener during view construction, before any
            // click; with no bundles nothing is reported.
            bundle?.let {
                promoListener.onBundleSelectOnStart(it)
            }

            // Spacer heights are fractions of the screen height, e.g. on a 2000px screen they
            // become 200px after the icon and 240px before the button.
            val verticalMarginAfterScroll = context.screenHeightPx() * 0.1f
            val verticalMarginBeforeButton = context.screenHeightPx() * 0.12f

            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            // A clickable root consumes touches, so taps in empty areas do not reach views behind
            // the promo.
            isClickable = true
            isFocusable = true
            // Lets the icon, which sits partly above `vgContent` because of its negative margin,
            // be drawn without being cut off.
            clipChildren = false
            backgroundColorResource = R.color.grey_5
            // Starts invisible; `animRoot` brings it to 1.
            alpha = 0f

            // Image at background
            ivBackgroundImage = ankoView({ BottomCropImage(it) }, theme = 0) {
                // Chooses the artwork from the listener's gender value; any value other than MALE
                // or FEMALE, null included, falls back to the shared image.
                imageResource = when (promoListener.lookigForGender) {
                    Gender.MALE -> R.drawable.img_outoffeatures_males
                    Gender.FEMALE -> R.drawable.img_outoffeatures_females
                    else -> R.drawable.img_outoffeatures_both
                }
                alpha = 0f
            }.lparams(width = matchParent, height = wrapContent) {
                gravity = gravityTop
            }

            vgContent = verticalLayout {
                clipChildren = false

                // First child of content is icon
                ivFeatureIcon = imageView {
                    // The image is loaded only when a light icon URL exists; otherwise the 80dp
                    // slot stays empty but still takes its space.
                    content?.iconUrl?.light?.let { icon ->
                        glide(icon)
                    }
                    alpha = 0f
                }.lparams(width = dip(80), height = dip(80)) {
                    // A negative margin of half the 80dp icon height lifts the icon so that half
                    // of it overlaps the background image above the content block.
                    topMargin = -context.dip(40)
                    gravity = gravityCenterHorizontal
                }

                // Spacer of 10% of the screen height
                view().layoutParams = LinearLayout.LayoutParams(
                    matchParent,
                    verticalMarginAfterScroll.roundToInt()
                )

                tvTitle = textView {
                    tag = "tvTitle"
                    textSize = 32f
                    textColor = colorRes(R.color.black)
                    gravity = gravityCenterHorizontal
                    typeface = font(R.font.roboto_black)
                    // A null `content` leaves the title empty, and the view is still laid out and
                    // animated.
                    text = content?.title
                    alpha = 0f
                }.lparams(width = wrapContent, height = wrapContent) {
                    gravity = gravityCenterHorizontal
                    horizontalMargin = dip(24)
                }

                tvDescription = textView {
                    tag = "tvDescription"
                    textSize = 17f
                    textColor = colorRes(R.color.black)
                    gravity = gravityCenterHorizontal
                    typeface = font(R.font.roboto)
                    text = content?.subTitle
                    alpha = 0f
                }.lparams(width = wrapContent, height = wrapContent) {
                    topMargin = dip(12)
                    gravity = gravityCenterHorizontal
                    horizontalMargin = dip(24)
                }

                // Spacer of 12% of the screen height above the continue button
                view().layoutParams = LinearLayout.LayoutParams(
                    matchParent,
                    verticalMarginBeforeButton.roundToInt()
                )

                btnContinue = ankoView({ PulsingContinueButton(it) }, theme = 0) {
                    // Automatic pulsing is turned off here; the pulse is started explicitly from
                    // the end listener in `playShowAnimation`.
                    setAnimateOnStart(false)
                    // The gradient is built from two parsed hex color literals.
                    setGradient(
                        Color.parseColor("#FD2275"),
                        Color.parseColor("#FF8B0D")
                    )

                    // Uses the bundle's button title when present; otherwise it uses the localized
                    // continue string.
                    val buttonTitle = content?.buttonTitle
                        ?: string(R.string.continue_).toString()
                    setText(buttonTitle)

                    // A null or empty subtitle leaves the button without a secondary line.
                    content?.buttonSubTitle?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        setTextSecondary(it)
                    }

                    setTextColor(colorRes(R.color.text_btn_primary))
                    setTextSize(17f)

                    onClick {
                        promoListener.onClickContinueButton()
                    }
                    alpha = 0f
                }.lparams(width = wrapContent, height = wrapContent) {
                    // These values override the ones passed to `lparams`, so the button actually
                    // spans the full width minus 16dp on each side.
                    width = matchParent
                    height = wrapContent
                    topMargin = dip(16)
                    horizontalMargin = dip(16)
                    bottomMargin = dip(12)
                }

                // Subscription terms
                tvSubscriptionTerms = textView {
                    // The terms caption is clickable, with a ripple background and 4dp padding
                    // that widens its touch area.
                    text = string(R.string.terms_elixir)
                    alpha = 0.8f
                    gravity = Gravity.CENTER
                    textAppearance = R.style.Caption
                    backgroundResource = selectableItemBackgroundResource
                    onClick {
                        promoListener.onTermsClick()
                    }

                    dip(4).let { padding ->
                        setPadding(padding, padding, padding, padding)
                    }
                    alpha = 0f
                }.lparams(width = wrapContent, height = wrapContent) {
                    width = wrapContent
                    height = wrapContent
                    weight = 0f
                    verticalMargin = dip(4)
                    gravity = Gravity.CENTER_HORIZONTAL
                }

            }.lparams(width = matchParent, height = wrapContent) {
                // Anchors the content block to the bottom, so the spacers and margins push it
                // upward from the screen's bottom edge.
                gravity = gravityBottom
            }

            // close button
            btnClose = imageButton {
                // Circular ripple with 16dp padding around the close icon; the button is placed at
                // top-start above the other children because it is added last.
                backgroundResource = R.drawable.ripple_effect_circle_dark
                imageResource = R.drawable.ic_close_trial
                isClickable = true
                isFocusable = true
                padding = dip(16)
                onClick {
                    promoListener.onClickClosePromo()
                }
                alpha = 0f
            }.lparams(width = wrapContent, height = wrapContent) {
                width = wrapContent
                height = wrapContent
                gravity = Gravity.START or Gravity.TOP
            }

            // `vgContent.height` is 0 until layout has run, so the resize has to be posted to
            // happen after the first layout pass.
            post {
                // Устанавливаем размер image меньше на высоту контента
                ivBackgroundImage.layoutParams = (ivBackgroundImage.layoutParams as FrameLayout.LayoutParams).apply {
                    // The image gets the screen height minus the content height, e.g. 2000 - 900 =
                    // 1100px, so it ends where the content block starts; reassigning
                    // `layoutParams` triggers a new layout.
                    height = context.screenHeightPx() - vgContent.height
                }
            }
        }
        // The built root is also kept in `rootView`, which `playShowAnimation` uses to post its
        // work and to read the context.
        rootView
    }

}
