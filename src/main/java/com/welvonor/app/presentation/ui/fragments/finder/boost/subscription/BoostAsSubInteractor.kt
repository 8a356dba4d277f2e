/*
 * Loads the boost state for the subscription boost promo, requests a profile boost, and sends the
 * promo's analytics events. The base class's fetch draws from getApiObservable, which reads
 * pageViewCtx when it is called, so pageViewCtx must be set before fetching. Analytics wraps the
 * tracking service: page-view and choice events carry the page context, while the continue event
 * and the purchase-outcome events carry the bundle key instead.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.subscription

import com.welvonor.app.data.model.pojo.boost.BoostResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class BoostAsSubInteractor @Inject constructor(private val apiService: ApiService,
                                               private val trackService: TrackService) : Interactor<BoostResponse>() {

    /**
     * The page context sent with the boost request and with page-view and choice events; it stays
     * null until a caller sets it.
     */
    var pageViewCtx: String? = null
    val analytics = Analytics(trackService)

    override fun getApiObservable(): Observable<BoostResponse> = apiService.getBoost(pageViewCtx)

    fun boostMe(callback: RequestListener) {
        // The call is enqueued asynchronously, and the middleware listener turns its result into
        // calls on the callback.
        apiService.profileBoost().enqueue(MiddlewareResponse.getResponseListener(callback))
    }

    class Analytics(private val trackService: TrackService) {
        companion object {
            const val TRACK_EVENT_PAGE_VIEW = "pageview_promo_subBoost"
            private const val TRACK_EVENT_CHOICE = "click_promo_subBoost_choice"
            private const val TRACK_EVENT_CONTINUE = "click_promo_subBoost_continue"
            private const val TRACK_EVENT_BOUGHT_SUCCESS = "bought_promo_subBoost"
            private const val TRACK_EVENT_BOUGHT_FAILED = "bought_promo_subBoost_failed"
            private const val TRACK_EVENT_BOUGHT_CANCELED = "bought_promo_subBoost_canceled"
        }
        fun trackPageView(pageViewCtx: String?) {
            trackEvent(TRACK_EVENT_PAGE_VIEW, pageViewCtx)
        }
        fun trackChoice(pageViewCtx: String?) {
            trackEvent(TRACK_EVENT_CHOICE, pageViewCtx)
        }
        fun trackContinue(bundleKey: String?) {
            // Purchase-flow events go through trackEvent with the bundle key rather than through
            // trackEventAndCtx with the page context.
            trackService.trackEvent(TRACK_EVENT_CONTINUE, bundleKey).enqueue(Interactor.mDefaultCallback)
        }
        fun trackBoughtSuccess(bundleKey: String?) {
            trackService.trackEvent(TRACK_EVENT_BOUGHT_SUCCESS, bundleKey).enqueue(Interactor.mDefaultCallback)
        }
        fun trackBoughtFailed(bundleKey: String?) {
            trackService.trackEvent(TRACK_EVENT_BOUGHT_FAILED, bundleKey).enqueue(Interactor.mDefaultCallback)
        }
        fun trackBoughtCanceled(bundleKey: String?) {
            trackService.trackEvent(TRACK_EVENT_BOUGHT_CANCELED, bundleKey).enqueue(Interactor.mDefaultCallback)
        }
        fun trackEvent(event: String, pageViewCtx: String?) {
            trackService.trackEventAndCtx(event, pageViewCtx).enqueue(Interactor.mDefaultCallback)
        }
    }

}
