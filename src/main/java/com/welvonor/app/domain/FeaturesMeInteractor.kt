/*
 * Loads the current user's features screen data and records its analytics. The page-view event
 * carries the context held in ctx. The buy-click events use the features page view as their
 * context. A generic event method converts an integer purchase context through
 * SubscriptionConstants.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.features.FeaturesResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.utils.SubscriptionConstants
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class FeaturesMeInteractor @Inject constructor(private val apiService: ApiService, val trackService: TrackService) : Interactor<FeaturesResponse>() {

    /**
     * The context for the page-view event. Set it before trackPageView is called.
     */
    var ctx: String? = null

    override fun getApiObservable(): Observable<FeaturesResponse> {
        return apiService.getMeFeatures()
    }

    fun trackPageView(state: String?){
        // The subscription state is sent as JSON under subscribeState, for example
        // {"subscribeState":"active"} when state is "active".
        trackService.trackEventAndCtx("pageview_myFeatures",
                mapOf("subscribeState" to state).toJson(),
                ctx).enqueue(mDefaultCallback)
    }

    fun trackMoreBuy(type: String?){
        // Renames only chat_request to chatRequest and passes every other type through unchanged.
        // For example, "chat_request" gives click_chatRequest_buy and "boost" gives
        // click_boost_buy. A null type gives click_null_buy.
        val trackType = if (type == "chat_request") "chatRequest" else type
        trackService.trackEventAndCtx("click_${trackType}_buy",
                "pageview_myFeatures").enqueue(mDefaultCallback)
    }

    fun trackEventAndCtx(action: String?, context: Int){
        trackService.trackEventAndCtx(action, SubscriptionConstants.getTrackPurchaseCtx(context)).enqueue(mDefaultCallback)
    }
}
