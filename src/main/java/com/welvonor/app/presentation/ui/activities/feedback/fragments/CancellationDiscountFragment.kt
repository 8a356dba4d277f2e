/*
 * Shows a discount offer during the cancellation survey, filled from an Additional object passed
 * in the fragment's arguments. newInstance stores that object under the "additional" key, and
 * onViewCreated reads it back, shows its header and subheader and sends its show-tracking key. The
 * buttons then clear the router's stack, finish the activity, open a terms web page or start a
 * purchase through the router. The additional field is the state all click handlers share, and it
 * stays null when no object was passed.
 */
package com.welvonor.app.presentation.ui.activities.feedback.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.feedback.CancellationSurveyQuestionResponse
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyRouter
import com.welvonor.app.presentation.ui.utils.SubscriptionConstants
import com.welvonor.app.viper.Interactor
import com.thefinestartist.finestwebview.FinestWebView
import javax.inject.Inject

class CancellationDiscountFragment : BaseFragment() {
    @Inject
    lateinit var router: CancellationSurveyRouter

    @Inject
    lateinit var trackService: TrackService

    /**
     * Set only in onViewCreated; the handlers use safe calls, so if it was never set they still
     * run and pass null keys to trackEvent.
     */
    private var additional: CancellationSurveyQuestionResponse.Additional? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_cancellation_discount, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mTitle: TextView = view.findViewById(R.id.title)
        val mSubtitle: TextView = view.findViewById(R.id.subTitle)

        // The menu icon clears the router's fragment stack, while the cancel button finishes the
        // whole activity.
        view.findViewById<View>(R.id.ic_menu).setOnClickListener { router.clearStackFragment() }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { onCancel() }
        view.findViewById<View>(R.id.terms).setOnClickListener { onTermsClick() }
        view.findViewById<View>(R.id.btnTrial).setOnClickListener { onContinue() }

        // Arguments exist only when newInstance got a non-null object, so an offer built from null
        // keeps the layout's own texts and sends no show event.
        if (arguments != null) {
            additional = arguments?.getSerializable("additional") as CancellationSurveyQuestionResponse.Additional
            if (additional != null) {
                mTitle.text = additional?.header
                mSubtitle.text = additional?.subheader

                trackService.trackEvent(additional?.trackOnShow?.key).enqueue(Interactor.mDefaultCallback)
            }
        }
    }

    private fun onCancel() {
        trackService.trackEvent(additional?.trackOnClickClose?.key).enqueue(Interactor.mDefaultCallback)

        activity?.finish()
    }

    private fun onTermsClick() {
        FinestWebView.Builder(mContext)
                .webViewJavaScriptEnabled(true)
                .webViewBuiltInZoomControls(true)
                .webViewDisplayZoomControls(true)
                .show("https://app.example/billing?apps")
    }

    private fun onContinue() {
        // A purchase needs both price and sku; if either is missing the tap does nothing and sends
        // no event.
        if (additional?.price == null
                || additional?.sku == null) {
            return
        }

        // The same context from getTrackPurchaseCtx(22) tags this click and both purchase results,
        // and 22 is also the first argument to buySubscribe.
        mTrackService.trackEventAndCtx(additional?.trackOnClickContinue?.key, SubscriptionConstants.getTrackPurchaseCtx(22)).enqueue(Interactor.mDefaultCallback)
        // Every result of the purchase sends one tracking event and then finishes the activity, so
        // the screen never stays open after a purchase attempt.
        router.buySubscribe(22, additional?.price!!.toDouble(), additional?.sku, object : RequestListener() {
            override fun onSuccess(response: String?) {
                mTrackService.trackEventAndCtx("bought_subscription_cancelReason", SubscriptionConstants.getTrackPurchaseCtx(22)).enqueue(Interactor.mDefaultCallback)
                activity?.finish()
            }

            override fun onFailure(error: ErrorResponse) {
                mTrackService.trackEventAndCtx("bought_subscription_cancelReason_failed", SubscriptionConstants.getTrackPurchaseCtx(22)).enqueue(Interactor.mDefaultCallback)
                activity?.finish()
            }

            // A purchase the user cancels is tracked with the same close key as the cancel button,
            // so tracking records the two the same way.
            override fun onCancelled() {
                trackService.trackEvent(additional?.trackOnClickClose?.key).enqueue(Interactor.mDefaultCallback)

                activity?.finish()
            }
        })
    }

    companion object {

        /**
         * A null input leaves arguments unset, which onViewCreated treats as having no offer data.
         */
        fun newInstance(additional: CancellationSurveyQuestionResponse.Additional?): CancellationDiscountFragment {
            val fragment = CancellationDiscountFragment()
            if (additional != null) {
                val args = Bundle().apply {
                    putSerializable("additional", additional)
                }

                fragment.arguments = args
            }

            return fragment
        }
    }
}
