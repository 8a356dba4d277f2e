/*
 * Builds a purchase-bundle card: a LinearLayout inflates a caller-supplied layout, finds its
 * tooltip, label and price views, and fills them once from the bundle's content. The fill depends
 * on viewType, where each case shows one of three label containers and writes only the non-null
 * fields into text views. Every written text is then passed to correctWidth, which waits for
 * vgContent's layout pass, measures the text off the main thread and shrinks the font until it
 * fits. Selection and clicks go to vgContent. Subclasses supply the tooltip show and hide
 * animations, keep their animators in animationsList and stop them with clearTooltipAnimation.
 */
package com.welvonor.app.presentation.ui.views.widgets.mixviews.v2

import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.data.model.promo.PurchaseBundleContent
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The layout passed as layoutId must contain every view id looked up in init, because each one is
 * assigned to a non-null property.
 */
abstract class BaseV2BundleView(
    context: Context,
    layoutId: Int,
    var bundle: PurchaseBundle
) : LinearLayout(context) {

    /**
     * Protected so subclasses can animate and fill the tooltip from their animateShowTooltip and
     * animateHideTooltip implementations.
     */
    protected val viewTooltip: ViewGroup
    protected val tvTooltipText: TextView
    protected val ivToolTipArrow: ImageView

    /**
     * The clickable and selectable surface of the card, and the width reference that correctWidth
     * fits text against.
     */
    private val vgContent: ViewGroup

    private val vgDefaultLabelContainer: ViewGroup
    private val tvDefaultTopLabel: TextView
    private val tvDefaultMiddleLabel: TextView

    protected val vgTrialLabelContainer: ViewGroup
    protected val tvTrialTopLabel: TextView
    protected val tvTrialMiddleLabel: TextView

    protected val vgDiscountLabelContainer: ViewGroup
    protected val tvDiscountTopLabel: TextView
    protected val tvDiscountMiddleLabel: TextView

    protected val tvOldPrice: TextView

    protected val tvPrice: TextView
    protected val tvPricePerFeature: TextView
    protected val tvPriceFullFeature: TextView

    /**
     * Subclasses add their running tooltip animators here so that clearTooltipAnimation can stop
     * all of them together.
     */
    protected val animationsList = ArrayList<Animator>()

    init {
        // Inflating with this as root attaches the layout's views as children, so it has to come
        // before any findViewById call below.
        inflate(context, layoutId, this)

        viewTooltip = findViewById(R.id.viewTooltip)
        tvTooltipText = findViewById(R.id.tvTooltipText)
        ivToolTipArrow = findViewById(R.id.ivToolTipArrow)

        vgContent = findViewById(R.id.vgContent)

        vgDefaultLabelContainer = findViewById(R.id.vgDefaultLabelContainer)
        tvDefaultTopLabel = findViewById(R.id.tvDefaultTopLabel)
        tvDefaultMiddleLabel = findViewById(R.id.tvDefaultMiddleLabel)

        vgTrialLabelContainer = findViewById(R.id.vgTrialLabelContainer)
        tvTrialTopLabel = findViewById(R.id.tvTrialTopLabel)
        tvTrialMiddleLabel = findViewById(R.id.tvTrialMiddleLabel)

        vgDiscountLabelContainer = findViewById(R.id.vgDiscountLabelContainer)
        tvDiscountTopLabel = findViewById(R.id.tvDiscountTopLabel)
        tvDiscountMiddleLabel = findViewById(R.id.tvDiscountMiddleLabel)

        tvOldPrice = findViewById(R.id.tvOldPrice)

        tvPrice = findViewById(R.id.tvPrice)
        tvPricePerFeature = findViewById(R.id.tvPricePerFeature)
        tvPriceFullFeature = findViewById(R.id.tvPriceFullFeature)

        // Runs last because every case in setContent writes to views assigned above.
        setContent()
    }

    /**
     * All three label containers start hidden, and each known viewType shows exactly one. A null
     * content, or a viewType outside 1–8 and 11, leaves all three hidden and every text as the
     * layout defines it. Each field is written only when non-null, so a null field keeps the
     * layout's default text. An empty string is still written and measured.
     */
    private fun setContent() {
        vgDefaultLabelContainer.gone()
        vgTrialLabelContainer.gone()
        vgDiscountLabelContainer.gone()

        bundle.content?.let { viewData ->
            when (bundle.content?.viewType) {
                1 -> { // Only period
                    vgDefaultLabelContainer.visible()
                    tvOldPrice.gone()

                    val data = viewData.toDefaultSinglePriceContent()

                    data.tooltip?.let {
                        tvTooltipText.text = it
                        // Tooltips and prices reserve 20 px of the content width, while the top
                        // and middle labels reserve 35 px.
                        correctWidth(tvTooltipText, 20)
                    }
                    data.subscriptionDuration?.let {
                        tvDefaultTopLabel.text = it
                        correctWidth(tvDefaultTopLabel, 35)
                    }
                    data.subscriptionRange?.let {
                        tvDefaultMiddleLabel.text = it
                        correctWidth(tvDefaultMiddleLabel, 35)
                    }
                    data.pricePeriod?.let {
                        tvPrice.text = it
                        correctWidth(tvPrice, 20)
                    }
                }
                2 -> { // [Duration label] [Old price] [Period]
                    vgDefaultLabelContainer.visible()
                    tvOldPrice.visible()
                    // Assigning the flag crosses out the old price so that it reads as the price
                    // before the offer.
                    tvOldPrice.paintFlags = PAINT_FLAGS

                    val data = viewData.toBundleDefaultOldPriceContent()

                    data.tooltip?.let {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    data.subscriptionDuration?.let {
                        tvDefaultTopLabel.text = it
                        correctWidth(tvDefaultTopLabel, 35)
                    }
                    data.subscriptionRange?.let {
                        tvDefaultMiddleLabel.text = it
                        correctWidth(tvDefaultMiddleLabel, 35)
                    }
                    data.priceOld?.let {
                        tvOldPrice.text = it
                        correctWidth(tvOldPrice, 20)
                    }
                    data.pricePeriod?.let {
                        tvPrice.text = it
                        correctWidth(tvPrice, 20)
                    }
                }
                3 -> { // [Duration label] [Period] [Total price]
                    vgDefaultLabelContainer.visible()
                    // Here tvOldPrice carries the per-period price and tvPrice the total, and no
                    // strike-through flag is set, so the period price is not shown crossed out.
                    tvOldPrice.visible()

                    val data = viewData.toBundleDefaultTotalPriceContent()

                    data.tooltip?.let {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    data.subscriptionDuration?.let {
                        tvDefaultTopLabel.text = it
                        correctWidth(tvDefaultTopLabel, 35)
                    }
                    data.subscriptionRange?.let {
                        tvDefaultMiddleLabel.text = it
                        correctWidth(tvDefaultMiddleLabel, 35)
                    }
                    data.pricePeriod?.let {
                        tvOldPrice.text = it
                        correctWidth(tvOldPrice, 20)
                    }
                    data.priceTotal?.let {
                        tvPrice.text = it
                        correctWidth(tvPrice, 20)
                    }
                }
                4 -> { // [Discount label] [Old price] [Period]
                    vgDiscountLabelContainer.visible()
                    tvOldPrice.visible()
                    // Same crossed-out old price as case 2, next to the discount labels instead of
                    // the duration labels.
                    tvOldPrice.paintFlags = PAINT_FLAGS

                    val data = viewData.toBundleDiscountOldPriceContent()

                    data.tooltip?.let {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    data.discountLabel?.let {
                        tvDiscountTopLabel.text = it
                        correctWidth(tvDiscountTopLabel, 35)
                    }
                    data.discountRange?.let {
                        tvDiscountMiddleLabel.text = it
                        correctWidth(tvDiscountMiddleLabel, 35)
                    }
                    data.priceOld?.let {
                        tvOldPrice.text = it
                        correctWidth(tvOldPrice, 20)
                    }
                    data.pricePeriod?.let {
                        tvPrice.text = it
                        correctWidth(tvPrice, 20)
                    }
                }
                5 -> { // [Discount label] [Total price] [Period]
                    vgDiscountLabelContainer.visible()
                    // Like case 3, tvOldPrice stays visible without strike-through and holds the
                    // total price here.
                    tvOldPrice.visible()

                    val data = viewData.toBundleDiscountTotalPriceContent()

                    data.tooltip?.let {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    data.discountLabel?.let {
                        tvDiscountTopLabel.text = it
                        correctWidth(tvDiscountTopLabel, 35)
                    }
                    data.discountRange?.let {
                        tvDiscountMiddleLabel.text = it
                        correctWidth(tvDiscountMiddleLabel, 35)
                    }
                    data.priceTotal?.let {
                        tvOldPrice.text = it
                        correctWidth(tvOldPrice, 20)
                    }
                    data.pricePeriod?.let {
                        tvPrice.text = it
                        correctWidth(tvPrice, 20)
                    }
                }
                6 -> { // [Trial] [Old price] [Period]
                    vgTrialLabelContainer.visible()
                    tvOldPrice.visible()
                    tvOldPrice.paintFlags = PAINT_FLAGS

                    val data = viewData.toBundleTrialOldPriceContent()

                    data.tooltip?.let {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    data.trialTitle?.let {
                        tvTrialTopLabel.text = it
                        correctWidth(tvTrialTopLabel, 35)
                    }
                    data.trialDesc?.let {
                        tvTrialMiddleLabel.text = it
                        correctWidth(tvTrialMiddleLabel, 35)
                    }
                    data.priceOld?.let {
                        tvOldPrice.text = it
                        correctWidth(tvOldPrice, 20)
                    }
                    data.pricePeriod?.let {
                        tvPrice.text = it
                        correctWidth(tvPrice, 20)
                    }
                }
                7 -> { // [Trial] [Total price] [Period]
                    vgTrialLabelContainer.visible()
                    // Trial variant of the total-price layout: tvOldPrice holds the total and is
                    // not struck through.
                    tvOldPrice.visible()

                    val data = viewData.toBundleTrialTotalPriceContent()

                    data.tooltip?.let {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    data.trialTitle?.let {
                        tvTrialTopLabel.text = it
                        correctWidth(tvTrialTopLabel, 35)
                    }
                    data.trialDesc?.let {
                        tvTrialMiddleLabel.text = it
                        correctWidth(tvTrialMiddleLabel, 35)
                    }
                    data.priceTotal?.let {
                        tvOldPrice.text = it
                        correctWidth(tvOldPrice, 20)
                    }
                    data.pricePeriod?.let {
                        tvPrice.text = it
                        correctWidth(tvPrice, 20)
                    }
                }
                // The feature layout hides both regular price views and shows the two feature
                // price views instead, reusing the default label container for the feature count
                // and name.
                8 -> { // [Feature label] [Total price] [Price per feature]
                    vgDefaultLabelContainer.visible()
                    tvOldPrice.gone()
                    tvPrice.gone()

                    tvPricePerFeature.visible()
                    tvPriceFullFeature.visible()

                    val data = viewData.toBundleFeatureContent()

                    data.tooltip?.let {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    data.featureCount?.let {
                        tvDefaultTopLabel.text = it
                        correctWidth(tvDefaultTopLabel, 35)
                    }
                    data.featureName?.let {
                        tvDefaultMiddleLabel.text = it
                        correctWidth(tvDefaultMiddleLabel, 35)
                    }
                    data.priceTotal?.let {
                        tvPricePerFeature.text = it
                        correctWidth(tvPricePerFeature, 20)
                    }
                    data.pricePerFeature?.let {
                        tvPriceFullFeature.text = it
                        correctWidth(tvPriceFullFeature, 20)
                    }
                }
                // Trial layout with a single price, so the old-price view is hidden.
                11 -> { // [Trial] [Period]
                    vgTrialLabelContainer.visible()
                    tvOldPrice.gone()

                    val data = viewData.toBundleTrialSinglePriceContent()

                    data.tooltip?.let {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    data.trialTitle?.let {
                        tvTrialTopLabel.text = it
                        correctWidth(tvTrialTopLabel, 35)
                    }
                    data.trialDesc?.let {
                        tvTrialMiddleLabel.text = it
                        correctWidth(tvTrialMiddleLabel, 35)
                    }
                    data.pricePeriod?.let {
                        tvPrice.text = it
                        correctWidth(tvPrice, 20)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * post defers the measurement until vgContent has been laid out, so measuredWidth is
     * available. The loop only shrinks, one pixel of text size at a time, until the text's bounds
     * fit within measuredWidth minus padding. For example, a 40 px font measuring 310 px against a
     * 300 px container with 20 px padding is reduced step by step until the width is at most 280
     * px, about 36 px if width scales with size. A text that already fits keeps its size.
     */
    private fun correctWidth(textView: TextView, padding: Int = 0) {
        vgContent.post {
            oneTimeCoroutineScope(Dispatchers.IO) {
                val bounds = Rect()
                // A separate Paint carries the TextView's typeface and size, so the measuring
                // never touches the TextView's own paint.
                val mTestPaint = Paint()

                mTestPaint.typeface = textView.typeface
                var textSize = textView.textSize
                mTestPaint.textSize = textSize

                // The text is read when the posted block runs, so the last text set before that
                // point is the one measured.
                val text = textView.text.toString()
                mTestPaint.getTextBounds(text, 0, text.length, bounds)

                // Both sides are in pixels, because textSize is reported in px and measuredWidth
                // is a pixel count.
                while (bounds.width() > vgContent.measuredWidth - padding) {
                    textSize -= 1f
                    mTestPaint.textSize = textSize
                    mTestPaint.getTextBounds(text, 0, text.length, bounds)
                }

                // The new size is applied on the main dispatcher because it changes view state.
                // COMPLEX_UNIT_PX matches the px value taken from textView.textSize.
                launch(Dispatchers.Main) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            }
        }
    }

    /**
     * Selection is stored on vgContent, so selector states in the content view react to it.
     * isSelected reads the value back from the same view.
     */
    override fun setSelected(selected: Boolean) {
        vgContent.isSelected = selected
    }

    override fun isSelected(): Boolean {
        return vgContent.isSelected
    }

    /**
     * The listener is attached to vgContent, so only taps on the content view invoke it.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        vgContent.setOnClickListener(onClickListener)
    }

    /**
     * Implemented by each subclass, which decides the meaning of the returned Boolean. It can use
     * isTooltipEnabled and must record its animators in animationsList so that
     * clearTooltipAnimation can stop them.
     */
    abstract fun animateShowTooltip(): Boolean

    abstract fun animateHideTooltip(): Boolean

    /**
     * True only when the bundle has content and its tooltip string is non-null and non-empty.
     */
    protected fun isTooltipEnabled(): Boolean = bundle.content?.tooltip?.isNotEmpty() == true

    /**
     * Listeners are removed first, so forcing the animators to finish does not run their end
     * callbacks. end() jumps each animator to its final values before cancel(), and the list is
     * cleared so later calls start empty.
     */
    protected fun clearTooltipAnimation() {
        animationsList.forEach { animator ->
            animator.removeAllListeners()
            animator.end()
            animator.cancel()
        }
        animationsList.clear()
    }

    companion object {
        /**
         * Strike-through paint flag used for old prices in viewTypes 2, 4 and 6.
         */
        private const val PAINT_FLAGS = Paint.STRIKE_THRU_TEXT_FLAG
    }
}
