/*
 * Shows a promo step that explains a trial offer and lets the user start the trial, open the terms
 * or go back. The base fragment supplies the trial bundle, the analytics, the step controller and
 * the continue and terms handlers, and this class only wires the views to them. The step to return
 * to comes from the arguments written by newInstance. onViewCreated builds the button label from
 * the trial length, starts its pulse and can restyle the whole screen for a white theme.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.presentation.ui.activities.promo.base.BaseKashaFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.Step
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton

class KashaStepInfoFragment : BaseKashaFragment() {

    /**
     * Continue works on the trial bundle itself, so it is null whenever the base holds no trial
     * bundle.
     */
    override val selectedBundle: Bundle?
        get() = trialBundle

    /**
     * Read lazily on first access. Falls back to RESULT_SCREEN when there are no arguments or the
     * stored value is not a Step, for example when the fragment is built without newInstance.
     */
    private val backStep: Step by lazy { arguments?.getSerializable(PARAM_TAG_BACK_STEP) as? Step ?: Step.RESULT_SCREEN }

    override val screenStep: Step get() = Step.INFO_SCREEN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? =
        inflater.inflate(R.layout.fragment_kasha_step_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rl_root = view.findViewById<ViewGroup>(R.id.rootView)
        val btnBack = view.findViewById<ImageButton>(R.id.btnBack)
        val tvScreenTitle = view.findViewById<TextView>(R.id.tvScreenTitle)
        val ivFirstImg = view.findViewById<ImageView>(R.id.ivFirstImg)
        val tvFirstTitle = view.findViewById<TextView>(R.id.tvFirstTitle)
        val tvFirstDesc = view.findViewById<TextView>(R.id.tvFirstDesc)
        val ivSecondImg = view.findViewById<ImageView>(R.id.ivSecondImg)
        val tvSecondTitle = view.findViewById<TextView>(R.id.tvSecondTitle)
        val tvSecondDesc = view.findViewById<TextView>(R.id.tvSecondDesc)
        val ivThirdImg = view.findViewById<ImageView>(R.id.ivThirdImg)
        val tvThirdTitle = view.findViewById<TextView>(R.id.tvThirdTitle)
        val tvThirdDesc = view.findViewById<TextView>(R.id.tvThirdDesc)
        val btnTrial = view.findViewById<PulsingContinueButton>(R.id.btnTrial)
        val tvQuestionTitle = view.findViewById<TextView>(R.id.tvQuestionTitle)
        val tvFirstQuestionTitle = view.findViewById<TextView>(R.id.tvFirstQuestionTitle)
        val tvFirstQuestionDesc = view.findViewById<TextView>(R.id.tvFirstQuestionDesc)
        val tvSecondQuestionTitle = view.findViewById<TextView>(R.id.tvSecondQuestionTitle)
        val tvSecondQuestionDesc = view.findViewById<TextView>(R.id.tvSecondQuestionDesc)
        val tvThirdQuestionTitle = view.findViewById<TextView>(R.id.tvThirdQuestionTitle)
        val tvThirdQuestionDesc = view.findViewById<TextView>(R.id.tvThirdQuestionDesc)
        val btnTerms = view.findViewById<TextView>(R.id.btnTerms)

        btnBack.setOnClickListener { onCloseClick() }
        // Passes selectedBundle, which is trialBundle, so the bundle acted on matches the one
        // whose duration labels the button.
        btnTrial.setOnClickListener { super.performContinueClick(selectedBundle) }
        btnTerms.setOnClickListener { super.performTermsClick() }
        // With no trial bundle the label still gets a number: a null trialBundle yields 7, which
        // fills the format argument of kasha_step_info_button_text.
        val trialDuration = trialBundle?.trialDuration ?: 7
        btnTrial.setText(getString(R.string.kasha_step_info_button_text, trialDuration))
        btnTrial.setAllCaps(true)
        btnTrial.playPulsAnimation()

        // The three image swaps happen even when there is no context. The colours below are
        // applied only inside the context block, since resolving them needs a Context.
        if (isNeedInfoWhiteTheme()) {
            // Clears the layout background first. The block below then paints it plain white when
            // a context is present.
            rl_root.background = null
            ivFirstImg.setImageResource(R.drawable.ic_doubletrial_cancel_white_theme)
            ivSecondImg.setImageResource(R.drawable.ic_doubletrial_free_white_theme)
            ivThirdImg.setImageResource(R.drawable.ic_doubletrial_try_white_theme)
            getContext()?.run {
                val colorBlack = ContextCompat.getColor(this, R.color.black)
                val colorWhite = ContextCompat.getColor(this, R.color.white)
                val colorGrey = ContextCompat.getColor(this, R.color.grey_2)
                btnBack.setImageResource(R.drawable.ic_arrow_back_black_24dp)
                val ultraColor = ContextCompat.getColor(this, R.color.ultra)
                if (getContext() != null) {
                    btnTrial.setButtonColor(ultraColor)
                }
                if (getContext() != null) {
                    btnTrial.setPulsColor(ultraColor)
                }
                // Colour roles are black for titles, grey for descriptions and the terms link, and
                // white text on the ultra button and pulse.
                btnTrial.setTextColor(colorWhite)
                rl_root.setBackgroundColor(colorWhite)
                tvScreenTitle.setTextColor(colorBlack)
                tvFirstTitle.setTextColor(colorBlack)
                tvFirstDesc.setTextColor(colorGrey)
                tvSecondTitle.setTextColor(colorBlack)
                tvSecondDesc.setTextColor(colorGrey)
                tvThirdTitle.setTextColor(colorBlack)
                tvThirdDesc.setTextColor(colorGrey)
                tvQuestionTitle.setTextColor(colorBlack)
                tvFirstQuestionTitle.setTextColor(colorBlack)
                tvFirstQuestionDesc.setTextColor(colorGrey)
                tvSecondQuestionTitle.setTextColor(colorBlack)
                tvSecondQuestionDesc.setTextColor(colorGrey)
                tvThirdQuestionTitle.setTextColor(colorBlack)
                tvThirdQuestionDesc.setTextColor(colorGrey)
                btnTerms.setTextColor(colorGrey)
            }
        }
    }

    /**
     * Logs the back click, then jumps to the step given at creation rather than simply popping one
     * step. Always returns true.
     */
    override fun onCloseClick(): Boolean {
        analytics.trackClickBack()
        stepController.goBackToStep(backStep)
        return true
    }

    /**
     * This is the only override here that marks the info screen as having no following screen.
     */
    override fun isHasNextScreen(): Boolean = false

    companion object {

        /**
         * Simple class name, usable as a fragment tag.
         */
        val TAG: String = KashaStepInfoFragment::class.java.simpleName

        const val PARAM_TAG_BACK_STEP = "PARAM_TAG_BACK_STEP"

        /**
         * Stores backStep as a Serializable under PARAM_TAG_BACK_STEP, where the lazy backStep
         * reads it. Because it lives in the fragment arguments, Android keeps it when it
         * re-creates the fragment.
         */
        fun newInstance(backStep: Step): KashaStepInfoFragment {
            val fragment = KashaStepInfoFragment()

            val args = android.os.Bundle()
            args.putSerializable(PARAM_TAG_BACK_STEP, backStep)
            fragment.arguments = args

            return fragment
        }
    }
}
