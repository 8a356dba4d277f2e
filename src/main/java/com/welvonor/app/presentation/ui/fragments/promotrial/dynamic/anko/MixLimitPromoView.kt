/*
 * Builds a full-screen promo layout with the Anko DSL: a close button, a feature slide pager with
 * a circle indicator, a row of bundle views, a pulsing continue button, and then either a
 * rewarded-video button or a terms link. The PromoListener supplies the data the layout reads: the
 * supported features, the current selected bundle, the purchase context feature and whether a
 * rewarded video can be shown. Every click is passed back to it. Bundle selection is kept in the
 * isSelected flags of the PromoV2ItemView children and reported through onBundleClick. The
 * indicator is created before the pager so that the pager's init block can either bind it or hide
 * it.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout

import com.velnetia.repeatcircleindicator.RepeatCircleIndicator
import com.welvonor.app.R
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.data.util.orEq
import com.welvonor.app.presentation.ui.adapters.pagers.NewSubscriptionIPagerAdapter
import com.welvonor.app.presentation.ui.adapters.pagers.NewSubscriptionIPagerAdapter.TypeView
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoView
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.isLowScreenHeight
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.views.layouts.ViewPagerCustomDuration
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.views.widgets.mixviews.v2.PromoV2ItemView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The promoOffer decides which slides, bundles and sizes are used, and the listener receives all
 * user actions. Nothing here keeps state between createView calls apart from these two references.
 */
class MixLimitPromoView(private val promoOffer: PromoOffer, private var promoListener: DynamicPromoView.PromoListener) : BaseDynamicPromoViewAnkoComponent() {

    /**
     * Builds a PromoV2ItemView for the given PurchaseBundle, adds it to the current ViewManager
     * through ankoView, and runs init on it, which is how each bundle gets its own click handler.
     */
    private fun ViewManager.createBundle(purchaseBundle: PurchaseBundle, init: PromoV2ItemView.() -> Unit): PromoV2ItemView {
        return ankoView({ PromoV2ItemView(it, purchaseBundle) }, theme = 0, init = init)
    }

    /**
     * Picks the slide size from two flags. On a low screen, a rewarded offer gets SMALL and any
     * other offer gets MEDIUM. Otherwise a rewarded offer gets MEDIUM and any other offer gets
     * BIG. A rewarded offer is therefore always one size smaller.
     */
    private fun getFeaturesSlidesAdapter(context: Context, promoOffer: PromoOffer, promoListener: DynamicPromoView.PromoListener): NewSubscriptionIPagerAdapter {
        return NewSubscriptionIPagerAdapter().apply {
            when {
                context.isLowScreenHeight() -> when {
                    promoOffer.rewarded -> typeView = TypeView.SMALL
                    else -> typeView = TypeView.MEDIUM
                }
                else -> when {
                    promoOffer.rewarded -> typeView = TypeView.MEDIUM
                    else -> typeView = TypeView.BIG
                }
            }
            // Keeps only the supported features whose featureName.id appears in promoOffer.slides.
            // Their order follows supportedFeaturesList, not slides, and an id listed twice in
            // slides still yields one entry.
            features = ArrayList(promoListener.supportedFeaturesList.filter { promoOffer.slides.contains(it.featureName.id) }.toList())
        }
    }

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        frameLayout {
            // A clickable, focusable root takes the touches, so taps on empty areas do not reach
            // views underneath this layout.
            isClickable = true
            isFocusable = true
            // Turned off so that children can draw past the bounds of this container, as in the
            // inner layouts below.
            clipChildren = false
            backgroundColorResource = R.color.grey_5
            lparams(width = matchParent, height = matchParent)

            imageButton {
                backgroundResource = selectableItemBackgroundBorderlessResource
                setImageResource(R.drawable.ic_close_trial)
                isClickable = true
                isFocusable = true
                padding = dip(8)
                onClick { promoListener.onClickClosePromo() }
            }.lparams(width = wrapContent, height = wrapContent) {
                topMargin = dip(8)
                leftMargin = dip(8)
                gravity = Gravity.TOP or Gravity.START
            }

            // Sits in the root FrameLayout above the content. With a 16dp top margin and 16dp
            // height it ends at 32dp, which is inside the 48dp top margin given to the vertical
            // content below.
            val indicator = ankoView({ RepeatCircleIndicator(it) }, theme = 0) {
                gravity = Gravity.CENTER
                orientation = LinearLayout.HORIZONTAL
                configureIndicator(dip(8), dip(8), dip(3))
                configureIndicator(R.drawable.bg_indicator_login_select, R.drawable.bg_indicator_login_unselect)
                setAnimator(R.anim.anim_circle_indicator)
            }.lparams(width = wrapContent, height = dip(16)) {
                topMargin = dip(16)
                gravity = Gravity.CENTER_HORIZONTAL
            }

            verticalLayout {
                clipChildren = false

                frameLayout {
                    ankoView({ ViewPagerCustomDuration(it) }, theme = 0) {
                        val featuresSlidesAdapter = getFeaturesSlidesAdapter(context, promoOffer, promoListener)
                        adapter = featuresSlidesAdapter

                        if (!currentItem.orEq(0, 1)) currentItem = 0
                        // The dots appear only when there is more than one slide. With zero or one
                        // slide the indicator is hidden rather than bound.
                        if (featuresSlidesAdapter.features.size > 1) {
                            indicator.setViewPager(this)
                        } else {
                            indicator.gone()
                        }
                        // Open the slide of the feature the purchase was started from
                        val page = featuresSlidesAdapter.features.firstOrNull { it.featureName.id == promoListener.purchaseContextFeatureName.id }?.run {
                            // For example, with features [A, B, C] and purchase context feature B,
                            // the pager opens on page 1. With no match it opens on page 0.
                            featuresSlidesAdapter.features.indexOf(this)
                        } ?: 0
                        currentItem = page

                        // Keeping as many offscreen pages as the adapter has slides keeps every
                        // slide alive, for example a limit of 3 for three features. A null adapter
                        // gives 0.
                        offscreenPageLimit = adapter?.count ?: 0
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = gravityCenterVertical
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    // Weight 1 lets the pager area take whatever vertical space the bundles,
                    // buttons and link below leave over.
                    weight = 1f
                    width = matchParent
                    height = wrapContent
                }

                ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) bundlesLayout@{
                    gravity = Gravity.CENTER_HORIZONTAL
                    clipChildren = false
                    // The CHANGING transition animates size changes of the bundle children, such
                    // as when their selected state changes.
                    layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
                    val sortedThreeBundles = promoOffer.sortedThreeBundles
                    // The bundle at index 1 is reported as the starting choice, and nothing is
                    // reported if there are fewer than two. This call runs before any bundle view
                    // is built, so the selectedBundle check in each view's init sees whatever the
                    // listener did with it.
                    sortedThreeBundles.getOrNull(1)?.let { promoListener.onBundleSelectOnStart(it) }
                    for (bundle in sortedThreeBundles) {
                        createBundle(bundle) {
                            onClick {
                                // Clicking the bundle that is already selected does not replay the
                                // show animation. The loop below still runs and the listener is
                                // still notified.
                                if (promoListener.selectedBundle != bundle) {
                                    isSelected = true
                                    animateShowTooltip()
                                }
                                // Deselect the other bundle views
                                for (i in 0..this@bundlesLayout.childCount) this@bundlesLayout.getChildAt(i)?.run {
                                    if (this is PromoV2ItemView) {
                                        // Bundles are compared by equality, so only the other
                                        // selected views lose their tooltip and selection. The
                                        // clicked view keeps its own.
                                        if (this.bundle != bundle && isSelected) {
                                            animateHideTooltip()
                                            isSelected = false
                                        }
                                    }
                                }
                                // The listener is told only after the views are updated, and its
                                // selectedBundle is what the next click compares against.
                                promoListener.onBundleClick(bundle)
                            }

                            // Restores the initial highlight for the bundle the listener already
                            // holds as selected.
                            if (promoListener.selectedBundle == bundle) {
                                isSelected = true
                                animateShowTooltip()
                            }
                        }.lparams {
                            // Three bundles share the screen width
                            var bundleWidth = (context.screenWidthPx() - dip(8))
                            // A 4dp gap is taken for each of the three slots. On a 1080px screen
                            // at density 3 this gives (1080 − 24 − 36) / 3 = 340px per bundle.
                            bundleWidth -= (dip(4) * (3))
                            bundleWidth /= 3
                            width = bundleWidth
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                ankoView({ PulsingContinueButton(it) }, theme = 0) {
                    setAnimateOnStart(false)
                    setGradient(Color.parseColor("#FD2275"), Color.parseColor("#FF8B0D"))
                    setText(string(R.string.continue_).toString())
                    setTextColor(colorRes(R.color.text_btn_primary))
                    setTextSize(17f)
                    onClick { promoListener.onClickContinueButton() }
                    // setAnimateOnStart(false) above turns off the automatic start. Posting the
                    // call runs the pulse from the UI thread queue after this setup has finished.
                    post { playPulsAnimation() }
                }.lparams(width = matchParent, height = wrapContent) {
                    // The margin is 16dp when the rewarded button follows and 24dp when the terms
                    // link follows.
                    topMargin = if (promoListener.isRewardedAvailableForShow(promoOffer)) dip(16)
                    else dip(24)
                    horizontalMargin = dip(16)
                    bottomMargin = dip(12)
                }

                // This condition and the one below are opposites, so for a given answer from
                // isRewardedAvailableForShow exactly one of the rewarded button or the terms link
                // is added.
                if (promoListener.isRewardedAvailableForShow(promoOffer)) {
                    ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                        backgroundResource = R.drawable.btn_secondary_gradient_elixir
                        gravity = Gravity.CENTER
                        onClick { promoListener.onRewardedButtonClick() }

                        imageView {
                            backgroundResource = R.drawable.ic_videoad_black
                        }.lparams(width = wrapContent, height = wrapContent) {
                            verticalMargin = dip(14)
                            horizontalMargin = dip(12)
                        }

                        textView {
                            isAllCaps = true
                            text = string(R.string.promo_rewarder_free)
                            textColor = Color.parseColor("#212121")
                            textSize = 17f
                            typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        }.lparams(width = wrapContent, height = wrapContent)
                    }.lparams(width = matchParent, height = wrapContent) {
                        horizontalMargin = dip(16)
                        topMargin = dip(8)
                        bottomMargin = dip(16)
                    }
                }
                // The terms link has a selectable background and 4dp padding so that the small
                // caption text gets a visible, larger touch area.
                if (!promoListener.isRewardedAvailableForShow(promoOffer)) {
                    textView {
                        text = string(R.string.terms_elixir)
                        alpha = 0.8f
                        gravity = Gravity.CENTER
                        textAppearance = R.style.Caption
                        backgroundResource = selectableItemBackgroundResource
                        onClick { promoListener.onTermsClick() }
                        padding = dip(4)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        weight = 0f
                        verticalMargin = dip(4)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
            }.lparams(width = matchParent, height = matchParent) {
                // The 48dp offset keeps the pager and bundles below both the close button, which
                // starts at 8dp with 8dp padding, and the indicator, which ends at 32dp.
                topMargin = dip(48)
            }
        }
    }

    companion object {
        private val TAG: String = MixLimitPromoView::class.java.simpleName
    }
}
