/*
 * Builds a full-screen promo with Anko: a countdown, a tappable trial-bundle card with a diagonal
 * ribbon, the offer title, an info row, a pulsing continue button and a terms link, each tap
 * routed to the PromoListener. createView first reports the trial bundle as selected, then builds
 * the tree, then posts a task that starts a CountDownTimer from promoOffer.countdownTimer seconds
 * and optionally starts the button pulse. tvCountdown and btnContinue are set while the tree is
 * built and are read by that posted task and by onDestroy. onDestroy therefore must come after
 * createView. The card and button texts come from the first trial bundle's content, which is
 * resolved lazily on first use.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.timer

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

import com.welvonor.app.R
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.promo.PurchaseBundleContent
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoView
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko.BaseDynamicPromoViewAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.isLowScreenHeight
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.TweakableOutlineProvider

import java.util.Locale

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.margin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Holds one offer and the listener that receives every user action and the close request raised
 * when the bundle content is missing.
 */
class PromoTimerViewAnkoComponent(
    private val promoOffer: PromoOffer,
    private var promoListener: DynamicPromoView.PromoListener
) : BaseDynamicPromoViewAnkoComponent() {

    /**
     * Assigned through apply while the countdown view is built; the posted task writes the ticking
     * time into it.
     */
    private lateinit var tvCountdown: TextView
    /**
     * Assigned inside createView; onDestroy calls it without a check, so onDestroy before
     * createView throws UninitializedPropertyAccessException.
     */
    private lateinit var btnContinue: PulsingContinueButton
    /**
     * Stays null when countdownTimer is 0, because no timer is started then; hence the ?. in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The sequence stops at the first bundle whose trial flag is true; with no such bundle, first
     * throws NoSuchElementException on first access.
     */
    private val trialBundle by lazy { promoOffer.bundles.asSequence().first { it.trial } }

    /**
     * Resolved on first read, which happens during createView at the card title.
     */
    private val bundleContent: PurchaseBundleContent.BundleTimerUpsale by lazy {
        try {
            // A null content makes !! throw, and any NullPointerException raised inside
            // toBundleTimerUpsale lands in the same catch.
            trialBundle.content!!.toBundleTimerUpsale()
        } catch (e: NullPointerException) {
            // On failure the listener is asked to close the promo, yet an empty default content is
            // still returned so the layout can finish building with null or default texts.
            promoListener.onClickClosePromo()
            PurchaseBundleContent.BundleTimerUpsale()
        }
    }

    /**
     * Stops the tick callbacks so they no longer write to tvCountdown, and ends the button pulse.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        btnContinue.stopPulsAnimation()
    }

    /**
     * Tells the listener the trial bundle is selected before any view exists, so a purchase can
     * proceed even if the card is never tapped.
     */
    override fun createView(ui: AnkoContext<ViewGroup>): View {
        promoListener.onBundleSelectOnStart(trialBundle)
        return with(ui) {
            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                backgroundColor = Color.WHITE

                // Semi-transparent close button at the top left that only forwards to
                // onClickClosePromo.
                imageButton {
                    imageResource = R.drawable.ic_toppicks_input_close_28
                    backgroundResource = selectableItemBackgroundBorderlessResource
                    val imagePadding = dip(8)
                    setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
                    alpha = 0.5f
                    onClick { promoListener.onClickClosePromo() }
                }.lparams(wrapContent, wrapContent) {
                    margin = dip(8)
                    topMargin = dip(16)
                    gravity = gravityLeft
                }

                verticalLayout {
                    textView {
                        // Only the exact value "Reminder" picks the reminder heading; any other
                        // value, "LastChance" included, gets the end-time heading.
                        text = if (promoOffer.promoTimerType == "Reminder")
                            string(R.string.kasha_timer_upsale_countdown)
                        else
                            string(R.string.promo_timer_countdown_title_end_time)
                        textSize = 17f
                        textColor = color(212121)
                        typeface = font(R.font.roboto_bold)
                        gravity = gravityCenter
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(24)
                        topMargin = dip(24)
                    }
                    // Countdown label; for "LastChance" it starts at 0.25 alpha showing the
                    // default time, and the posted task raises alpha to 1 only when a timer
                    // actually runs.
                    ankoView({ AppCompatTextView(it) }, 0) {
                        if (promoOffer.promoTimerType == "LastChance") {
                            textColor = color(212121)
                            alpha = 0.25f
                            text = string(R.string.common_timer_default_time)
                        } else {
                            textColor = color(212121)
                        }
                        textSize = 32f
                        typeface = font(R.font.roboto_black)
                        gravity = gravityCenter
                        // Auto-sizing lets the text shrink between 24 and 40 sp in 1 sp steps to
                        // fit the width.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            this,
                            24,
                            40,
                            1,
                            TypedValue.COMPLEX_UNIT_SP
                        )
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(24)
                    }.apply { tvCountdown = this }
                    // The trial card; on low-height screens its width is half the screen width,
                    // otherwise it matches the parent. A tap anywhere on it calls onBundleClick
                    // with the trial bundle.
                    frameLayout {
                        background = createDrawable {
                            stateColor = color("#6236ff")
                            stateCornerRadius = dip(7).toFloat()
                            stateStrokeColor = color("#421ad0")
                            stateStrokeWidth = dip(2)
                        }
                        // Clipping keeps the rotated ribbon, which is pushed past the left edge,
                        // inside the card's bounds.
                        clipChildren = true
                        // The outline provider gives the 18dp elevation a rounded shadow shape.
                        outlineProvider = TweakableOutlineProvider(dip(8).toFloat())
                        elevation = dip(18).toFloat()
                        // outlineSpotShadowColor exists only from API 28, so older devices keep
                        // the default shadow color.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            outlineSpotShadowColor = color("#806236ff")
                        }
                        onClick { promoListener.onBundleClick(trialBundle) }

                        verticalLayout {
                            ankoView({ AppCompatTextView(it) }, 0) {
                                // Each '@' in the title becomes a line break; a null title leaves
                                // the view empty.
                                text = bundleContent.title?.replace('@', '\n')
                                textSize = 24f
                                textColor = color("#ffffff")
                                typeface = font(R.font.roboto_bold)
                                gravity = gravityCenter
                                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                                    this,
                                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                                )
                            }.lparams(matchParent, wrapContent) {
                                topMargin = dip(20)
                                horizontalMargin = dip(16)
                            }
                            // One-pixel-high divider of at least 146dp, drawn by a translucent
                            // light fill.
                            view {
                                background = createDrawable {
                                    stateColor = color("#80eaeaea")
                                }
                            }.lparams(wrapContent, dip(1)) {
                                minimumWidth = dip(146)
                                horizontalMargin = dip(16)
                                topMargin = dip(12)
                            }
                            ankoView({ AppCompatTextView(it) }, 0) {
                                // A non-empty bottomSecondLabel is prefixed with a space, e.g. "A"
                                // and "B" give "A B"; a null or empty one shows bottomLabel alone.
                                text =
                                    if (!bundleContent.bottomSecondLabel.isNullOrEmpty()) {
                                        "${bundleContent.bottomSecondLabel} ${bundleContent.bottomLabel}"
                                    } else {
                                        bundleContent.bottomLabel
                                    }
                                textSize = 12f
                                textColor = color("#80ffffff")
                                typeface = font(R.font.roboto_bold)
                                gravity = gravityCenter
                                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                                    this,
                                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                                )
                            }.lparams(matchParent, wrapContent) {
                                horizontalMargin = dip(16)
                                verticalMargin = dip(12)
                            }
                        }
                        // Diagonal ribbon: rotated -45° and shifted left by 32dp, matching its
                        // horizontal padding, so its corner runs off the card's top-left and is
                        // clipped.
                        textView {
                            background = createDrawable {
                                stateGradientColors = (
                                    intArrayOf(
                                        color("#fd2275"),
                                        color("#ff8b0d")
                                    )
                                )
                            }
                            // Uses the fixed "free" string, not the bundle content.
                            text = string(R.string.free)
                            isAllCaps = true
                            rotation = -45f
                            typeface = font(R.font.roboto_black)
                            textColor = Color.WHITE
                            gravity = gravityCenter
                            horizontalPadding = dip(32)
                        }.lparams(wrapContent, wrapContent) {
                            gravity = gravityTop or gravityLeft
                            topMargin = dip(8)
                            leftMargin = -dip(32)
                        }

                    }.lparams(if (ui.ctx.isLowScreenHeight()) ui.ctx.screenWidthPx() / 2 else matchParent, wrapContent) {
                        gravity = gravityCenterHorizontal
                        topMargin = dip(16)
                        horizontalMargin = dip(64)
                    }

                    ankoView({ AppCompatTextView(it) }, 0) {
                        // The offer title is parsed as HTML in legacy mode, so markup in it
                        // renders as styled text.
                        text = HtmlCompat.fromHtml(promoOffer.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            this,
                            18,
                            32,
                            1,
                            TypedValue.COMPLEX_UNIT_SP
                        )
                        typeface = font(R.font.roboto_black)
                        textColor = Color.BLACK
                        gravity = gravityCenter
                        maxLines = 3
                    }.lparams(matchParent, wrapContent) {
                        // Weight 1 makes the title take the leftover vertical space, pushing the
                        // info row, button and terms down to the bottom.
                        weight = 1f
                        // Low-height screens get narrower margins so the title has more width for
                        // its three lines.
                        horizontalMargin = if (ui.ctx.isLowScreenHeight()) {
                            dip(40)
                        } else dip(64)
                        topMargin = dip(24)
                    }

                    // Info row: icon, explanatory text and arrow; a tap anywhere on it sends the
                    // trial bundle to onClickInfoButton.
                    ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                        backgroundResource = R.drawable.btn_secondary_rectangle_grey_border
                        clipChildren = false
                        onSingleClick { promoListener.onClickInfoButton(trialBundle) }

                        imageView {
                            imageResource = R.drawable.ic_info_contrast
                        }.lparams(wrapContent, wrapContent) {
                            weight = 0f
                            verticalMargin = dip(16)
                            horizontalMargin = dip(16)
                        }

                        textView {
                            textColor = color(212121)
                            textSize = 13f
                            typeface = font(R.font.roboto_bold)
                            // Same rule as the heading: only "Reminder" selects the reminder text;
                            // every other type gets the last-chance text.
                            text = if (promoOffer.promoTimerType == "Reminder")
                                string(R.string.promo_timer_reminder_info)
                            else string(R.string.promo_timer_lastChance_info)
                        }.lparams(wrapContent, wrapContent) {
                            // Weight 1 lets the text fill the space between the two icons.
                            weight = 1f
                            gravity = gravityCenterVertical
                        }

                        imageView {
                            imageResource = R.drawable.ic_arrow_right
                            setColorFilter(color(686868), PorterDuff.Mode.SRC_ATOP)
                        }.lparams(wrapContent, wrapContent) {
                            horizontalMargin = dip(16)
                            gravity = gravityCenterVertical
                        }
                    }.lparams(matchParent, wrapContent) {
                        minimumHeight = dip(52)
                        horizontalMargin = dip(16)
                        topMargin = dip(16)
                    }

                    // Wrapper with clipChildren off so the button can draw beyond its own bounds.
                    frameLayout {
                        clipChildren = false
                        // The reference is kept so the posted task can start the pulse and
                        // onDestroy can stop it.
                        btnContinue = ankoView({ PulsingContinueButton(it) }, 0) {
                            setText(bundleContent.buttonTitle)
                            // The secondary line is set only when a subtitle exists; otherwise the
                            // button shows a single line.
                            bundleContent.buttonSubtitle?.also { setTextSecondary(it) }
                            setGradient(Color.parseColor("#FD2275"), Color.parseColor("#FF8B0D"))
                            setTextColor(Color.WHITE)
                            setTextSecondaryColor(Color.WHITE)
                            setAllCaps(true)
                            setTextFont(font(R.font.roboto_bold))
                            setTextSize(17f)
                            // Continue sends no bundle; the listener works with whatever bundle
                            // was reported as selected earlier.
                            onClick { promoListener.onClickContinueButton() }
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(24)
                            horizontalMargin = dip(16)
                            bottomMargin = dip(16)
                            minimumHeight = dip(48)
                        }
                    }.lparams(wrapContent, wrapContent) {
                        weight = 0f
                    }

                    // Terms link at the bottom that only forwards taps to onTermsClick.
                    textView {
                        text = string(R.string.terms_elixir)
                        alpha = 0.8f
                        gravity = Gravity.CENTER
                        textAppearance = R.style.Caption
                        onClick { promoListener.onTermsClick() }
                    }.lparams(wrapContent, wrapContent) {
                        width = wrapContent
                        height = wrapContent
                        setPadding(dip(8), dip(8), dip(8), dip(8))
                        weight = 0f
                        verticalMargin = dip(8)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                }.lparams(matchParent, matchParent)
                // Runs after the tree is built and queued on the view's thread, so tvCountdown and
                // btnContinue are assigned by then.
                post {
                    // A value of 0 means no countdown: the label shows the default time and keeps
                    // its initial alpha.
                    if (promoOffer.countdownTimer != 0) {
                        tvCountdown.alpha = 1f
                        countDownTimer = object :
                            CountDownTimer(promoOffer.countdownTimer * 1000L, 1000) {
                            override fun onFinish() {
                                // When the time runs out, the last tick's text is replaced by the
                                // default time string.
                                tvCountdown.text = string(R.string.common_timer_default_time)
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                // Integer division drops the milliseconds, e.g. 3725400 ms gives
                                // 3725 s, then 1 hour, (3725 - 3600) / 60 = 2 minutes and 5
                                // seconds, shown as "01:02:05".
                                val second = (millisUntilFinished / 1000).toInt()
                                val hours = second / 3600
                                val minutes = (second - hours * 60 * 60) / 60
                                val seconds = (second - hours * 60 * 60 - minutes * 60)

                                // A fixed locale keeps the digits and format the same on every
                                // device; hours above 99 widen past two digits.
                                tvCountdown.text =
                                    String.format(Locale.UK, "%02d:%02d:%02d", hours, minutes, seconds)
                            }
                        }.start()
                    } else {
                        tvCountdown.text = string(R.string.common_timer_default_time)
                    }

                    // The pulse starts only when the bundle content asks for it; onDestroy stops
                    // it either way.
                    if (bundleContent.pulse)
                        btnContinue.playPulsAnimation()
                }
            }
        }
    }
}
