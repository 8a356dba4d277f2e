/*
 * Builds a promo screen that shows up to three purchase bundles side by side as tappable cards
 * above a continue button. The card layout depends on each bundle's order and on whether it is the
 * current bundleSelect. The card text comes from the bundle's title, labels and trial duration.
 * Each card's text views are shrunk to fit a third of the screen width. Tapping an unselected card
 * selects it and rebuilds the whole view, and tapping the selected card continues with it.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.result

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.Kasha
import com.welvonor.app.presentation.ui.activities.promo.base.BaseKashaDoubleHorizontalFragment
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha

class KashaDoubleTrialHorizontalFragment : BaseKashaDoubleHorizontalFragment() {

    companion object {
        val TAG: String = KashaDoubleTrialHorizontalFragment::class.java.simpleName

        const val KASHA_TYPE_DOUBLE_TRIAL_HORIZ = "filtersDoubleHorizontal"
        const val KASHA_TYPE_DOUBLE_TRIAL_HORIZ_QUARTER = "filtersDoubleHorizontalQuarter"

        const val KASHA_TYPE_LONG_DOUBLE_TRIAL_HORIZ = "filtersLongDoubleHorizontal"
        const val KASHA_TYPE_LONG_DOUBLE_TRIAL_HORIZ_QUARTER = "filtersLongDoubleHorizontalQuarter"


        fun newInstance() = KashaDoubleTrialHorizontalFragment()
    }

    /**
     * Rebuilds the screen from stepController.kasha rather than the kasha argument, so a call with
     * null still renders the controller's bundles.
     */
    override fun generateView(kasha: Kasha?): View {
        // Clears the old content first, because the click handler below re-enters this method and
        // adds the result to contentView.
        contentView.removeAllViews()

        val view = View.inflate(context, R.layout.view_double_trial_horizontal, null)
        // Only the three lowest-order bundles are shown, and a null bundle list yields an empty
        // row.
        stepController.kasha.bundles?.sortedBy { it.order }?.take(3)?.forEach { bundle ->
            val theme = when (bundle.order) {
                // Order 0 gets the first-card layout, order 2 gets the last-card layout and any
                // other order gets the middle layout, each in a selected or default variant.
                0 -> if (bundle == bundleSelect) View.inflate(
                    context,
                    R.layout.item_double_trial_horizontal_select_first,
                    null
                ) else View.inflate(context, R.layout.item_double_trial_horizontal_default, null)
                2 -> if (bundle == bundleSelect) View.inflate(
                    context,
                    R.layout.item_double_trial_horizontal_select_last,
                    null
                ) else View.inflate(context, R.layout.item_double_trial_horizontal_default_last, null)
                else -> if (bundle == bundleSelect) View.inflate(
                    context,
                    R.layout.item_double_trial_horizontal_trial_select,
                    null
                ) else View.inflate(context, R.layout.item_double_trial_horizontal, null)
            }

            // The order-1 card shows the bottom label and gets a trial-days header only when
            // trialDuration is above zero, leaving the layout's own header text otherwise.
            if (bundle.order == 1) {
                theme.findViewById<TextView>(R.id.bottom).text = bundle.bottomLabel
                bundle.trialDuration?.takeIf { it > 0 }?.let {
                    theme.findViewById<TextView>(R.id.header)?.text = getString(
                        R.string.kasha_double_horizontal_trial_days_for_trial,
                        bundle.trialDuration
                    )
                }

            } else {
                // Splits the title into two lines, so "3@months" gives "3" and "months", while "1
                // month" gives "1" and "month". A title with no separator, such as "Week", fills
                // both top and middle with "Week".
                val separator = if (bundle.title?.contains("@") == true) "@" else " "
                theme.findViewById<TextView>(R.id.top).text = bundle.title?.split(separator)?.getOrNull(0) ?: ""
                theme.findViewById<TextView>(R.id.middle).text =
                    bundle.title?.split(separator)?.getOrNull(1) ?: bundle.title
                theme.findViewById<TextView>(R.id.bottom).text = bundle.bottomLabel
                if (!TextUtils.isEmpty(bundle.topLabel))
                    theme.findViewById<TextView>(R.id.header)?.text = bundle.topLabel
                // A positive trial duration replaces any topLabel header set just above.
                if (bundle.trial && (bundle.trialDuration ?: 0) > 0) {
                    theme.findViewById<TextView>(R.id.header)?.text =
                        getString(R.string.kasha_double_horizontal_trial_days_for_trial, bundle.trialDuration)
                }
            }

            // Only layouts that contain a bg group get their text shrunk. The target width is a
            // third of the screen minus 12dp, less 20px of padding. For example, a 1080px screen
            // at density 3 gives 360 - 36 = 324px, so the text must measure 304px or less.
            if (theme.findViewById<ViewGroup>(R.id.bg) != null) {
                theme.findViewById<TextView>(R.id.header)?.let { textView ->
                    correctWidth(
                        textView,
                        textView.context.screenWidthPx() / 3 - dpToPx(textView.context, 12f),
                        20
                    )
                }
                theme.findViewById<TextView>(R.id.top)?.let { textView ->
                    correctWidth(
                        textView,
                        textView.context.screenWidthPx() / 3 - dpToPx(textView.context, 12f),
                        20
                    )
                }
                theme.findViewById<TextView>(R.id.middle)?.let { textView ->
                    correctWidth(
                        textView,
                        textView.context.screenWidthPx() / 3 - dpToPx(textView.context, 12f),
                        20
                    )
                }
                theme.findViewById<TextView>(R.id.bottom)?.let { textView ->
                    correctWidth(
                        textView,
                        textView.context.screenWidthPx() / 3 - dpToPx(textView.context, 12f),
                        20
                    )
                }
            }

            // A second tap on the selected card continues. Otherwise the tapped bundle becomes
            // bundleSelect, the choice is tracked and the view is regenerated to restyle every
            // card.
            theme.setOnClickListener {
                if (bundleSelect == bundle) {
                    performContinueClick(this.selectedBundle)
                } else {
                    bundleSelect = bundle
                    analytics.trackChoose(this.selectedBundle)
                    contentView.addView((generateView(stepController.kasha)))

                }
            }
            // The selected card is 152dp tall and the others are 128dp. Equal weights split the
            // row width, and each card has a 6dp top and end margin.
            view.findViewById<LinearLayout>(R.id.content)
                .addView(theme, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(context!!, if (bundleSelect == bundle) 152f else 128f)).apply {
                    weight = 1f
                    setMargins(
                        0,
                        dpToPx(context!!, 6f),
                        dpToPx(context!!, 6f),
                        0
                    )
                })
        }

        // The button always continues with the current selection and pulses only when
        // isNeedPulsButton() returns true.
        view.findViewById<PulsingContinueButton>(R.id.action).apply {
            setOnClickListener { performContinueClick(selectedBundle) }
            if (isNeedPulsButton() == true) this.playPulsAnimation()
        }

        return view
    }

    /**
     * Steps the text size down one pixel at a time until the measured ink bounds of the text fit
     * within viewWidth minus padding.
     */
    private fun correctWidth(textView: TextView, viewWidth: Int, padding: Int = 0) {
        val textPaint = Paint()
        val bounds = Rect()
        textPaint.typeface = textView.typeface
        var textSize = textView.textSize
        textPaint.textSize = textSize
        val text = textView.text.toString()
        textPaint.getTextBounds(text, 0, text.length, bounds)

        while (bounds.width() > viewWidth - padding) {
            textSize--
            textPaint.textSize = textSize
            textPaint.getTextBounds(text, 0, text.length, bounds);
        }

        // Applies the size in pixels, because textSize was read in pixels and a scaled unit would
        // enlarge it again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * With no countLabel, a FEMALE gender gets the men-found string and any other gender,
     * including null, gets the women-found string.
     */
    override fun getTitleText(gender: Gender?): String {
        return if (stepController.kasha.countLabel.isNullOrEmpty()) {
            when (gender) {
                Gender.FEMALE -> getString(R.string.men_found_matching_your_criteria)
                else -> getString(R.string.women_found_matching_your_criteria)
            }
        } else {
            stepController.kasha.countLabel ?: getString(R.string.people_found_matching_your_criteria)
        }
    }
}
