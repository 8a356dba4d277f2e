/*
 * Builds a full-screen win-back offer screen with Anko and drives an animated discount tooltip
 * above its purchase button. Construction picks the offer's first sorted bundle and reports it to
 * the listener, and createView later reads that same bundle for the button price and tooltip text.
 * Close, continue and terms taps are all forwarded to the listener. Call startTooltipAnimation()
 * after createView, because only createView stores the tooltip view it needs, and call onDestroy
 * to stop the endlessly repeating animator.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat

import com.welvonor.app.R
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoView
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.isLowScreenHeight
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

class WinBackScreenPromoView(promoOffer: PromoOffer, private var promoListener: DynamicPromoView.PromoListener) : BaseDynamicPromoViewAnkoComponent() {

    /**
     * The preselected bundle, or null if the offer yields none; when it is null, the listener
     * hears nothing at start and both the price and the tooltip text come out null, so those text
     * views stay empty.
     */
    private var destinationBundle: PurchaseBundle? = promoOffer.sortedFirstBundle
    private var tooltipView: View? = null
    private var tooltipAnimator: ObjectAnimator? = null

    init {
        // This runs during construction, before createView, so the listener learns of the default
        // bundle before any view exists.
        destinationBundle?.let { promoListener.onBundleSelectOnStart(it) }
    }

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        frameLayout {
            backgroundColor = ContextCompat.getColor(context, R.color.grey_5)
            lparams {
                width = matchParent
                height = matchParent
            }
            imageButton {
                backgroundResource = selectableItemBackgroundBorderlessResource
                setImageResource(R.drawable.ic_close_trial)
                isClickable = true
                isFocusable = true
                padding = dip(8)
                onClick { promoListener.onClickClosePromo() }
            }.lparams {
                width = wrapContent
                height = wrapContent
                topMargin = dip(8)
                leftMargin = dip(8)
                gravity = Gravity.TOP or Gravity.START
            }
            verticalLayout {
                // Turning off clipping lets children draw outside their own bounds, so the tooltip
                // is not cut off when its negative top margin and bounce animation push it above
                // the frame that holds it.
                clipChildren = false
                clipToPadding = false

                textView {
                    text = string(R.string.winback_promo_title)
                    textSize = 17f
                    textColor = colorRes(R.color.warm_grey)
                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                    gravity = Gravity.CENTER
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    gravity = Gravity.CENTER_HORIZONTAL
                    // Short screens get 68dp of top space instead of 88dp, leaving more room for
                    // the list and the button below.
                    topMargin = if (context.isLowScreenHeight()) context.dip(68) else context.dip(88)
                }

                textView {
                    // The emoji is appended after the localized text, so every translation gets it
                    // at the end.
                    text = "${string(R.string.winback_promo_desc)} 😔"
                    textSize = 32f
                    textColor = colorRes(R.color.black)
                    typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
                    gravity = gravityCenter
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dip(12)
                    horizontalMargin = dip(24)
                }

                // createListView returns the row it built, so the caller's lparams here set that
                // row's margins and take the place of any layout params the helper gave it.
                createListView(this, drawableResId = R.drawable.ic_my_features_likes_grey, stringResId = R.string.winback_promo_list_item_likes_desc).lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = gravityCenterHorizontal
                    topMargin = dip(40)
                    rightMargin = dip(32)
                    leftMargin = dip(24)
                }

                createListView(this, drawableResId = R.drawable.ic_my_features_filters_grey, stringResId = R.string.winback_promo_list_item_filters_desc).lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = gravityCenterHorizontal
                    topMargin = dip(24)
                    rightMargin = dip(32)
                    leftMargin = dip(24)
                }

                createListView(this, drawableResId = R.drawable.ic_my_features_boost_grey, stringResId = R.string.winback_promo_list_item_boost_desc).lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = gravityCenterHorizontal
                    topMargin = dip(24)
                    rightMargin = dip(32)
                    leftMargin = dip(24)
                }

                // An empty view with weight 1 takes all leftover height in the vertical layout,
                // which pushes the button block and the terms link to the bottom of the screen.
                view().lparams {
                    weight = 1f
                }

                // The button and the tooltip share one FrameLayout so the tooltip can be centered
                // over the button and overlap its top edge.
                frameLayout {
                    frameLayout {
                        onClick { promoListener.onClickContinueButton() }
                        isClickable = true
                        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.selector_btn_violet_solid)

                        verticalLayout {
                            textView {
                                text = string(R.string.winback_promo_purchase_button_main_text)
                                textSize = 17f
                                typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                textColor = colorRes(R.color.white)
                                gravity = gravityCenterHorizontal
                            }.lparams {
                                width = wrapContent
                                height = wrapContent
                                topMargin = dip(10)
                                bottomMargin = dip(2)
                                gravity = gravityCenterHorizontal
                            }

                            textView {
                                // The price is read once, while the view is built, from the bundle
                                // chosen at construction.
                                text = getButtonPriceText(destinationBundle)
                                textSize = 15f
                                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                textColor = colorRes(R.color.white)
                                alpha = 0.8f
                                gravity = gravityCenterHorizontal
                            }.lparams {
                                bottomMargin = dip(8)
                                gravity = gravityCenterHorizontal
                            }
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        horizontalMargin = dip(16)
                        gravity = gravityCenter
                    }

                    // The reference is kept so that the argument-free startTooltipAnimation() can
                    // find this view later; a theme of 0 creates the layout with the plain
                    // context, without a theme wrapper.
                    this@WinBackScreenPromoView.tooltipView = ankoView({ CornersFrameLayout(it) }, theme = 0) {
                        backgroundColor = colorRes(R.color.pink)
                        setCorners(8f)
                        // Layout params have no padding, so the padding set in this block lands on
                        // the tooltip view itself. The negative top margin of 22dp lifts the
                        // tooltip above the top of its frame so that it sits over the button's
                        // upper edge.
                        lparams {
                            width = wrapContent
                            height = wrapContent
                            verticalPadding = dip(6)
                            horizontalPadding = dip(12)
                            topMargin = -dip(22)
                            gravity = gravityCenterHorizontal
                        }
                        textView {
                            text = getTooltipText(destinationBundle)
                            textAppearance = R.style.TextDisplay5
                            textColor = Color.WHITE
                        }
                    }
                }

                textView {
                    text = SpannableString(string(R.string.terms_elixir)).apply {
                        // The underline spans the whole string, from index 0 to its length, so the
                        // terms link reads as a link.
                        setSpan(UnderlineSpan(), 0, length, 0)
                    }
                    alpha = 0.8f
                    gravity = Gravity.CENTER
                    textAppearance = R.style.Caption
                    onClick { promoListener.onTermsClick() }
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    // As with the tooltip, this padding belongs to the text view rather than its
                    // layout params, which widens the tap area around the link.
                    setPadding(dip(8), dip(8), dip(8), dip(8))
                    topMargin = dip(16)
                    bottomMargin = dip(8)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }
    }

    override fun onDestroy() {
        // The animator repeats forever, so it has to be stopped here or it would keep running and
        // keep hold of the tooltip view after the screen is gone.
        cancelTooltipAnimation()
    }

    fun startTooltipAnimation() {
        // Does nothing until createView has stored the tooltip view.
        tooltipView?.let { startTooltipAnimation(it) }
    }

    fun startTooltipAnimation(view: View) {
        // Any running animator is stopped first, so repeated calls never stack two bounces on the
        // same view.
        cancelTooltipAnimation()
        // The view moves upward from its rest position by 15dp converted to pixels; if dpToPx(15f)
        // returns 30, translationY runs from 0 to -30. REVERSE mode makes each 750 ms leg go up
        // and then come back down, so one full bounce takes 1.5 s and repeats until cancelled.
        tooltipAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -view.context.dpToPx(15f).toFloat()).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 750
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun cancelTooltipAnimation() {
        // Listeners are removed before end() and cancel() so that stopping the animator fires no
        // callbacks. The animator field is not cleared, so a later call runs this on the same
        // stopped animator again.
        tooltipAnimator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            end()
            cancel()
        }
    }

    /**
     * Builds one icon-and-text row inside the given parent and returns it, so that callers can
     * chain their own lparams onto the row.
     */
    private fun createListView(parent: ViewManager, drawableResId: Int, stringResId: Int): View = with(parent) {
        horizontalLayout {
            lparams {
                gravity = gravityCenterVertical
            }
            imageView {
                setImageResource(drawableResId)
            }.lparams {
                rightMargin = dip(16)
            }
            textView {
                text = string(stringResId)
                textSize = 17f
                textColor = colorRes(R.color.black)
                // Adds 5 extra pixels between lines at an unchanged 1x multiplier, so descriptions
                // that wrap stay readable beside the icon.
                setLineSpacing(5f, 1f)
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                // The text is left-aligned and vertically centered, so a single-line description
                // lines up with the middle of the icon.
                gravity = gravityLeft or gravityCenterVertical
            }
        }
    }

    // Only bundle content of view type 9 carries win-back price and discount data
    private fun getButtonPriceText(purchaseBundle: PurchaseBundle?): String? {
        // A missing bundle or bundle content makes the result null before the view type is
        // checked.
        val content = purchaseBundle?.content ?: return null
        return if (content.viewType == 9) content.toBundleWinBackContent().pricePeriod else null
    }

    /**
     * Follows the same rule as getButtonPriceText but returns the discount label, so the tooltip
     * shows text only when the button's price data is present as well.
     */
    private fun getTooltipText(purchaseBundle: PurchaseBundle?): String? {
        val content = purchaseBundle?.content ?: return null
        return if (content.viewType == 9) content.toBundleWinBackContent().discountLabel else null
    }
}
