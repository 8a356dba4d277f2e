/*
 * Interactor for the boost screen: it loads boost data, starts a profile boost and tracks events.
 * The boost result reaches the caller's RequestListener through MiddlewareResponse. pageViewCtx is
 * shared state read by both the load and the tracking call, so it must be set before either for
 * the context to be sent.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.boost.BoostActivateResponse
import com.welvonor.app.data.model.pojo.boost.BoostResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class BoostInteractor
    @Inject constructor(private val apiService: ApiService,
                        private val trackService: TrackService) : Interactor<BoostResponse>() {

    // Null until a caller sets it, and passed unchanged to getBoost and trackEventAndCtx.
    var pageViewCtx: String? = null

    override fun getApiObservable(): Observable<BoostResponse> {
        return apiService.getBoost(pageViewCtx)
    }

    fun boostMe(callback: RequestListener) {
        apiService.profileBoost().enqueue(MiddlewareResponse.getResponseListener(callback))
    }

    fun trackEvent(event : String?){
        trackService.trackEventAndCtx(event, pageViewCtx).enqueue(mDefaultCallback)
    }
}
