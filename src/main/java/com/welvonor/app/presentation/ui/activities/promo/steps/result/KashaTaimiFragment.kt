/*
 * Shows a result screen for a promo step: a header image chosen by the owner's looked-for gender,
 * a label, a found-people counter that animates once its value arrives, and a row of up to three
 * bundle cards. The selection lives in currentBundle, which starts as the second bundle. Tapping
 * an unselected card stores it, tracks the choice and rebuilds the whole row through
 * generateViews. Tapping the selected card or the action button passes it to performContinueClick.
 * The base class reads the choice through selectedBundle and asks isHasNextScreen, which is true
 * only for the upsale types.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.result

import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.activities.promo.base.BaseResultKashaFragment
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.viper.Interactor
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha

class KashaTaimiFragment : BaseResultKashaFragment() {

    private lateinit var counter: TextView
    private lateinit var btnInfo: ImageButton
    private lateinit var img: ImageView
    private lateinit var close: ImageButton
    private lateinit var txt: TextView
    private lateinit var contentView: FrameLayout
    private lateinit var tvDisc: TextView

    /**
     * The chosen bundle, matched against each list item by equality to decide which card gets the
     * selected layout and the taller height; null when the list is null or has fewer than two
     * items, so no card is highlighted until the user taps one.
     */
    private var currentBundle: Bundle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kasha_taimi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lateinit views exist only after this point, so generateViews and
        // changeCloseButtonVisibility must not run before onViewCreated.
        counter = view.findViewById(R.id.counter)
        btnInfo = view.findViewById(R.id.btnInfo)
        img = view.findViewById(R.id.img)
        close = view.findViewById(R.id.close)
        txt = view.findViewById(R.id.txt)
        contentView = view.findViewById(R.id.contentView)
        tvDisc = view.findViewById(R.id.tvDisc)

        close.setOnClickListener {
            performOnCloseClick()
        }

        btnInfo.setOnClickListener {
            performInfoClick()
        }

        view.findViewById<View>(R.id.terms).setOnClickListener {
            performTermsClick()
        }

        // The event name is built from the kasha type, e.g. type "filtersHorizontal" gives
        // "pageview_filtersHorizontalResult"; it is enqueued asynchronously with the shared
        // default callback.
        mTrackService.trackEvent("pageview_${stepController.kasha.type}Result").enqueue(Interactor.mDefaultCallback)
        // Counter and label stay hidden but keep their space until the found-people count is
        // emitted, then both appear together in the subscriber below.
        counter.invisible()
        txt.invisible()

        val countLabel = stepController.kasha.countLabel
        val currentGender = mDatabaseHelper.getOwnerUser()?.lookingForGenderType

        // A null owner user, or any gender other than MALE or FEMALE, falls back to the image for
        // both.
        when (currentGender) {
            Gender.MALE -> img.glide(R.drawable.img_sexyalternatives_men)
            Gender.FEMALE -> img.glide(R.drawable.img_sexyalternatives_women)
            else -> img.glide(R.drawable.img_sexyalternatives_both)
        }
        // A non-empty label from the step wins; otherwise the ICU string gets the gender text,
        // with type 0 passed when no gender is known.
        if (!countLabel.isNullOrEmpty()) {
            txt.text = countLabel
        } else {
            txt.text = LocaleHelper(context!!).formatIcuString(R.string.found_for_you_icu, "gender", Gender.stringFromGender(currentGender?.type ?: 0))
        }

        // When the info button shows, the close button moves to the top-start corner at half
        // opacity; otherwise it sits at top-end, fully opaque.
        if (showInfoButtonsRationale()) {
            btnInfo.visible()
            (close.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.START
            close.alpha = 0.5f
        } else {
            btnInfo.gone()
            (close.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.END
            close.alpha = 1f
        }

        // A null disclaimer leaves tvDisc with the visibility its layout gives it.
        val disclaimer = getDisclaimerText()
        if (disclaimer != null) {
            tvDisc.visible()
            tvDisc.text = disclaimer
        }

        // Close is hidden if the step is not skippable, requires a purchase attempt before
        // skipping, or has any non-zero show delay; changeCloseButtonVisibility is the way to show
        // it afterwards.
        val isHide = !stepController.kasha.isSkippable || stepController.kasha.tryBuyForShowSkip || stepController.kasha.skipButtonShowDelay != 0

        close.visibility = if (isHide) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // With a single value, ValueAnimator takes it as the end value, so the counter counts up
        // to the found number over 1200 ms; each emission starts a new animator.
        getFoundedPeopleCount().subscribe {
            counter.visible()
            txt.visible()
            val countAnimator = ValueAnimator()
            countAnimator.setIntValues(it.toInt())
            countAnimator.duration = 1200
            countAnimator.addUpdateListener {
                counter.text = (it.animatedValue as Int).toString()
            }
            countAnimator.start()
        }
        // Index 1 preselects the second bundle in list order, before sorting by order.
        currentBundle = stepController.kasha.bundles?.getOrNull(1)

        // Must run after currentBundle is set, since card layouts and heights depend on it.
        generateViews()
    }

    /**
     * Clears and rebuilds the card row on first display and on every selection change. Each
     * rebuild reinflates all cards and the action button, restarting the pulse. Types not listed
     * here, such as TYPE_VERTICAL, leave contentView empty.
     */
    internal fun generateViews() {
        contentView.removeAllViews()
        when (stepController.kasha.type) {
            "filtersLongHorizontal", "filtersHorizontal" -> {
                contentView.addView(getHorizontalViews())
            }
            "filtersUpsaleBubbles", "filtersLongUpsaleFeaturesClose", "filtersLongUpsaleChance", "filtersUpsaleFeaturesClose", "filtersUpsaleChance", "filtersLongUpsaleBubbles", "filtersUpsale", "filtersLongUpsaleFeatures", "filtersUpsaleFeatures" -> {
                contentView.addView(getUpsaleViews())
            }
        }
    }

    /**
     * Takes the first three bundles by ascending order and picks one of four card layouts from two
     * flags: whether the card is selected and whether the bundle is a trial.
     */
    private fun getHorizontalViews(): View {
        val containerView = View.inflate(context!!, R.layout.view_taimi_horizontal, null)

        stepController.kasha.bundles?.sortedBy { it.order }?.take(3)?.forEach { bundle ->
            val itemView: View = when {
                currentBundle == bundle -> {
                    when {
                        bundle.trial -> View.inflate(context!!, R.layout.item_taimi_horizontal_trial_select, null)
                        else -> View.inflate(context!!, R.layout.item_taimi_horizontal_select, null)
                    }
                }
                else -> {
                    when {
                        bundle.trial -> View.inflate(context!!, R.layout.item_taimi_horizontal_trial, null)
                        else -> View.inflate(context!!, R.layout.item_taimi_horizontal_default, null)
                    }
                }
            }

            // Titles are split into two parts by "@" if present, otherwise by a space
            val splitTag = if (bundle.title?.contains("@") == true) {
                "@"
            } else {
                " "
            }

            // Trial cards keep the text from their layout. For others, "1 week extra" split on
            // spaces gives top "1" and middle "week", and later parts are dropped. "12@months"
            // gives "12" and "months". A title without the separator lands whole in top and,
            // because part 1 is missing, whole in middle too.
            if (!bundle.trial) {
                itemView.findViewById<TextView>(R.id.top)?.apply {
                    text = bundle.title?.split(splitTag)?.get(0) ?: ""
                }
                itemView.findViewById<TextView>(R.id.middle)?.apply {
                    text = bundle.title?.split(splitTag)?.getOrNull(1) ?: bundle.title
                }
                itemView.findViewById<TextView>(R.id.bottom)?.apply {
                    text = bundle.bottomLabel
                }
            }

            // Shrinking runs only for layouts that have a bg view, and after the text is set,
            // since it measures the current text. Each line must fit a third of the screen minus
            // 12 dp, less 20 px padding. E.g. a 1080 px screen at density 3 gives 360 − 36 = 324
            // px, so the text must measure at most 304 px.
            val bgLayout = itemView.findViewById<ViewGroup>(R.id.bg)
            if (bgLayout != null) {
                itemView.findViewById<TextView>(R.id.top)?.apply {
                    this.correctWidth(this.context.screenWidthPx() / 3 - this.context.dpToPx(12f), 20)
                }
                itemView.findViewById<TextView>(R.id.middle)?.apply {
                    this.correctWidth(this.context.screenWidthPx() / 3 - this.context.dpToPx(12f), 20)
                }
                itemView.findViewById<TextView>(R.id.bottom)?.apply {
                    this.correctWidth(this.context.screenWidthPx() / 3 - this.context.dpToPx(12f), 20)
                }
            }

            // A first tap selects and rebuilds; a second tap on the already selected card
            // continues with it.
            itemView.setOnClickListener {
                if (currentBundle == bundle) {
                    performContinueClick(this.currentBundle)
                } else {
                    currentBundle = bundle
                    analytics.trackChoose(currentBundle)
                    generateViews()
                }
            }
            // The selected card is 152 dp tall against 124 dp for the rest. Every card gets weight
            // 1 and 6 dp top and end margins.
            val height = if (currentBundle == bundle) {
                context!!.dpToPx(152F)
            } else {
                context!!.dpToPx(124F)
            }

            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
            ).apply {
                weight = 1f
                setMargins(0, context!!.dpToPx(6f), context!!.dpToPx(6f), 0)
            }
            containerView.findViewById<LinearLayout>(R.id.content).addView(itemView, layoutParams)
        }

        // Continues with whatever is selected, which is null if no card has been chosen. The pulse
        // restarts on each rebuild when isNeedPulsButton holds.
        containerView.findViewById<PulsingContinueButton>(R.id.action).apply {
            setOnClickListener {
                performContinueClick(currentBundle)
            }
            if (isNeedPulsButton()) {
                playPulsAnimation()
            }
        }
        return containerView
    }

    /**
     * Uses the same container and ordering as the horizontal row. The selected card's layout
     * depends on its position (0, 1 or 2), while every unselected card uses the plain default
     * layout whatever its trial flag. Titles are always filled, and the top label goes into an
     * optional label view.
     */
    private fun getUpsaleViews(): View {
        val containerView: View = View.inflate(context!!, R.layout.view_taimi_horizontal, null)

        stepController.kasha.bundles?.sortedBy { it.order }?.take(3)?.forEachIndexed { index, bundle ->
            val itemView: View = when {
                currentBundle == bundle -> {
                    when (index) {
                        0 -> {
                            View.inflate(context!!, R.layout.item_taimi_upsale_select, null)
                        }
                        1 -> {
                            View.inflate(context!!, R.layout.item_taimi_upsale_2_select, null)
                        }
                        2 -> {
                            View.inflate(context!!, R.layout.item_taimi_upsale_3_select, null)
                        }
                        else -> {
                            View.inflate(context!!, R.layout.item_taimi_upsale_select, null)
                        }
                    }
                }
                else -> View.inflate(context!!, R.layout.item_taimi_horizontal_default, null)
            }

            // Titles are split into two parts by "@" if present, otherwise by a space
            val splitTag = if (bundle.title?.contains("@") == true) {
                "@"
            } else {
                " "
            }

            itemView.findViewById<TextView>(R.id.top)?.apply {
                // Unlike the horizontal row, a null title leaves top with null text rather than an
                // empty string.
                text = bundle.title?.split(splitTag)?.getOrNull(0)
            }
            itemView.findViewById<TextView>(R.id.middle)?.apply {
                text = bundle.title?.split(splitTag)?.getOrNull(1) ?: bundle.title
            }

            // bottom is looked up without a safe call, so each layout inflated here must contain
            // R.id.bottom.
            itemView.findViewById<TextView>(R.id.bottom).text = bundle.bottomLabel
            itemView.findViewById<TextView>(R.id.label)?.text = bundle.topLabel

            val bgLayout = itemView.findViewById<ViewGroup>(R.id.bg)
            if (bgLayout != null) {
                itemView.findViewById<TextView>(R.id.top)?.apply {
                    correctWidth(context.screenWidthPx() / 3 - context.dpToPx(12f), 20)
                }
                itemView.findViewById<TextView>(R.id.middle)?.apply {
                    correctWidth(context.screenWidthPx() / 3 - context.dpToPx(12f), 20)
                }
                itemView.findViewById<TextView>(R.id.bottom)?.apply {
                    correctWidth(context.screenWidthPx() / 3 - context.dpToPx(12f), 20)
                }
            }

            itemView.setOnClickListener {
                if (currentBundle == bundle) {
                    performContinueClick(this.currentBundle)
                } else {
                    currentBundle = bundle
                    analytics.trackChoose(currentBundle)
                    generateViews()
                }
            }

            val height = if (currentBundle == bundle) {
                context!!.dpToPx(152F)
            } else {
                context!!.dpToPx(124F)
            }

            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
            ).apply {
                weight = 1f
                setMargins(0, context!!.dpToPx(6f), context!!.dpToPx(6f), 0)
            }
            containerView.findViewById<LinearLayout>(R.id.content).addView(itemView, layoutParams)
        }

        containerView.findViewById<PulsingContinueButton>(R.id.action).apply {
            setOnClickListener {
                performContinueClick(currentBundle)
            }
            if (isNeedPulsButton()) {
                playPulsAnimation()
            }
        }
        return containerView
    }

    // Shrinks the text size until the text fits into the given width minus padding
    private fun TextView.correctWidth(viewWidth: Int, padding: Int = 0) {
        // Measures with a fresh Paint that uses this view's typeface and current pixel size. It
        // lowers the size by 1 px until the glyph bounds fit within viewWidth − padding. E.g. text
        // 340 px wide at 48 px and a 304 px limit shrinks step by step until the measured width is
        // at most 304. The result is applied in pixels.
        val textPaint = Paint()
        val boundsRect = Rect()
        textPaint.typeface = typeface
        var fontSize = textSize
        textPaint.textSize = fontSize
        val string = text.toString()
        textPaint.getTextBounds(string, 0, string.length, boundsRect)

        while (boundsRect.width() > viewWidth - padding) {
            fontSize -= 1
            textPaint.textSize = fontSize
            textPaint.getTextBounds(string, 0, string.length, boundsRect)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    }

    companion object {
        const val TYPE_VERTICAL = "filtersVertical"
        const val TYPE_HORiZONTAL = "filtersHorizontal"

        val TAG: String = KashaTaimiFragment::class.java.simpleName

        /**
         * Returns a fresh fragment with no arguments; it reads all its data from stepController
         * once its view is created.
         */
        fun getInstance(): KashaTaimiFragment {
            return KashaTaimiFragment()
        }
    }

    /**
     * Exposes the current choice to the base class; it is null whenever currentBundle is null.
     */
    override val selectedBundle: Bundle? get() {
        return currentBundle
    }

    /**
     * Uses gone rather than invisible, so the layout reflows around the button; close must already
     * be bound.
     */
    override fun changeCloseButtonVisibility(visibility: Boolean) {
        if (visibility) close.visible()
        else close.gone()
    }

    /**
     * Returns true for exactly the nine type strings that generateViews renders with
     * getUpsaleViews, so the two lists must be changed together.
     */
    override fun isHasNextScreen(): Boolean {
        return when (stepController.kasha.type) {
            "filtersUpsaleBubbles", "filtersLongUpsaleFeaturesClose", "filtersLongUpsaleChance", "filtersUpsaleFeaturesClose", "filtersUpsaleChance", "filtersLongUpsaleBubbles", "filtersUpsale", "filtersLongUpsaleFeatures", "filtersUpsaleFeatures" -> true
            else -> false
        }
    }
}
