/*
 * Shows an upsell screen offering a trial or VIP subscription and sends every button press to the
 * base fragment's handlers. In onViewCreated it finds the views, wires their clicks, then sets
 * visibility and text from stepController.kasha, the funnel settings and the trial-SKU check. The
 * steps run in a fixed order, so later steps overwrite earlier ones: the kasha type can override
 * the close button's visibility, and the trial-SKU branch replaces the subtitle. The base fragment
 * can show or hide the close button later through changeCloseButtonVisibility.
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
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.promo.base.BaseUpsaleKashaFragment
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha

class KashaStepUpsaleFeaturesFragment : BaseUpsaleKashaFragment() {
    /**
     * Assigned in onViewCreated; changeCloseButtonVisibility reads it, so calling that method
     * before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var btnClose: ImageButton

    /**
     * Continue always buys the inherited trialBundle property, not the local trialBundle declared
     * in onViewCreated.
     */
    override val selectedBundle: com.welvonor.app.data.model.pojo.user.Bundle?
        get() {
            return trialBundle
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_kasha_step_upsale_features, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnClose = view.findViewById(R.id.btnClose)

        val btnTrial = view.findViewById<PulsingContinueButton>(R.id.btnTrial)
        val btnTerms = view.findViewById<TextView>(R.id.btnTerms)

        val tvCRDescription = view.findViewById<TextView>(R.id.tvCRDescription)
        val tvSubtitle = view.findViewById<TextView>(R.id.tvSubtitle)

        val imhKashaFree = view.findViewById<ImageView>(R.id.imh_kasha_free)

        val btnInfo = view.findViewById<View>(R.id.btnInfo)
        val btnCancel = view.findViewById<View>(R.id.btnCancel)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvFreeText = view.findViewById<TextView>(R.id.tvFreeText)

        btnInfo.setOnClickListener {
            super.performInfoClick()
        }

        btnClose.setOnClickListener {
            super.performOnCloseClick()
        }

        btnTrial.setOnClickListener {
            performContinueClick(selectedBundle)
        }

        btnCancel.setOnClickListener {
            super.performDontNeedClick()
        }

        btnTerms.setOnClickListener {
            super.performTermsClick()
        }

        // The close button moves to the top-start corner when the info button is shown, and to the
        // top-end corner otherwise.
        if (showInfoButtonsRationale()) {
            btnInfo.visible()

            val params = btnClose.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP or Gravity.START
            btnInfo.alpha = stepController.kasha.infoButOpacityUpsale
        } else {
            btnInfo.gone()

            val params = btnClose.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP or Gravity.END
        }

        // Visible only when the step is skippable, tryBuyForShowSkip is false and
        // skipButtonShowDelay is exactly 0; any delay hides it at first.
        btnClose.alpha = stepController.kasha.closeButOpacityUpsale
        btnClose.visibility =
            if (stepController.kasha.isSkippable && !stepController.kasha.tryBuyForShowSkip && stepController.kasha.skipButtonShowDelay == 0
            ) View.VISIBLE else View.GONE

        //configure Real finder
        if (mPreferencesHelper.funnelSettings.realFinder) {
            tvCRDescription.text = getString(
                R.string.kasha_step_upsale_send_messages_before_the_match_split
            )
        } else {
            tvCRDescription.text =
                getString(R.string.kasha_step_upsale_send_messages_before_the_match)
        }

        // This local hides the inherited property of the same name and is used only to fill in the
        // subtitle.
        val trialBundle = stepController.kasha.bundles
            ?.firstOrNull { it.trial }

        // If there is no trial bundle, or its trialDuration is null, the format gets 7; a bundle
        // with trialDuration 3 gives 3.
        tvSubtitle.text =
            String.format(
                getString(R.string.kasha_step_upsale_you_can_start_free_trial),
                trialBundle?.trialDuration ?: 7
            )

        // Runs after the visibility rule above, so these two types override it; any other type
        // keeps the result computed earlier.
        when (stepController.kasha.type) {
            KASHA_TYPE_FILTERS_UPSALE_FEATURES -> {
                btnClose.gone()
                btnCancel.visible()
            }
            KASHA_TYPE_FILTERS_UPSALE_FEATURES_CLOSE -> {
                btnClose.visible()
                btnCancel.gone()
            }
        }

        // Underlines the whole terms label, from index 0 to its length.
        val content = SpannableString(btnTerms.text)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        btnTerms.text = content

        // Runs after the subtitle is formatted, so for a trial SKU the VIP subtitle replaces the
        // trial-duration text, along with the image, title and button label.
        if (stepController.checkTrialSku()) {
            imhKashaFree.setImageResource(R.drawable.ic_img_kasha_become_vip)
            tvFreeText.text = resources.getString(R.string.kasha_step_upsale_become_vip)
            tvTitle.text =
                resources.getString(R.string.kasha_step_upsale_become_more_popular)
            tvSubtitle.text =
                resources.getString(R.string.kasha_step_upsale_full_benefits)
            btnTrial.setText(
                resources.getString(R.string.kasha_step_upsale_activate_elixir_btn))
        }

        // The pulse animation plays only when isNeedPulsButton() says so; the button is enabled
        // either way.
        btnTrial.isEnabled = true
        if (isNeedPulsButton()) {
            btnTrial.playPulsAnimation()
        }
    }

    /**
     * The base fragment calls this to show or hide the close button after setup, overriding the
     * visibility chosen in onViewCreated.
     */
    override fun changeCloseButtonVisibility(visibility: Boolean) {
        if (visibility) {
            btnClose.visible()
        } else {
            btnClose.gone()
        }
    }

    companion object {
        val TAG: String = KashaStepUpsaleFeaturesFragment::class.java.simpleName

        /**
         * onViewCreated compares these values with stepController.kasha.type to choose between the
         * cancel button and the close button.
         */
        const val KASHA_TYPE_FILTERS_UPSALE_FEATURES = "filtersUpsaleFeatures"
        const val KASHA_TYPE_FILTERS_UPSALE_FEATURES_CLOSE = "filtersUpsaleFeaturesClose"

        fun newInstance(): KashaStepUpsaleFeaturesFragment {
            return KashaStepUpsaleFeaturesFragment()
        }
    }
}
