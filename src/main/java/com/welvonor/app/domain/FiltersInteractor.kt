/*
 * Loads the extended filter settings and saves or clears them. It also owns a lazily built
 * analytics helper for the filter page. usesMetricSystem is read by getApiObservable, so set it
 * before fetching. sendFilter and clearFilterGroup wrap the caller's listener with
 * MiddlewareResponse, so the middleware handles the response before the listener is called.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class FiltersInteractor @Inject constructor(private val apiService: ApiService, private val trackService: TrackService) : Interactor<ExtendedFiltersResponse>(){

    /**
     * Built on first use and then shared, so every event comes from one helper tied to the
     * pageview_filter name.
     */
    val analytics by lazy {
        Analityc("pageview_filter", trackService)
    }

    var usesMetricSystem = false

    override fun getApiObservable(): Observable<ExtendedFiltersResponse> {
        // The filter page-view name is passed in two argument positions.
        return apiService.getFilters("pageview_filter", "pageview_filter", usesMetricSystem)
    }

    fun sendFilter(params: HashMap<String, Any>, requestListener: RequestListener) {
        apiService.saveFilter(params).enqueue(MiddlewareResponse.getResponseListener(requestListener))
    }

    /**
     * The key defaults to null. The listener receives the filters response returned by the clear
     * request.
     */
    fun clearFilterGroup(key: String? = null, requestListener: RequestModelListener<ExtendedFiltersResponse>) {
        apiService.clearFilterGroup(key).enqueue(MiddlewareResponse.getResponseListener(requestListener))
    }

    /**
     * Event helper bound to one page-view name. trackPageView sends that name, trackClickFilter
     * prefixes the key, for example price gives click_filter_price, and trackSendFilters attaches
     * the given data to sympathy_filters_set. All three report to Interactor.mDefaultCallback.
     */
    class Analityc(val pageView: String, val trackService: TrackService) {
        fun trackPageView() = trackService.trackEvent(pageView).enqueue(Interactor.mDefaultCallback)
        fun trackClickFilter(key: String) = trackService.trackEvent("click_filter_$key").enqueue(Interactor.mDefaultCallback)
        fun trackSendFilters(data: String) = trackService.trackEvent("sympathy_filters_set", data).enqueue(Interactor.mDefaultCallback)
    }
}
