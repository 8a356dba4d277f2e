/*
 * Fetches the boost state for a page context, starts a profile boost, and sends analytics events
 * for the interactive boost screen. The setters for pageViewCtx and interactiveViewType copy each
 * value into the nested Analytic object, so the fetch and every tracking call read the same
 * values. Set them before fetching or tracking, because both default to an empty string. Results
 * arrive asynchronously, through the Interactor base for fetches and through MiddlewareResponse's
 * listener for boosts.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.interactive

import com.welvonor.app.data.model.pojo.boost.BoostResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.viper.Interactor

import io.reactivex.Observable

import javax.inject.Inject

class InteractiveBoostInteractor @Inject constructor(private val apiService: ApiService, trackService: TrackService) :
    Interactor<BoostResponse>() {

    /**
     * Built once from the injected trackService. Its context fields are kept in step only through
     * the setters below, so writing them directly on analytic would leave getApiObservable using
     * the old value.
     */
    val analytic: Analytic = Analytic(trackService)
    var pageViewCtx: String = ""
        set(value) {
            field = value
            analytic.pageViewCtx = value
        }
    var interactiveViewType: String = ""
        set(value) {
            field = value
            analytic.interactiveViewType = value
        }

    /**
     * Sends whatever pageViewCtx holds when the fetch starts, which is an empty string if it was
     * never set.
     */
    override fun getApiObservable(): Observable<BoostResponse> {
        return apiService.getBoost(pageViewCtx)
    }

    /**
     * Changes no state here. The middleware wrapper reports success or failure to callback once
     * the call completes.
     */
    fun boostMe(type: Int, subType: Long, callback: RequestListener) {
        apiService.profileBoost(type, subType).enqueue(MiddlewareResponse.getResponseListener(callback))
    }

    class Analytic(val trackService: TrackService,
                   var pageViewCtx: String = "",
                   var interactiveViewType: String = "", ) {

        fun trackPageView() {
            trackService.trackEventAndCtx(TRACK_EVENT_PAGE_VIEW, pageViewCtx).enqueue(Interactor.mDefaultCallback)
        }

        /**
         * Choice, continue, bought and failed events each send a JSON object with bundle_key and
         * boost_type, where boost_type is the current interactiveViewType.
         */
        fun trackChoice(bundleKey: String) {
            trackService.trackEvent(TRACK_EVENT_CHOICE,
                mapOf("bundle_key" to bundleKey, "boost_type" to (interactiveViewType)).toJson()).enqueue(Interactor.mDefaultCallback)
        }

        fun trackContinue(bundleKey: String) {
            trackService.trackEvent(TRACK_EVENT_CONTINUE,
                mapOf("bundle_key" to bundleKey, "boost_type" to (interactiveViewType)).toJson()).enqueue(Interactor.mDefaultCallback)
        }

        fun trackBought(bundleKey: String) {
            trackService.trackEvent(TRACK_EVENT_BOUGHT,
                mapOf("bundle_key" to bundleKey, "boost_type" to (interactiveViewType)).toJson()).enqueue(Interactor.mDefaultCallback)
        }

        fun trackBoughtFailed(bundleKey: String) {
            trackService.trackEvent(TRACK_EVENT_BOUGHT_FAILED,
                mapOf("bundle_key" to bundleKey, "boost_type" to (interactiveViewType)).toJson()).enqueue(Interactor.mDefaultCallback)
        }

        /**
         * Unlike the other events, this one has no bundle key and sends the raw view type string
         * as its payload instead of a JSON map.
         */
        fun trackBoughtCanceled() {
            trackService.trackEvent(TRACK_EVENT_BOUGHT_CANCELED, interactiveViewType).enqueue(Interactor.mDefaultCallback)
        }

        companion object {
            const val TRACK_EVENT_PAGE_VIEW = "pageview_promo_interactiveBoost"
            const val TRACK_EVENT_CHOICE = "click_promo_interactiveBoost_choice"
            const val TRACK_EVENT_CONTINUE = "click_promo_interactiveBoost_continue"
            const val TRACK_EVENT_BOUGHT = "bought_promo_interactiveBoost"
            const val TRACK_EVENT_BOUGHT_CANCELED = "bought_promo_interactiveBoost_canceled"
            const val TRACK_EVENT_BOUGHT_FAILED = "bought_promo_interactiveBoost_failed"
        }
    }

}
