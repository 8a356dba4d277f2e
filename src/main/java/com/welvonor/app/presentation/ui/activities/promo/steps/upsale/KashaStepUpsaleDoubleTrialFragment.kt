/*
 * Builds an upsale screen offering a trial bundle, with three image-and-text rows, a pulsing trial
 * button, a close button, an optional info button and an underlined terms link. onCreateView
 * inflates the layout, and onViewCreated then binds every view and sets up the screen. The click
 * handlers pass close, continue and terms actions to the base class. Close and info button
 * placement, opacity and visibility come from stepController.kasha, and an optional white theme
 * replaces images and colors. changeCloseButtonVisibility can toggle the close button later, but
 * only after onViewCreated has bound it.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.upsale

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.promo.base.BaseUpsaleKashaFragment
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha

class KashaStepUpsaleDoubleTrialFragment : BaseUpsaleKashaFragment() {

    /**
     * All view fields are lateinit and are assigned only in onViewCreated, so reading them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: ViewGroup

    private lateinit var btnClose: ImageButton
    private lateinit var btnInfo: ImageButton

    private lateinit var tvScreenTitle: TextView

    private lateinit var ivFirstImg: ImageView
    private lateinit var tvFirstTitle: TextView
    private lateinit var tvFirstDesc: TextView

    private lateinit var ivSecondImg: ImageView
    private lateinit var tvSecondTitle: TextView
    private lateinit var tvSecondDesc: TextView

    private lateinit var ivThirdImg: ImageView
    private lateinit var tvThirdTitle: TextView
    private lateinit var tvThirdDesc: TextView

    private lateinit var btnTrial: PulsingContinueButton
    private lateinit var btnTerms: TextView


    companion object {

        val TAG: String = KashaStepUpsaleDoubleTrialFragment::class.java.simpleName

        fun newInstance() = KashaStepUpsaleDoubleTrialFragment()
    }

    /**
     * Always the base trialBundle, which may be null; this value is what the trial button hands to
     * performContinueClick.
     */
    override val selectedBundle: com.welvonor.app.data.model.pojo.user.Bundle? get() = trialBundle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_kasha_step_upsale_double_trial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view.findViewById(R.id.rootView)

        btnClose = view.findViewById(R.id.btnClose)
        btnInfo = view.findViewById(R.id.btnInfo)

        tvScreenTitle = view.findViewById(R.id.tvScreenTitle)

        ivFirstImg = view.findViewById(R.id.ivFirstImg)
        tvFirstTitle = view.findViewById(R.id.tvFirstTitle)
        tvFirstDesc = view.findViewById(R.id.tvFirstDesc)

        ivSecondImg = view.findViewById(R.id.ivSecondImg)
        tvSecondTitle = view.findViewById(R.id.tvSecondTitle)
        tvSecondDesc = view.findViewById(R.id.tvSecondDesc)

        ivThirdImg = view.findViewById(R.id.ivThirdImg)
        tvThirdTitle = view.findViewById(R.id.tvThirdTitle)
        tvThirdDesc = view.findViewById(R.id.tvThirdDesc)

        btnTrial = view.findViewById(R.id.btnTrial)
        btnTerms = view.findViewById(R.id.btnTerms)

        btnClose.setOnClickListener {
            super.performOnCloseClick()
        }

        btnTrial.setOnClickListener {
            super.performContinueClick(selectedBundle)
        }

        btnTerms.setOnClickListener {
            super.performTermsClick()
        }

        // When the info button is shown, the close button moves to the top-start corner; otherwise
        // it sits at top-end. The cast requires btnClose's parent to be a FrameLayout, or it
        // throws ClassCastException.
        if (showInfoButtonsRationale()) {
            btnInfo.visible()
            (btnClose.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.START
            btnInfo.alpha = stepController.kasha.infoButOpacityUpsale
        } else {
            btnInfo.gone()
            (btnClose.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.END
        }

        btnClose.alpha = stepController.kasha.closeButOpacityUpsale

        // The close button starts visible only if the step is skippable, does not require a
        // purchase attempt first, and has no show delay; for example, a skipButtonShowDelay of 3
        // leaves it GONE here.
        btnClose.visibility =
            if (stepController.kasha.isSkippable && !stepController.kasha.tryBuyForShowSkip && stepController.kasha.skipButtonShowDelay == 0) View.VISIBLE else View.GONE


        // Falls back to 7 when there is no trial bundle; a bundle with trialDuration 14 makes the
        // button read with 14 instead.
        val trialDays = trialBundle?.trialDuration ?: 7

        val spanString = SpannableString(btnTerms.text)
        // Underlines the whole terms text, from index 0 to its full length.
        spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
        btnTerms.text = spanString

        // The white theme applies only when a context is attached; otherwise the layout's default
        // images and colors stay.
        if (isNeedInfoWhiteTheme()) {
            context?.let { context ->

                val colorBlack = ContextCompat.getColor(context, R.color.black)
                val colorWhite = ContextCompat.getColor(context, R.color.white)
                val colorGrey = ContextCompat.getColor(context, R.color.grey_2)

                rootView.background = null

                ivFirstImg.setImageResource(R.drawable.ic_doubletrial_cancel_white_theme)
                ivSecondImg.setImageResource(R.drawable.ic_doubletrial_free_white_theme)
                ivThirdImg.setImageResource(R.drawable.ic_doubletrial_try_white_theme)

                btnClose.setImageResource(R.drawable.ic_close_trial)
                btnInfo.setImageResource(R.drawable.ic_info_contrast)

                this@KashaStepUpsaleDoubleTrialFragment.context?.let {
                    // The button fill and its pulse share the same color, so the pulse blends with
                    // the button.
                    btnTrial.setButtonColor(ContextCompat.getColor(it, R.color.ultra))
                    btnTrial.setPulsColor(ContextCompat.getColor(it, R.color.ultra))
                }

                btnTrial.setTextColor(colorWhite)
                // This white is overridden further down, where btnTerms is set to grey, so in the
                // white theme the terms link ends up grey.
                btnTerms.setTextColor(colorWhite)
                rootView.setBackgroundColor(colorWhite)

                tvScreenTitle.setTextColor(colorBlack)

                tvFirstTitle.setTextColor(colorBlack)
                tvFirstDesc.setTextColor(colorGrey)

                tvSecondTitle.setTextColor(colorBlack)
                tvSecondDesc.setTextColor(colorGrey)

                tvThirdTitle.setTextColor(colorBlack)
                tvThirdDesc.setTextColor(colorGrey)
                btnTerms.setTextColor(colorGrey)
            }
        }

        // The trial day count fills the format argument of the button string, so the shown length
        // tracks the bundle.
        btnTrial.setText(getString(R.string.kasha_step_info_button_text, trialDays))
        btnTrial.setAllCaps(true)

        // Runs after the text and colors are set, so the pulse animates the final styled button.
        btnTrial.playPulsAnimation()
    }

    /**
     * Shows the close button on true and hides it on false, overriding the initial visibility set
     * in onViewCreated.
     */
    override fun changeCloseButtonVisibility(visibility: Boolean) {
        if (visibility) btnClose.visible() else btnClose.gone()
    }
}
