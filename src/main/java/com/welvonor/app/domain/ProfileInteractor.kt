/*
 * Loads a user profile and calls the owner-profile endpoint when userId matches the locally stored
 * owner user, or the public-profile endpoint for anyone else. checkUserType must run before
 * fetching, because getApiObservable reads isOwnerUser, which stays false until then. fetch passes
 * false to the base fetch overload when the connection is both up and fast, and otherwise uses the
 * base no-argument fetch. The other methods send likes, unlikes, unlocks and hi messages, and
 * track profile clicks.
 */
package com.welvonor.app.domain

import android.content.Context
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Connectivity
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

class ProfileInteractor @Inject constructor(
    val mApiService: ApiService,
    val mDatabaseHelper: DatabaseHelper,
    val mTrackService: TrackService,
    val mPreferencesHelper: PreferencesHelper,
    val funnelResponse: FunnelResponse,
    val mContext: Context,
    val localeHelper: LocaleHelper,
    val userSympathyService: UserSympathyService,
    @Named(TAG_PAGE_VIEW) var pageView: String? = null,
    @Named(TAG_CTX) var pageViewContext: String? = null
) : Interactor<UserResponse>() {

    companion object {
        const val TAG_PAGE_VIEW = "ProfileInteractor_PAGE_VIEW"
        const val TAG_CTX = "ProfileInteractor_CTX"
    }

    /**
     * Stays -1 until the caller sets it, and is compared against the owner's id in checkUserType.
     */
    var userId: Long = -1
    private var isOwnerUser: Boolean = false
    var eventId: Long? = null
    /**
     * The owner is read from the database once, on first access, so later changes to the stored
     * owner are not seen here.
     */
    val ownerUser: User? by lazy {
        mDatabaseHelper.getOwnerUser()
    }

    fun checkUserType(action: (isOwner: Boolean) -> Unit) {
        // A missing owner counts as not-owner, and an owner id of 42 with userId 42 gives true.
        isOwnerUser = ownerUser?.let { it.id == userId } ?: false
        action(isOwnerUser)
    }

    /**
     * The owner request sends the app locale and metric flag, while the other request sends
     * userId, eventId and pageViewContext instead.
     */
    override fun getApiObservable(): Observable<UserResponse> =
        if (isOwnerUser) {
            mApiService.getOwnerUser(localeHelper.getAppLocale(), pageView, localeHelper.isMetricSystem())
        } else {
            mApiService.getProfile(userId, eventId, pageView, pageViewContext)
        }

    override fun fetch() {
        // Both checks must pass, so a slow but connected network still takes the base fetch path.
        if (Connectivity.isConnected(mContext) && Connectivity.isConnectedFast(mContext)) {
            fetch(false)
        } else {
            super.fetch()
        }
    }

    fun getLocalSettings(action: (mPreferencesHelper: PreferencesHelper) -> Unit) =
        action.invoke(mPreferencesHelper)

    fun isStoryEnabled(): Boolean {
        // A null storiesConfig means stories are disabled.
        return funnelResponse.storiesConfig != null && funnelResponse.storiesConfig.enable
    }

    fun userLike(
        id: Long,
        completion: (Result<ResponseBody>) -> Unit,
        onPromo: (Int, Result<PromoOffer>) -> Unit
    ) {
        // When pageView is null, the like is attributed to "pageview_profile".
        userSympathyService.consumeFeatureOrShowPromo(
            UserSympathyService.Action.Like(id, pageView ?: "pageview_profile"),
            completion,
            onPromo
        )
    }

    fun unlikeUser(userId: Long, callback: Callback<ResponseBody>) {
        mApiService.unlikeUser(userId, pageView).enqueue(callback)
    }

    /**
     * Returns the call without running it, so the caller must enqueue or execute it.
     */
    fun unlockLike(id: Long): Call<ResponseBody> {
        return mApiService.unlockLike(id)
    }

    fun unlockLikeVideo(id: Long): Call<ResponseBody> {
        return mApiService.unlockLikeVideo(id)
    }

    fun sayHiToUser(userId: Long) {
        mApiService.sendHiMessage(userId).enqueue(mDefaultCallback)
    }

    fun trackUnlockClick(name: String, id: Long) {
        // The data is the map's toString, so block "bio" for user 7 becomes "{blockType=bio,
        // userId=7}", with the id also passed on its own.
        mTrackService.trackEvent("click_profile_addInformation", mapOf("blockType" to name, "userId" to id).toString(), id).enqueue(mDefaultCallback)
    }

    fun trackSubscribeClick(name: String, id: Long) {
        mTrackService.trackEvent("click_profile_activateElixir", mapOf("blockType" to name, "userId" to id).toString(), id).enqueue(mDefaultCallback)
    }

    fun trackShareClick(id: Long) {
        mTrackService.trackEvent("click_shareProfile", id).enqueue(mDefaultCallback)
    }
}
