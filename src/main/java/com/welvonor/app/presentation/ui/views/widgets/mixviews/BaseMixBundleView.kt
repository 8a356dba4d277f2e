/*
 * Inflates a layout chosen by a subclass into a LinearLayout and fills its label, price and
 * tooltip views from a Bundle. An integer view type and a fixed center/trial flag decide which
 * label container is visible and which fields are written. Construction binds every view by id and
 * then calls setViewType. setViewType toggles the containers and calls setBundleData, which writes
 * the text and asks correctWidth to shrink each label. correctWidth measures text on a background
 * dispatcher and posts the smaller size back to the main thread. Subclasses implement the tooltip
 * show and hide animations and keep their animators in animationsList so clearTooltipAnimation can
 * stop them.
 */
package com.welvonor.app.presentation.ui.views.widgets.mixviews

import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * viewType is mutable so setViewType can change it later. When isCenterAndTrial is true, it
 * overrides viewType in setBundleData, and in setViewType for every type except 3.
 */
abstract class BaseMixBundleView(
    context: Context?,
    layoutRes: Int,
    bundle: Bundle,
    private var viewType: Int,
    private val isCenterAndTrial: Boolean
) : LinearLayout(context) {
    /**
     * Views are rewritten from this only when setBundleData runs. Assigning it on its own changes
     * only what isTooltipEnabled reports.
     */
    var bundle: Bundle = bundle

    /**
     * These two are shown only by the type 3 branch, and setBundleData hides both at the start of
     * every call.
     */
    val tvPriceFullFeature: TextView
    val tvPricePerFeature: TextView

    // Tooltip views
    val viewTooltip: ViewGroup
    val tvTooltipText: TextView
    val ivToolTipArrow: ImageView

    // Content views
    val vgContent: ViewGroup
    val vgDefaultLabelContainer: ViewGroup
    val tvDefaultTopLabel: TextView
    val tvDefaultMiddleLabel: TextView

    val vgTrialLabelContainer: ViewGroup
    val tvTrialTopLabel: TextView
    val tvTrialMiddleLabel: TextView

    val vgDiscountLabelContainer: ViewGroup
    val tvDiscountTopLabel: TextView
    val tvDiscountMiddleLabel: TextView

    val tvOldPrice: TextView
    val tvPrice: TextView

    /**
     * Subclass tooltip animations add their animators here, and clearTooltipAnimation stops them
     * and empties the list.
     */
    protected val animationsList: ArrayList<Animator> = arrayListOf()

    /**
     * Only type 1 shows the discount container, while types 0, 2, 3 and any unknown value show the
     * default one. With isCenterAndTrial true, type 1 shows the trial container, but type 3 still
     * shows the default one.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
        if (isCenterAndTrial && viewType != 3) {
            vgDefaultLabelContainer.gone()
            vgTrialLabelContainer.visible()
            vgDiscountLabelContainer.gone()
        } else {
            when (viewType) {
                0 -> {
                    vgDefaultLabelContainer.visible()
                    vgTrialLabelContainer.gone()
                    vgDiscountLabelContainer.gone()
                }
                // discount labels
                1 -> {
                    vgDefaultLabelContainer.gone()
                    vgTrialLabelContainer.gone()
                    vgDiscountLabelContainer.visible()
                }
                2 -> {
                    vgDefaultLabelContainer.visible()
                    vgTrialLabelContainer.gone()
                    vgDiscountLabelContainer.gone()
                }
                3 -> {
                    vgDefaultLabelContainer.visible()
                    vgTrialLabelContainer.gone()
                    vgDiscountLabelContainer.gone()
                }
                else -> {
                    vgDefaultLabelContainer.visible()
                    vgTrialLabelContainer.gone()
                    vgDiscountLabelContainer.gone()
                }
            }
        }
        // The text to fill depends on viewType, so the data is rewritten after each type change.
        setBundleData()
    }

    init {
        // Inflating attaches the layout's views as children of this view, so every findViewById
        // below depends on it running first.
        LinearLayout.inflate(context, layoutRes, this)

        tvPriceFullFeature = findViewById(R.id.tvPriceFullFeature)
        tvPricePerFeature = findViewById(R.id.tvPricePerFeature)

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

        // This must follow all the lookups, because it toggles the containers and setBundleData
        // writes to every text view.
        setViewType(viewType)

        setBundleData()
    }

    abstract fun animateShowTooltip(): Boolean
    abstract fun animateHideTooltip(): Boolean

    /**
     * Uses the same non-null, non-empty test that setBundleData applies before it copies topLabel
     * into tvTooltipText.
     */
    protected fun isTooltipEnabled(): Boolean = !bundle.topLabel.isNullOrEmpty()

    protected fun clearTooltipAnimation() {
        animationsList.forEach { animator ->
            animator.removeAllListeners()
            // Listeners are removed first, so jumping each animator to its end values here does
            // not fire subclass end callbacks.
            animator.end()
            animator.cancel()
        }
        animationsList.clear()
    }

    // Shrinks the text size until the text fits into the content width minus extraSpace
    private fun correctWidth(labelView: TextView, extraSpace: Int = 0) {
        // Deferred with post so it runs after the current message, when vgContent has normally
        // been measured. Before measurement, measuredWidth is 0.
        vgContent.post {
            // Measuring runs on the IO dispatcher, and only the final setTextSize call returns to
            // Main.
            oneTimeCoroutineScope(Dispatchers.IO) {
                val paint = Paint()
                val bounds = Rect()

                paint.typeface = labelView.typeface
                // getTextSize returns pixels, and the loop lowers the size by 1px per pass. For
                // example, with a 300px content width, extraSpace 20 and text 310px wide at 40px,
                // the size drops until the text is at most 280px wide.
                var textSize = labelView.textSize
                paint.textSize = textSize
                val text = labelView.text.toString()
                paint.getTextBounds(text, 0, text.length, bounds)

                while (bounds.width() > vgContent.measuredWidth - extraSpace) {
                    --textSize
                    paint.textSize = textSize
                    paint.getTextBounds(text, 0, text.length, bounds)
                }
                launch(Dispatchers.Main) {
                    // The unit is pixels because textSize came from getTextSize, and passing it as
                    // sp would scale it a second time.
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            }
        }
    }


    /**
     * Visibility is reset at the top, so a repeat call after a type change does not keep price
     * views shown or hidden by the earlier type.
     */
    private fun setBundleData() = with(bundle) {
        tvPrice.visible()
        tvOldPrice.visible()
        // This assignment replaces all of the view's paint flags with strike-through only.
        tvOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        if (oldPrice.isNullOrEmpty()) {
            tvOldPrice.gone()
        }

        tvPricePerFeature.gone()
        tvPriceFullFeature.gone()

        // In center/trial mode, viewType only matters here for type 0, which hides the old price.
        // The trial labels get a 35px margin instead of the 20px used elsewhere.
        if (isCenterAndTrial) {
            topLabel.takeUnless { it.isNullOrEmpty() }?.also {
                tvTooltipText.text = it
                correctWidth(tvTooltipText, 20)
            }
            tvOldPrice.text = "$oldPrice"
            tvPrice.text = "$bottomLabel"

            correctWidth(tvTrialTopLabel, 35)
            correctWidth(tvTrialMiddleLabel, 35)

            tvTrialTopLabel.gravity = Gravity.CENTER
            tvTrialMiddleLabel.gravity = Gravity.CENTER

            if (viewType == 0) {
                tvOldPrice.gone()
            }
        } else {
            when (viewType) {
                0 -> {
                    topLabel.takeUnless { it.isNullOrEmpty() }?.also {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    // The title is split on "@" when it contains one, otherwise on spaces. For
                    // example, "1 Month Pro" gives ["1","Month","Pro"], and only the first two
                    // pieces are shown.
                    title?.run {
                        val labels =
                            split(if (contains("@")) "@" else " ")

                        labels.getOrNull(0)?.let {
                            tvDefaultTopLabel.text = it
                        }
                        labels.getOrNull(1)?.let { label ->
                            if (label.contains("@")) {
                                tvDefaultMiddleLabel.text = label.replace("@", "\n")
                            } else {
                                tvDefaultMiddleLabel.text = label
                            }
                        }
                    }

                    // Type 0 never shows the struck-through old price, even when oldPrice is
                    // present.
                    tvOldPrice.gone()

                    tvPrice.text = "$bottomLabel"
                    correctWidth(tvPrice, 20)
                }
                // discount labels
                1 -> {
                    topLabel.takeUnless { it.isNullOrEmpty() }?.also {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    // When label is null or empty, the elvis branch hides the discount top label
                    // instead of leaving stale text.
                    label.takeUnless { it.isNullOrEmpty() }?.also {
                        tvDiscountTopLabel.visible()
                        tvDiscountTopLabel.text = label
                        correctWidth(tvDiscountTopLabel, 20)

                    } ?: tvDiscountTopLabel.gone()

                    // In the discount layout the whole title goes into the middle label, with each
                    // "@" turned into a line break. For example, "Save@50%" becomes two lines.
                    title?.let { label ->
                        if (label.contains("@")) {
                            tvDiscountMiddleLabel.text = label.replace("@", "\n")
                        } else {
                            tvDiscountMiddleLabel.text = label
                        }
                    }
                    tvPrice.text = "$bottomLabel"
                    correctWidth(tvPrice, 20)

                    tvOldPrice.text = "$oldPrice"
                    correctWidth(tvOldPrice, 20)
                }
                // default labels with the old price
                2 -> {
                    // Type 2 keeps the old price visible, unless oldPrice was empty at the top.
                    topLabel.takeUnless { it.isNullOrEmpty() }?.also {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    title?.run {
                        val labels =
                            split(if (contains("@")) "@" else " ")

                        labels.getOrNull(0)?.let {
                            tvDefaultTopLabel.text = it
                            correctWidth(tvDefaultTopLabel, 20)

                        }
                        labels.getOrNull(1)?.let { label ->
                            if (label.contains("@")) {
                                tvDefaultMiddleLabel.text = label.replace("@", "\n")
                            } else {
                                tvDefaultMiddleLabel.text = label
                            }
                        }
                    }

                    tvPrice.text = "$bottomLabel"
                    correctWidth(tvPrice, 20)

                    tvOldPrice.text = "$oldPrice"
                    correctWidth(tvOldPrice, 20)

                }
                // with price per feature
                3 -> {
                    // Type 3 swaps the normal price pair for the per-feature pair. bottomLabel
                    // moves to tvPriceFullFeature.
                    tvOldPrice.gone()
                    tvPrice.gone()
                    tvPricePerFeature.visible()
                    tvPriceFullFeature.visible()

                    topLabel.takeUnless { it.isNullOrEmpty() }?.also {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    title?.run {
                        val labels =
                            split(if (contains("@")) "@" else " ")

                        labels.getOrNull(0)?.let {
                            tvDefaultTopLabel.text = it
                            correctWidth(tvDefaultTopLabel, 20)

                        }
                        labels.getOrNull(1)?.let { label ->
                            if (label.contains("@")) {
                                tvDefaultMiddleLabel.text = label.replace("@", "\n")
                            } else {
                                tvDefaultMiddleLabel.text = label
                            }
                        }
                    }
                    tvPricePerFeature.text = "$pricePerFeature"
                    correctWidth(tvPricePerFeature, 20)

                    tvPriceFullFeature.text = "$bottomLabel"
                    correctWidth(tvPriceFullFeature, 20)
                }
                else -> {
                    // Same as type 0, except that the default top label is also shrunk to fit.
                    topLabel.takeUnless { it.isNullOrEmpty() }?.also {
                        tvTooltipText.text = it
                        correctWidth(tvTooltipText, 20)
                    }
                    title?.run {
                        val labels =
                            split(if (contains("@")) "@" else " ")

                        labels.getOrNull(0)?.let {
                            tvDefaultTopLabel.text = it
                            correctWidth(tvDefaultTopLabel, 20)
                        }
                        labels.getOrNull(1)?.let { label ->
                            if (label.contains("@")) {
                                tvDefaultMiddleLabel.text = label.replace("@", "\n")
                            } else {
                                tvDefaultMiddleLabel.text = label
                            }
                        }
                    }

                    tvOldPrice.gone()

                    tvPrice.text = "$bottomLabel"
                    correctWidth(tvPrice, 20)
                }
            }
        }
    }

    /**
     * Selection lives on vgContent, so its state-based backgrounds react while the outer layout's
     * own selected state is left unchanged.
     */
    override fun setSelected(isSelected: Boolean) {
        vgContent.isSelected = isSelected
    }

    override fun isSelected(): Boolean = vgContent.isSelected

    /**
     * The click listener is attached to vgContent rather than to the outer layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        vgContent.setOnClickListener(l)
    }
}
