/*
 * Builds a win-back promo as a full-screen dimmed overlay holding a scrollable rounded card, using
 * the Anko layout DSL. At construction it takes the offer's first sorted bundle and reports it to
 * the listener, so that call comes before any view exists. `createView` lays out a warning image,
 * a title, a description with three bullet lines, and a renew line whose argument comes from the
 * same bundle. Below these sit a continue button, a close button and an underlined terms link.
 * Each click is passed to `PromoListener`, and images and text shrink when the screen height is
 * low.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.welvonor.app.R
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoView
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.isLowScreenHeight

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Holds no view references after `createView` returns, so the listener and the preselected bundle
 * are the only state kept for the view's lifetime.
 */
class WinBackAlertPromoView(
    promoOffer: PromoOffer,
    private var promoListener: DynamicPromoView.PromoListener
) : BaseDynamicPromoViewAnkoComponent() {

    /**
     * Can be null when the offer yields no first bundle; `init` and the renew line both handle
     * that case.
     */
    private var destinationBundle = promoOffer.sortedFirstBundle

    /**
     * Runs once per instance, before `createView`, so the listener learns the default bundle even
     * if the user closes the promo without tapping anything.
     */
    init {
        destinationBundle?.let {
            promoListener.onBundleSelectOnStart(it)
        }
    }

    /**
     * Nests frame, scroll, outer vertical and card vertical layouts so the card stays centred and
     * can scroll on short screens; the terms link sits outside the card on the dimmed backdrop.
     */
    override fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            return frameLayout {
                // The colour is parsed from a string and fills the whole match-parent frame behind
                // the card.
                backgroundColor = Color.parseColor("#b3000000")
                // Read once and reused below to pick smaller sizes, so the card fits without much
                // scrolling on short displays.
                val isLowScreenHeight = context.isLowScreenHeight()
                lparams(width = matchParent, height = matchParent)
                scrollView {
                    verticalLayout {
                        verticalLayout {
                            // Only the card gets the rounded drawable, which leaves the
                            // surrounding frame colour visible around it.
                            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_pop_up)

                            // On low screens the image is forced to 72dp square; otherwise it
                            // keeps its intrinsic size.
                            imageView(R.drawable.ic_popup_warning).lparams(width = wrapContent, height = wrapContent) {
                                if (isLowScreenHeight) {
                                    width = dip(72)
                                    height = dip(72)
                                } else {
                                    width = wrapContent
                                    height = wrapContent
                                }
                                topMargin = dip(32)
                                gravity = gravityCenterHorizontal
                            }

                            textView {
                                // `textSize` takes sp here, giving 18sp on low screens and 20sp
                                // otherwise.
                                textSize = if (isLowScreenHeight) 18f else 20f
                                textColor = colorRes(R.color.black)
                                typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
                                gravity = gravityCenter
                                text = string(R.string.winback_promo_title)
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(8)
                                horizontalMargin = dip(24)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }

                            verticalLayout {
                                // Despite the name this holds a text size in sp, 13 or 15, and is
                                // shared by all five body lines so they scale together.
                                val tvTextAppearance = if(isLowScreenHeight) 13f else 15f
                                val tvMarginTop = 12
                                val lineSpaceMultiplier = 1f
                                textView {
                                    // A space and a fixed escaped character are appended after the
                                    // localized description.
                                    text = "${string(R.string.winback_promo_desc)} \uD83D\uDE14"
                                    textSize = tvTextAppearance
                                    textColor = colorRes(R.color.warm_grey)
                                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                    // The first argument is extra spacing in raw pixels, not dip;
                                    // with a multiplier of 1 it is added as-is between lines.
                                    setLineSpacing(7f, lineSpaceMultiplier)
                                    gravity = gravityLeft
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    topMargin = dip(tvMarginTop)
                                    gravity = gravityLeft
                                }
                                textView {
                                    // `Typography.bullet` plus a space forms the list marker,
                                    // since these are plain text views and not a real list.
                                    text = "${Typography.bullet} ${string(R.string.winback_promo_list_item_likes_desc)}"
                                    textSize = tvTextAppearance
                                    textColor = colorRes(R.color.warm_grey)
                                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                    setLineSpacing(9f, lineSpaceMultiplier)
                                    // `TextViewCompat.setLineHeight` works out its own extra
                                    // spacing from the current font metrics and resets line
                                    // spacing, which replaces the `9f` set just above. It must
                                    // therefore follow the text size and typeface assignments to
                                    // measure the final font.
                                    TextViewCompat.setLineHeight(this, dip(22))
                                    gravity = gravityLeft
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    topMargin = dip(tvMarginTop)
                                    gravity = gravityLeft
                                }
                                textView {
                                    text = "${Typography.bullet} ${string(R.string.winback_promo_list_item_filters_desc)}"
                                    textSize = tvTextAppearance
                                    textColor = colorRes(R.color.warm_grey)
                                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                    setLineSpacing(9f, lineSpaceMultiplier)
                                    TextViewCompat.setLineHeight(this, dip(22))
                                    gravity = gravityLeft
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    // Unlike the first bullet, the second and third bullets have
                                    // no top margin, so they sit directly under the previous line
                                    // as one tight list.
                                    gravity = gravityLeft
                                }
                                textView {
                                    text = "${Typography.bullet} ${string(R.string.winback_promo_list_item_boost_desc)}"
                                    textSize = tvTextAppearance
                                    textColor = colorRes(R.color.warm_grey)
                                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                    setLineSpacing(9f, lineSpaceMultiplier)
                                    TextViewCompat.setLineHeight(this, dip(22))
                                    gravity = gravityLeft
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = gravityLeft
                                }
                                textView {
                                    // `getTooltipText` yields null when there is no bundle or a
                                    // non-matching view type, so the elvis fallback keeps the
                                    // formatted resource supplied with an argument.
                                    text = string(R.string.winback_promo_renew_title, getTooltipText(this@WinBackAlertPromoView.destinationBundle) ?: "")
                                    textSize = tvTextAppearance
                                    textColor = colorRes(R.color.black)
                                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                    setLineSpacing(7f, lineSpaceMultiplier)
                                    TextViewCompat.setLineHeight(this, dip(22))
                                    gravity = gravityLeft
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    topMargin = dip(tvMarginTop)
                                    gravity = gravityLeft
                                }
                            }.lparams(width = wrapContent, height = wrapContent) {
                                // The 36dp side margin on the text block is wider than the
                                // buttons' 16dp, so the body text is inset relative to the
                                // buttons.
                                horizontalMargin = dip(36)
                                gravity = gravityCenterHorizontal
                            }

                            // The main action only notifies the listener; the bundle was already
                            // reported in `init`, so no selection is passed here.
                            button {
                                isClickable = true
                                backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.selector_btn_violet_solid)
                                textSize = 17f
                                typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                textColor = colorRes(R.color.white)
                                gravity = gravityCenter
                                text = string(R.string.winback_promo_purchase_button_main_text)
                                onClick {
                                    promoListener.onClickContinueButton()
                                }
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(24)
                                horizontalMargin = dip(16)
                                gravity = gravityCenter
                            }

                            // Uses the theme's selectable item background instead of a solid
                            // drawable, so it shows as a plain text button beneath the main one.
                            button {
                                isClickable = true
                                backgroundResource = getSelectableItemBackgroundResource()
                                textSize = 17f
                                typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                textColor = colorRes(R.color.grey)
                                gravity = gravityCenter
                                text = string(R.string.winback_promo_cancel_button_main_text)
                                onClick { promoListener.onClickClosePromo() }
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(12)
                                bottomMargin = dip(16)
                                horizontalMargin = dip(16)
                                gravity = gravityCenter
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            // The 12dp side margin keeps the card off the screen edges even though
                            // its width is wrap content.
                            horizontalMargin = dip(12)
                            gravity = gravityCenter
                        }

                        textView {
                            // The span runs from index 0 to `length`, so the whole localized terms
                            // text is underlined.
                            text = SpannableString(string(R.string.terms_elixir)).apply {
                                setSpan(UnderlineSpan(), 0, length, 0)
                            }
                            // `textAppearance` is applied first; the size and colour set after it
                            // override the style's values for this view.
                            textAppearance = R.style.Caption
                            textSize = 12f
                            textColor = Color.WHITE
                            gravity = Gravity.CENTER
                            onClick {
                                promoListener.onTermsClick()
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            // Padding is applied to the enclosing vertical layout
                            setPadding(dip(8), dip(8), dip(8), dip(8))
                            // The margins separate the link from the card above and from the
                            // bottom of the scroll content.
                            topMargin = dip(16)
                            bottomMargin = dip(8)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        // Centres the whole column inside the scroll view, horizontally at least,
                        // since the outer layout wraps its content.
                        gravity = gravityCenter
                    }
                }.lparams(width = matchParent, height = matchParent)
            }
        }
    }

    private fun getButtonPriceText(purchaseBundle: PurchaseBundle?): String? {
        return purchaseBundle?.content?.run {
            if (viewType == 9) {
                toBundleWinBackContent().pricePeriod
            } else null
        }
    }

    /**
     * Returns the bundle's discount label only when the content's `viewType` equals 9, converting
     * it with `toBundleWinBackContent`; any null along the chain or another type gives null.
     */
    private fun getTooltipText(purchaseBundle: PurchaseBundle?): String? {
        return purchaseBundle?.content?.run {
            if (viewType == 9) {
                toBundleWinBackContent().discountLabel
            } else null
        }
    }

}
