/*
 * Loads notification settings from the API and caches them in preferences, and rebuilds a response
 * from those preferences as the local source through the Interactor hooks. It also sends single
 * setting changes, click tracking and the GDPR agreement as separate fire-and-forget or
 * caller-handled requests.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.settings.notifications.NotificationsResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Callback

class NotificationSettingsInteractor @Inject constructor(
    private val mApiService: ApiService,
    private val trackService: TrackService,
    private var mPreferencesHelper: PreferencesHelper,
    private val mDatabaseHelper: DatabaseHelper
) : Interactor<NotificationsResponse>() {

    override fun getApiObservable(): Observable<NotificationsResponse> {
        return mApiService.notificationSettings
    }

    override fun getDatabaseObservable(): Observable<NotificationsResponse> {
        // fromCallable defers reading preferences until subscription, so the cached value is read
        // at fetch time rather than when the observable is built.
        return Observable.fromCallable {
            NotificationsResponse().also { response ->
                response.notifications = mPreferencesHelper.notificationsSettings
            }
        }
    }

    override fun createCache(notificationsResponse: NotificationsResponse) {
        // Only the notifications field is persisted, so any other response fields are lost in the
        // local copy.
        mPreferencesHelper.notificationsSettings = notificationsResponse.notifications
    }

    fun sendNotificationParam(key: String, value: Boolean) {
        // Each toggle is sent as a one-entry map, so changing two settings means two requests.
        mApiService.sendNotificationsParams(mapOf(key to value)).enqueue(mDefaultCallback)
    }

    fun trackClickSettings(key: String, value: Boolean) {
        // The event name embeds the key and the value is sent as text, so key "sound" with true
        // gives "click_sound" with "1".
        trackService.trackEvent("click_$key", if (value) "1" else "0").enqueue(mDefaultCallback)
    }

    fun sendUserGdprAgreement(requestContent: String, requestCallback: Callback<ResponseBody>) {
        // The response goes only to the caller's callback, not to mDefaultCallback.
        mApiService.sendUserGdprAgreement(requestContent).enqueue(requestCallback)
    }

}
