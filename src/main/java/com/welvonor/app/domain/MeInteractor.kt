/*
 * Loads and updates the signed-in owner's profile for the Interactor base. getApiObservable
 * fetches the owner from the API with the app locale, the unit system and an optional page-view
 * tag. getDatabaseObservable wraps the locally stored owner user. createCache tracks the response
 * and saves it only when it validates. Stealth and VIP edit the owner user object read from
 * DatabaseHelper, so a stored owner must exist before either is called.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.ads.Ads
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MeInteractor @Inject
constructor(
    var mApiService: ApiService,
    private var mPreferencesHelper: PreferencesHelper,
    private var mTrackService: TrackService,
    private var mDatabaseHelper: DatabaseHelper,
    private val localeHelper: LocaleHelper
) : Interactor<UserResponse>() {

    // Stays null until setmPageView runs, and is sent as-is with the owner request and the avatar
    // tracking event.
    private var mPageView: String? = null

    fun getAds(): Ads? {
        return mPreferencesHelper.adsResponse
    }

    fun setmPageView(mPageView: String) {
        this.mPageView = mPageView
    }

    override fun getApiObservable(): Observable<UserResponse> {
        return mApiService.getOwnerUser(localeHelper.getAppLocale(), mPageView, localeHelper.isMetricSystem())
    }

    // The stored owner may be absent, so the wrapped response can carry a null user; it is still
    // emitted as one item.
    override fun getDatabaseObservable(): Observable<UserResponse>? {
        val user = mDatabaseHelper.getOwnerUser()
        val userResponse = UserResponse()
        userResponse.user = user
        return Observable.just(userResponse)
    }

    // The first event fires on every call, even with a null response; the second fires only when
    // the save goes ahead, so the two counts show how many responses were rejected.
    override fun createCache(userResponse: UserResponse?) {
        mTrackService.trackEventByDeviceWithData("meinteractor_create_cache_before_check",
            userResponse?.toTrack()
        ).enqueue(mDefaultCallback)
        if (userResponse != null && userResponse.validate()) {
            mTrackService.trackEventByDeviceWithData("meinteractor_create_cache_after_check",
                userResponse.toTrack()
            ).enqueue(mDefaultCallback)
            // The save runs in a launched coroutine, so createCache returns before the user is
            // written.
            oneTimeCoroutineScope { launch { mDatabaseHelper.saveOwnerUser(userResponse) } }
        }
    }

    // Throws if no owner user is stored; sets VIP expiry in epoch seconds, e.g. now 1,000,000 s
    // gives 1,000,000 + 7,200 = 1,007,200.
    fun setVip() {
        val user = mDatabaseHelper.getOwnerUser()!!
        user.vipTo = System.currentTimeMillis() / 1000 + TimeUnit.HOURS.toSeconds(2)
    }

    fun setStealth(enable: Boolean, requestListener: RequestListener) {
        mApiService.setStealthMode(if (enable) 1 else 0)
            .enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                override fun onSuccess(message: String) {
                    // The local flag changes only after the server accepts the change, and before
                    // the caller hears of success; a missing owner user throws here.
                    val user = mDatabaseHelper.getOwnerUser()!!
                    user.isStealthEnabled = enable
                    requestListener.onSuccess(message)
                }

                override fun onFailure(error: ErrorResponse) {
                    requestListener.onFailure(error)
                }
            }))
    }

    fun setAvatar(photoId: Long, requestListener: RequestListener) {
        // The tracking event is queued before the request and regardless of its outcome.
        mTrackService.trackEvent("user_avatar_set", mPageView).enqueue(mDefaultCallback)
        mApiService.setAvatar(photoId).enqueue(MiddlewareResponse.getResponseListener(requestListener))
    }

    companion object {
        const val TAG_PAGE_VIEW = "MeInteractor_PageView"
    }
}
