/*
 * Shows a trial info screen inside a dynamic promo parent fragment. It inflates a step-info
 * layout, recolors it for a white theme, and sends button clicks to the parent's presenter. The
 * purchase bundle comes in through the arguments set by newInstance and is passed to the listener
 * each time the view is created. When the parent is not a DynamicPromoFragment the listener is
 * null, so clicks only track an event or do nothing. The pulse animation started in onViewCreated
 * is stopped in onDestroyView.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.presentation.ui.activities.kasha.info.KashaFlowInfoFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoView
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.viper.Interactor

import org.jetbrains.anko.support.v4.withArguments

class PromoInfoFragment : BaseFragment() {

    private lateinit var btnTrial: PulsingContinueButton

    /**
     * The cast throws if the arguments are missing or lack KEY_BUNDLE, so the fragment must be
     * created through newInstance.
     */
    private val trialBundle: PurchaseBundle by lazy {
        arguments?.get(KEY_BUNDLE) as PurchaseBundle
    }

    /**
     * Worked out once on first access and then cached, so a later change of parent fragment is not
     * seen.
     */
    private val promoListener: DynamicPromoView.PromoListener? by lazy {
        parentFragment.let {
            when (it) {
                is DynamicPromoFragment -> it.presenter
                else -> null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kasha_step_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background is cleared here and set to white again further down.
        view.findViewById<View>(R.id.rootView).background = null
        view.findViewById<ImageView>(R.id.ivFirstImg).setImageResource(R.drawable.ic_doubletrial_cancel_white_theme)
        view.findViewById<ImageView>(R.id.ivSecondImg).setImageResource(R.drawable.ic_doubletrial_free_white_theme)
        view.findViewById<ImageView>(R.id.ivThirdImg).setImageResource(R.drawable.ic_doubletrial_try_white_theme)

        // Kept in a field because onDestroyView must stop its pulse animation.
        btnTrial = view.findViewById<PulsingContinueButton>(R.id.btnTrial).also {
            it.setOnClickListener {
                promoListener?.onClickContinueButton()
            }
        }

        view.findViewById<TextView>(R.id.btnTerms).also {
            it.setOnClickListener {
                promoListener?.onTermsClick()
            }
        }
        // The back arrow and onCloseClick both go through onBackButtonClick, so they track the
        // same event.
        view.findViewById<ImageView>(R.id.btnBack).also {
            it.setOnClickListener {
                onBackButtonClick()
            }
        }

        val context = requireContext()
        val colorBlack = ContextCompat.getColor(context, R.color.black)
        val colorWhite = ContextCompat.getColor(context, R.color.white)
        val colorGrey2 = ContextCompat.getColor(context, R.color.grey_2)

        // Swaps in a dark arrow so that it shows against the white background set below.
        view.findViewById<ImageView>(R.id.btnBack).setImageResource(R.drawable.ic_arrow_back_black_24dp)

        btnTrial.also {
            it.setButtonColor(ContextCompat.getColor(context, R.color.ultra))
            it.setPulsColor(ContextCompat.getColor(context, R.color.ultra))
            it.setTextColor(colorWhite)
        }

        view.findViewById<View>(R.id.rootView).setBackgroundColor(colorWhite)

        view.findViewById<TextView>(R.id.tvScreenTitle).setTextColor(colorBlack)
        view.findViewById<TextView>(R.id.tvFirstTitle).setTextColor(colorBlack)
        view.findViewById<TextView>(R.id.tvFirstDesc).setTextColor(colorGrey2)
        view.findViewById<TextView>(R.id.tvSecondTitle).setTextColor(colorBlack)
        view.findViewById<TextView>(R.id.tvSecondDesc).setTextColor(colorGrey2)
        view.findViewById<TextView>(R.id.tvThirdTitle).setTextColor(colorBlack)
        view.findViewById<TextView>(R.id.tvThirdDesc).setTextColor(colorGrey2)
        view.findViewById<TextView>(R.id.tvQuestionTitle).setTextColor(colorBlack)
        view.findViewById<TextView>(R.id.tvFirstQuestionTitle).setTextColor(colorBlack)
        view.findViewById<TextView>(R.id.tvFirstQuestionDesc).setTextColor(colorGrey2)
        view.findViewById<TextView>(R.id.tvSecondQuestionTitle).setTextColor(colorBlack)
        view.findViewById<TextView>(R.id.tvSecondQuestionDesc).setTextColor(colorGrey2)
        view.findViewById<TextView>(R.id.tvThirdQuestionTitle).setTextColor(colorBlack)
        view.findViewById<TextView>(R.id.tvThirdQuestionDesc).setTextColor(colorGrey2)
        view.findViewById<TextView>(R.id.btnTerms).setTextColor(colorGrey2)

        // The tracking call is queued with the shared default callback, and its result does not
        // change the screen.
        mTrackService.trackEvent("pageview_kasha_timerInfo")
                .enqueue(Interactor.mDefaultCallback)

        // Reports the bundle from the arguments as the preselected one.
        promoListener?.onBundleSelectOnStart(trialBundle)

        // Takes the first info feature whose trial flag is true. first throws if no feature
        // matches. A null listener, offer or feature list gives null, and that null is then passed
        // to the button text format.
        val trialDuration = promoListener?.promoOffer
                ?.infoFeatures
                ?.asSequence()
                ?.first { it.trial == true }
                ?.trialDuration

        btnTrial.setText(getString(R.string.kasha_step_info_button_text, trialDuration))
        btnTrial.setAllCaps(true)
        btnTrial.playPulsAnimation()
    }

    /**
     * Stops the pulse before the view is torn down, so the animation does not outlive the view.
     */
    override fun onDestroyView() {
        btnTrial.stopPulsAnimation()
        super.onDestroyView()
    }

    /**
     * Closing takes the same path as the back arrow, and the method then returns true.
     */
    override fun onCloseClick(): Boolean {
        onBackButtonClick()
        return true
    }

    private fun onBackButtonClick() {
        mTrackService.trackEvent("click_kasha_timerInfo_back")
                .enqueue(Interactor.mDefaultCallback)
        promoListener?.onBackClick()
    }

    companion object {
        val TAG: String = KashaFlowInfoFragment::class.java.simpleName
        /**
         * The key under which newInstance stores the bundle and from which trialBundle reads it.
         */
        private const val KEY_BUNDLE = "bndl"

        /**
         * The PurchaseBundle is put into the arguments by withArguments, so its type must be one a
         * Bundle can hold.
         */
        fun newInstance(bundle: PurchaseBundle): PromoInfoFragment {
            return PromoInfoFragment().withArguments(
                    KEY_BUNDLE to bundle
            )
        }
    }
}
