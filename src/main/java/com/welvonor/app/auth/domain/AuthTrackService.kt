/*
 * Sends analytics events through TrackService without waiting on their results. While byDevice is
 * true it uses the per-device endpoints, and otherwise the plain ones. Every call is enqueued with
 * the shared default callback from Interactor.
 */
package com.welvonor.app.auth.domain

import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Callback

@Singleton
class AuthTrackService @Inject constructor(
    val trackService: TrackService,
) {
    var byDevice = true

    private val defaultCallback: Callback<ResponseBody> = Interactor.mDefaultCallback

    fun trackPageView(pv: String, data: String? = null) {
        if (byDevice) {
            trackService.trackEventByDeviceWithData(pv, data).enqueue(defaultCallback)
        } else {
            trackService.trackEvent(pv, data).enqueue(defaultCallback)
        }
    }

    fun trackClick(screen: String, event: String? = null, data: String? = null, ctx: String? = null) {
        // The event name is built from the screen and the optional event. For example, screen
        // "home" with event "play" gives "click_home_play", and without an event it gives
        // "click_home".
        val pv = if (event == null) {
            "click_$screen"
        } else {
            "click_${screen}_$event"
        }
        if (byDevice) {
            trackService.trackEventByDeviceWithData(pv, data, ctx).enqueue(defaultCallback)
        } else {
            trackService.trackEventAndCtx(pv, data, ctx).enqueue(defaultCallback)
        }
    }
}
