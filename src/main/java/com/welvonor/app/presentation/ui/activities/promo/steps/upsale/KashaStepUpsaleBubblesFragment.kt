/*
 * Shows a promo upsale step: a scrolling bubble image, a subtitle and a trial button, with all
 * three chosen by the owner's looked-for gender and by the kasha step config. onCreateView
 * inflates the layout. onViewCreated finds the views, sets the image and texts, places and shows
 * the close and info buttons, and underlines the terms. It then swaps in other texts when
 * checkTrialSku holds and wires each click to the base class perform methods. selectedBundle
 * always returns trialBundle, so the trial button sends that bundle to performContinueClick.
 * correctLogoWidth waits for layout, then fits the free text inside the logo.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.upsale

import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.activities.promo.base.BaseUpsaleKashaFragment
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.views.widgets.ScrollingImageViewHorizontal
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha

class KashaStepUpsaleBubblesFragment : BaseUpsaleKashaFragment() {

    /**
     * Checked on each tap of the scrolling image; while it is true, the tap shakes the trial
     * button.
     */
    private var isLock = true

    /**
     * Kept as a field because changeCloseButtonVisibility needs it after setup; calling that hook
     * before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var btnClose: ImageButton

    /**
     * Always the trial bundle, which the trial button passes on.
     */
    override val selectedBundle: Bundle?
        get() = trialBundle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kasha_step_upsale_bubbles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnClose = view.findViewById(R.id.btnClose)
        val btnTrial = view.findViewById<PulsingContinueButton>(R.id.btnTrial)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvSubtitle = view.findViewById<TextView>(R.id.tvSubtitle)
        val btnTerms = view.findViewById<TextView>(R.id.btnTerms)
        val btnInfo = view.findViewById<ImageButton>(R.id.btnInfo)
        val scrollingView = view.findViewById<ScrollingImageViewHorizontal>(R.id.scrollingView)

        val countLabel = stepController.kasha.countLabel
        // A null owner or any other gender falls to the else branch; in every branch, a non-null
        // countLabel from config replaces the default subtitle.
        when (mDatabaseHelper.getOwnerUser()?.lookingForGenderType) {
            Gender.MALE -> {
                scrollingView.setImageResource(R.drawable.img_kashabubbles_female)
                tvSubtitle.text = countLabel ?: getString(R.string.kasha_step_upsale_female_title)
            }
            Gender.FEMALE -> {
                scrollingView.setImageResource(R.drawable.img_kashabubbles_male)
                tvSubtitle.text = countLabel ?: getString(R.string.kasha_step_upsale_male_title)
            }
            else -> {
                scrollingView.setImageResource(R.drawable.img_kashabubbles_both)
                tvSubtitle.text = countLabel ?: getString(R.string.kasha_step_upsale_both_title)
            }
        }

        // The close button sits at top-start while the info button is shown, and at top-end
        // otherwise.
        if (showInfoButtonsRationale()) {
            btnInfo.visible()
            (btnClose.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.START or Gravity.TOP
            btnInfo.alpha = stepController.kasha.infoButOpacityUpsale
        } else {
            btnInfo.gone()
            (btnClose.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END or Gravity.TOP
        }

        btnClose.alpha = stepController.kasha.closeButOpacityUpsale
        // Shown at once only when the step is skippable, is not gated on a buy attempt and has no
        // delay; otherwise it starts GONE, and changeCloseButtonVisibility can show it later.
        btnClose.visibility = if (stepController.kasha.isSkippable && (!stepController.kasha.tryBuyForShowSkip) && stepController.kasha.skipButtonShowDelay == 0) View.VISIBLE else View.GONE

        val ss = SpannableString(btnTerms.text)
        // The span covers the whole label, from 0 to its length.
        ss.setSpan(UnderlineSpan(), 0, ss.length, 0)
        btnTerms.text = ss

        val tvFreeText = view.findViewById<TextView>(R.id.tvFreeText)
        // The trial-SKU case overwrites the subtitle set above, though countLabel still takes
        // priority when present.
        if (stepController.checkTrialSku()) {
            tvTitle.gone()
            tvFreeText.text = resources.getString(R.string.kasha_step_upsale_become_vip)
            tvSubtitle.text = countLabel ?: getString(R.string.kasha_step_upsale_activate_elixir_meet)
            btnTrial.setText(resources.getString(R.string.kasha_step_upsale_activate_elixir_btn))
        }

        // Runs after any text swap, so the fitting measures the final text.
        correctLogoWidth(tvFreeText, view.findViewById(R.id.logo_free))

        if (isNeedPulsButton()) {
            btnTrial.playPulsAnimation()
        }

        btnInfo.setOnClickListener { performInfoClick() }

        scrollingView.setOnClickListener {
            analytics.trackClickProfile()
            // The click is tracked even when no shake plays.
            if (isLock) btnTrial.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake))
        }

        btnTrial.setOnClickListener { performContinueClick(selectedBundle) }
        btnClose.setOnClickListener { performOnCloseClick() }
        btnTerms.setOnClickListener { performTermsClick() }
    }

    override fun changeCloseButtonVisibility(visibility: Boolean) {
        // Base class hook that shows or hides the close button after setup.
        if (visibility) btnClose.visible() else btnClose.gone()
    }

    // Shrinks the free-text font until it fits inside the logo, leaving an 80px margin
    private fun correctLogoWidth(tvFreeText: TextView, logoFree: View) {
        // Posting defers the measurement until after layout; before layout, the logo width reads
        // 0. Example: a 300px logo leaves 220px, so text measuring 260px wide at 48px shrinks 1px
        // per pass until its bounds are at most 220px.
        tvFreeText.post {
            val paint = Paint()
            val boundsText = Rect()
            paint.typeface = tvFreeText.typeface
            var textSizeText = tvFreeText.textSize
            paint.textSize = textSizeText
            val textLayoutWidth = logoFree.width - 80
            val textToDraw = tvFreeText.text.toString()
            paint.getTextBounds(textToDraw, 0, textToDraw.length, boundsText)
            while (boundsText.width() > textLayoutWidth) {
                --textSizeText
                paint.textSize = textSizeText
                paint.textSize = textSizeText
                paint.getTextBounds(textToDraw, 0, textToDraw.length, boundsText)
            }
            // Uses COMPLEX_UNIT_PX because textSize is already in pixels; the default sp unit
            // would scale the value again.
            tvFreeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeText)
        }
    }

    companion object {
        val TAG: String = KashaStepUpsaleBubblesFragment::class.java.simpleName
        const val TYPE: String = "filtersUpsaleBubbles"
        /**
         * Takes no arguments; all setup reads from the base class and from stepController.
         */
        fun newInstance(): KashaStepUpsaleBubblesFragment = KashaStepUpsaleBubblesFragment()
    }
}
