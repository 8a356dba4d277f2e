/*
 * Builds a screen in the Kasha flow that explains a free trial and offers a pulsing button to
 * start it. onCreateView inflates the layout, wires the back, terms and trial buttons to
 * kashaFlow, and repaints the screen in a white theme. onViewCreated then fills the trial button
 * with the trial duration of the first trial bundle and starts its pulse. Each resume sets this
 * fragment as the analytics screen and logs a page view. A tap on the trial button logs the click
 * and starts the purchase with that same bundle.
 */
package com.welvonor.app.presentation.ui.activities.kasha.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.kasha.common.BaseKashaFlowFragment
import com.welvonor.app.presentation.ui.activities.kasha.common.InfoMarker
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton

class KashaFlowInfoFragment() : BaseKashaFlowFragment(), InfoMarker {

    private lateinit var btnTrial: PulsingContinueButton
    /**
     * The first bundle whose trial flag is true, cached after the first read. If no bundle has
     * that flag, first throws NoSuchElementException; onViewCreated is where it is first read.
     */
    private val trialBundle by lazy { kashaFlow.bundles.asSequence().first { it.trial } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_kasha_step_info, container, false)

        val rootView = view.findViewById<View>(R.id.rootView)

        val ivFirstImg = view.findViewById<ImageView>(R.id.ivFirstImg)
        val tvFirstTitle = view.findViewById<TextView>(R.id.tvFirstTitle)
        val tvFirstDesc = view.findViewById<TextView>(R.id.tvFirstDesc)

        val ivSecondImg = view.findViewById<ImageView>(R.id.ivSecondImg)
        val tvSecondTitle = view.findViewById<TextView>(R.id.tvSecondTitle)
        val tvSecondDesc = view.findViewById<TextView>(R.id.tvSecondDesc)

        val ivThirdImg = view.findViewById<ImageView>(R.id.ivThirdImg)
        val tvThirdTitle = view.findViewById<TextView>(R.id.tvThirdTitle)
        val tvThirdDesc = view.findViewById<TextView>(R.id.tvThirdDesc)

        val tvScreenTitle = view.findViewById<TextView>(R.id.tvScreenTitle)
        val tvQuestionTitle = view.findViewById<TextView>(R.id.tvQuestionTitle)

        val tvFirstQuestionTitle = view.findViewById<TextView>(R.id.tvFirstQuestionTitle)
        val tvFirstQuestionDesc = view.findViewById<TextView>(R.id.tvFirstQuestionDesc)
        val tvSecondQuestionTitle = view.findViewById<TextView>(R.id.tvSecondQuestionTitle)
        val tvSecondQuestionDesc = view.findViewById<TextView>(R.id.tvSecondQuestionDesc)
        val tvThirdQuestionTitle = view.findViewById<TextView>(R.id.tvThirdQuestionTitle)
        val tvThirdQuestionDesc = view.findViewById<TextView>(R.id.tvThirdQuestionDesc)

        val btnTerms = view.findViewById<TextView>(R.id.btnTerms)
        val btnBack = view.findViewById<ImageButton>(R.id.btnBack)

        btnBack.setOnClickListener { kashaFlow.performBackClick(this) }
        btnTerms.setOnClickListener { kashaFlow.performTermsClick() }

        // Kept in a field rather than a local because onViewCreated sets its text and pulse after
        // this method returns.
        btnTrial = view.findViewById(R.id.btnTrial)
        btnTrial.setOnClickListener { onTrialButtonClick() }

        // The background is cleared here and set to white only inside the context block below, so
        // without a context it stays null.
        rootView.background = null
        ivFirstImg.setImageResource(R.drawable.ic_doubletrial_cancel_white_theme)
        ivSecondImg.setImageResource(R.drawable.ic_doubletrial_free_white_theme)
        ivThirdImg.setImageResource(R.drawable.ic_doubletrial_try_white_theme)

        // If no context is attached, none of the colours or the back icon below are applied, and
        // the views keep their layout defaults.
        context?.let { ctx ->
            val blackColor = ContextCompat.getColor(ctx, R.color.black)
            val whiteColor = ContextCompat.getColor(ctx, R.color.white)
            val grey2Color = ContextCompat.getColor(ctx, R.color.grey_2)

            btnBack.setImageResource(R.drawable.ic_arrow_back_black_24dp)
            context?.let { ctx -> btnTrial.setButtonColor(ContextCompat.getColor(ctx, R.color.ultra)) }
            btnTrial.setTextColor(whiteColor)

            rootView.setBackgroundColor(whiteColor)

            tvScreenTitle.setTextColor(blackColor)

            tvFirstTitle.setTextColor(blackColor)
            tvFirstDesc.setTextColor(grey2Color)

            tvSecondTitle.setTextColor(blackColor)
            tvSecondDesc.setTextColor(grey2Color)

            tvThirdTitle.setTextColor(blackColor)
            tvThirdDesc.setTextColor(grey2Color)

            tvQuestionTitle.setTextColor(blackColor)

            tvFirstQuestionTitle.setTextColor(blackColor)
            tvFirstQuestionDesc.setTextColor(grey2Color)

            tvSecondQuestionTitle.setTextColor(blackColor)
            tvSecondQuestionDesc.setTextColor(grey2Color)

            tvThirdQuestionTitle.setTextColor(blackColor)
            tvThirdQuestionDesc.setTextColor(grey2Color)

            btnTerms.setTextColor(grey2Color)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // trialDuration fills the placeholder in the button text's string resource, so the label
        // always matches the bundle that the click will buy.
        btnTrial.setText(getString(R.string.kasha_step_info_button_text, trialBundle.trialDuration))
        btnTrial.setAllCaps(true)

        // Starts the pulse only after the text is set, so the animation runs on the final label.
        btnTrial.playPulsAnimation()
    }

    /**
     * Runs on every resume, so coming back to this screen logs another page view. setScreen
     * precedes trackPageView so the view counts for this screen.
     */
    override fun onResume() {
        super.onResume()
        kashaFlow.analytic.screen = this
        kashaFlow.analytic.trackPageView()
    }

    private fun onTrialButtonClick() {
        // The click is logged with the same bundle that is passed to buySubscription, so analytics
        // and the purchase always refer to one bundle.
        kashaFlow.analytic.trackClickContinue(trialBundle)
        kashaFlow.buySubscription(this, trialBundle)
    }

    companion object {
        /**
         * Holds the simple class name, "KashaFlowInfoFragment", which can serve as a tag for this
         * fragment.
         */
        val TAG: String = KashaFlowInfoFragment::class.java.simpleName
    }
}
