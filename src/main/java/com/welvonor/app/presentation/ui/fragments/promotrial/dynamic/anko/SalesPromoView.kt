package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko

import android.animation.LayoutTransition
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.welvonor.app.R
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoView
import com.welvonor.app.presentation.ui.utils.anko.*
import com.welvonor.app.presentation.ui.utils.ui.*
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.views.widgets.mixviews.v2.PromoV2ItemView
import kotlin.math.roundToInt
import org.jetbrains.anko.*

class SalesPromoView(
    private val promoOffer: PromoOffer,
    private var promoListener: DynamicPromoView.PromoListener
) : BaseDynamicPromoViewAnkoComponent() {

    companion object {
        private val contentContainerId: Int = View.generateViewId()
    }

    // Each of these lateinit views is assigned inside createView and read again by setUpData and
    // setContinueButtonStyle, so calling either of those before createView throws
    // UninitializedPropertyAccessException.
    private lateinit var vgRoot: ViewGroup
    private lateinit var ivBackgroundImage: ImageView
    private lateinit var tvBadge: AppCompatTextView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvSubtitle: AppCompatTextView
    private lateinit var btnContinue: PulsingContinueButton


    // These flags are computed once in init, before createView runs, and are never updated, so the
    // layout is chosen by the offer's contents at construction time.
    private var isSingleBundle: Boolean = false
    private var isBadgeEnabled: Boolean = false
    private var isServiceTermsEnabled: Boolean = false

    init {
        // When badge is null the safe call yields a null title, which isNullOrEmpty treats as
        // empty, so the badge is enabled only for a non-null badge with a non-empty title.
        isBadgeEnabled = promoOffer.badge.let { !it?.title.isNullOrEmpty() }
        // Any offer with 0, 1 or 2 bundles takes this branch, which hides the bundle row and takes
        // larger margins from the screen height.
        isSingleBundle = promoOffer.bundles.size < 3
        // An offer with no bundles also gets true here, because any on an empty list is false.
        isServiceTermsEnabled = !promoOffer.bundles.any { it.isFeature }

        if (isSingleBundle) {
            // In this branch the first sorted bundle is reported to the listener during
            // construction, since no bundle row is built for the user to tap.
            promoOffer.sortedFirstBundle?.let { promoListener.onBundleSelectOnStart(it) }
        }
    }

    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        frameLayout {
            // These margins scale with the screen, e.g. a 2000 px tall screen gives 200, 120 and
            // 80 px.
            val height10percent = (context.screenHeightPx() * 0.1f).roundToInt()
            val height6percent = (context.screenHeightPx() * 0.06f).roundToInt()
            val height4percent = (context.screenHeightPx() * 0.04f).roundToInt()

            // The root is stored so that setUpData can later repaint its background with the
            // offer's colour.
            vgRoot = this
            // A clickable root consumes touches, so they are not passed on to views behind the
            // promo.
            isClickable = true
            isFocusable = true
            clipChildren = false
            backgroundColorResource = R.color.grey_5
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The WRAP_CONTENT values passed in are overridden here, so the root fills its
                // parent.
                width = matchParent
                height = matchParent
            }

            relativeLayout {
                ivBackgroundImage = bottomCropImageView().lparams(matchParent, matchParent) {
                    // The shared generated id ties the image to the content container, so the
                    // image fills the space above the bottom-aligned content block.
                    addRule(RelativeLayout.ABOVE, contentContainerId)
                }

                verticalLayout {
                    id = contentContainerId
                    clipChildren = false

                    appCompatTextView {
                        tvBadge = this
                        tvBadge.isAllCaps = true
                        tvBadge.textAppearance = R.style.TextDisplay2
                        tvBadge.gravity = gravityCenter
                        tvBadge.typeface = font(R.font.roboto_black)
                        tvBadge.textColor = colorRes(R.color.white)
                        tvBadge.textSize = 24f
                        tvBadge.topPadding = context.dip(12)
                        tvBadge.bottomPadding = context.dip(12)
                        tvBadge.leftPadding = context.dip(14)
                        tvBadge.rightPadding = context.dip(14)
                        // This black rounded background is the default; setUpData replaces it when
                        // the offer's badge supplies its own colour.
                        tvBadge.background = createDrawable {
                            stateColor = colorRes(R.color.black)
                            stateCornerRadius = context.dip(4).toFloat()
                        }
                        // The badge autosizes in 2sp steps between 14 and 24sp (14, 16, ... 24).
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvBadge, 14, 24, 2, TypedValue.COMPLEX_UNIT_SP)
                        // The badge starts hidden when disabled; setUpData shows it again only if
                        // isBadgeEnabled is true.
                        if (!isBadgeEnabled) {
                            gone()
                        }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = gravityCenterHorizontal
                        topMargin = context.dip(20)
                        horizontalMargin = context.dip(24)
                    }

                    appCompatTextView {
                        tvTitle = this
                        typeface = font(R.font.roboto_black)
                        textSize = 32f
                        textColor = colorRes(R.color.black)
                        gravity = gravityCenter
                    }.lparams {
                        gravity = gravityCenterHorizontal
                        horizontalMargin = context.dip(24)
                        // Without a bundle row the title sits lower, e.g. 200 px instead of 120 px
                        // on a 2000 px tall screen.
                        topMargin = if (isSingleBundle) height10percent else height6percent
                    }

                    appCompatTextView {
                        tvSubtitle = this
                        typeface = font(R.font.roboto)
                        textSize = 17f
                        textColor = colorRes(R.color.black)
                        gravity = gravityCenter
                        // The subtitle shrinks in 2sp steps, giving only the sizes 13, 15 and
                        // 17sp.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 13, 17, 2, TypedValue.COMPLEX_UNIT_SP)
                    }.lparams {
                        gravity = gravityCenterHorizontal
                        horizontalMargin = context.dip(24)
                        topMargin = context.dip(12)
                    }

                    if (!isSingleBundle) {
                        horizontalLayout {
                            gravity = gravityCenterHorizontal
                            clipChildren = false
                            // CHANGING animates size changes of the row's children, such as an
                            // item growing when its tooltip appears.
                            layoutTransition = LayoutTransition().apply {
                                enableTransitionType(LayoutTransition.CHANGING)
                            }

                            val sortedThreeBundles = promoOffer.sortedThreeBundles
                            // The middle of the sorted bundles is reported as the starting choice
                            // before any item is created, so the check on selectedBundle below
                            // runs after this call.
                            sortedThreeBundles.getOrNull(1)
                                ?.let { promoListener.onBundleSelectOnStart(it) }

                            sortedThreeBundles.forEach { bundle ->
                                createBundle(bundle) {
                                    onSingleClick {
                                        // The comparison runs before onBundleClick, so tapping the
                                        // bundle that is already selected does not replay its
                                        // tooltip.
                                        if (promoListener.selectedBundle != bundle) {
                                            isSelected = true
                                            animateShowTooltip()
                                        }
                                        // Deselect every other bundle that is still selected
                                        for (i in 0..this@horizontalLayout.childCount) {
                                            (this@horizontalLayout.getChildAt(i) as? PromoV2ItemView)?.let { item ->
                                                if (item.bundle != bundle && item.isSelected) {
                                                    // Only other items that are currently selected get
                                                    // the hide animation, so the newly tapped item keeps
                                                    // its tooltip.
                                                    item.animateHideTooltip()
                                                    item.isSelected = false
                                                }
                                            }
                                        }
                                        // The listener is told of the choice first, and the
                                        // continue button then takes that bundle's button style.
                                        promoListener.onBundleClick(bundle)
                                        setContinueButtonStyle(bundle.button)
                                    }
                                    // The item matching the listener's current choice is marked
                                    // selected with its tooltip when it is built.
                                    if (promoListener.selectedBundle == bundle) {
                                        isSelected = true
                                        animateShowTooltip()
                                    }
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    // Three items share the screen width after an 8dp allowance
                                    // and three 4dp gaps, e.g. a 1080 px screen at density 3 gives
                                    // (1080 - 24 - 36) / 3 = 340 px each.
                                    width =
                                        (context.screenWidthPx() - context.dip(8) - context.dip(
                                            4
                                        ) * 3) / 3
                                }
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            width = matchParent
                            height = wrapContent
                            gravity = gravityCenterHorizontal
                            // The 20dp subtraction can make this negative on short screens, e.g.
                            // 4% of 1000 px is 40, minus 60 px at density 3 gives -20, pulling the
                            // row up.
                            topMargin = height4percent - context.dip(20)
                        }
                    }

                    pulsingContinueButton {
                        btnContinue = this
                        // Within this component playPulsAnimation is called only from
                        // setContinueButtonStyle, when the selected bundle's button has pulse set.
                        setAnimateOnStart(false)
                        setColor(colorRes(R.color.ultra))
                        setText(string(R.string.continue_).toString())
                        setTextColor(colorRes(R.color.white))
                        setTextSize(17f)

                        onSingleClick {
                            promoListener.onClickContinueButton()
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = if (isSingleBundle) height10percent else context.dip(20)
                        // The bottom margin is needed only when the terms text is absent, because
                        // that text supplies its own 12dp bottom margin.
                        if (!isServiceTermsEnabled) {
                            bottomMargin = context.dip(16)
                        }
                        horizontalMargin = context.dip(16)
                    }

                    // The terms link appears only when no bundle is flagged isFeature.
                    if (isServiceTermsEnabled) {
                        textView {
                            text = string(R.string.terms_elixir)
                            alpha = 0.8f
                            gravity = gravityCenter
                            textAppearance = R.style.Caption
                            backgroundResource = selectableItemBackgroundResource
                            setPadding(context.dip(4), context.dip(4), context.dip(4), context.dip(4))

                            onSingleClick { promoListener.onTermsClick() }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            weight = 0f
                            topMargin = context.dip(20)
                            bottomMargin = context.dip(12)
                            gravity = gravityCenterHorizontal
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    // The content block is pinned to the bottom, and the background image is laid
                    // out above it through the ABOVE rule.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }.lparams(width = matchParent, height = wrapContent)

            // Added after the relative layout, the close button is drawn on top of it at the
            // top-left corner.
            imageButton {
                backgroundResource = selectableItemBackgroundBorderlessResource
                setImageResource(R.drawable.ic_close_trial)
                isClickable = true
                isFocusable = true
                setPadding(context.dip(8), context.dip(8), context.dip(8), context.dip(8))

                onSingleClick { promoListener.onClickClosePromo() }
            }.lparams(width = wrapContent, height = wrapContent) {
                topMargin = context.dip(8)
                leftMargin = context.dip(8)
                gravity = gravityTop or gravityLeft
            }

            // Posting delays data binding until after createView has returned and all view fields
            // are assigned.
            post { setUpData() }
        }
    }

    // Only the light variant of each offer colour is applied, and fields the offer leaves null
    // keep the defaults set in createView.
    private fun setUpData() {
        promoOffer.bgColor?.light?.let { vgRoot.setBackgroundColor(vgRoot.color(it)) }
        promoOffer.imageUrl?.let { ivBackgroundImage.glide(it) }
        if (isBadgeEnabled) {
            tvBadge.visible()
            promoOffer.badge?.title?.let { tvBadge.text = it }
            promoOffer.badge?.bgColor?.light?.let {
                tvBadge.backgroundDrawable = createDrawable {
                    stateColor = tvBadge.color(it)
                    stateCornerRadius = tvBadge.context.dip(4).toFloat()
                }
            }
            promoOffer.badge?.textColor?.light?.let { tvBadge.textColor = tvBadge.color(it) }
        } else {
            // This repeats the hiding done in createView, so the badge is hidden whenever it is
            // disabled.
            tvBadge.gone()
        }

        tvTitle.text = promoOffer.title
        promoOffer.titleColor?.light?.let { tvTitle.textColor = tvTitle.color(it) }
        tvSubtitle.text = promoOffer.desc
        promoOffer.descriptionColor?.light?.let { tvSubtitle.textColor = tvSubtitle.color(it) }

        // The button takes the style of whichever bundle the listener holds at this point; if none
        // is selected or it has no button, createView's defaults stay.
        promoListener.selectedBundle?.button?.let { setContinueButtonStyle(it) }
    }

    // The custom style applies only when a non-null style has a non-empty title; otherwise the
    // button falls back to the same text and colours createView set.
    private fun setContinueButtonStyle(buttonStyle: PurchaseBundle.Button?) {
        val buttonText = buttonStyle?.title
        val buttonSecondary = buttonStyle?.subtitle
        if (buttonStyle != null && !buttonText.isNullOrEmpty()) {
            btnContinue.setText(buttonText)
            // In this branch the secondary text is set only when the bundle gives one, and is not
            // reset otherwise.
            if (!buttonSecondary.isNullOrEmpty()) {
                btnContinue.setTextSecondary(buttonSecondary)
            }
            if (buttonStyle.pulse) {
                btnContinue.playPulsAnimation()
            }
            // Each colour is applied only when the style provides its light variant, so missing
            // colours keep whatever the button currently shows.
            buttonStyle.pulseColor?.light?.let { btnContinue.setPulsColor(btnContinue.color(it)) }
            buttonStyle.bgColor?.light?.let { btnContinue.setColor(btnContinue.color(it)) }
            buttonStyle.textColor?.light?.let {
                btnContinue.setTextColor(btnContinue.color(it))
                // One text colour is used for both the main and the secondary text.
                btnContinue.setTextSecondaryColor(btnContinue.color(it))
            }
        } else {
            btnContinue.setText(btnContinue.string(R.string.continue_).toString())
            // The fallback clears the secondary text, which the custom-style branch never does.
            btnContinue.setTextSecondary(null)
            btnContinue.setColor(btnContinue.colorRes(R.color.ultra))
            btnContinue.setTextColor(btnContinue.colorRes(R.color.white))
        }
    }

    // The extension builds an item for one bundle, runs the init block on it and adds it to the
    // calling layout through ankoView, with theme 0 meaning no theme override.
    private fun ViewManager.createBundle(
        purchaseBundle: PurchaseBundle,
        init: PromoV2ItemView.() -> Unit
    ): PromoV2ItemView {
        return ankoView({ ctx: Context -> PromoV2ItemView(ctx, purchaseBundle) }, theme = 0, init = init)
    }

}
