/*
 * Serves the full-screen finder screen. It builds the finder request from the ids, pageview and
 * increaseRange fields. Likes and skips of a UserCard go through UserSympathyService, with a track
 * string made from the card's subInfo, while other actions call ApiService directly. Read-only
 * properties expose flags from PreferencesHelper and owner data from DatabaseHelper. The mutable
 * fields carry state between calls: fetchMore stores ids before the inherited fetchMore runs,
 * resetFilter clears them before refetching, and upFilterDistance sets increaseRange.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.AnalyticsUtilsImpl
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.ads.Ads
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import com.welvonor.app.data.model.pojo.finder.Card
import com.welvonor.app.data.model.pojo.finder.FinderResponse
import com.welvonor.app.data.model.pojo.finder.UserCard
import com.welvonor.app.data.model.pojo.payments.features.PaidFeatureResponse
import com.welvonor.app.data.model.pojo.user.SubscribeState
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody

class FullScreenFinderInteractor @Inject constructor(
    val apiService: ApiService, val preferencesHelper: PreferencesHelper,
    val databaseHelper: DatabaseHelper, val analyticsUtils: AnalyticsUtilsImpl,
    val userSympathyService: UserSympathyService
) : Interactor<FinderResponse>() {

    /**
     * Sent only while ids is null, and also used as the skip context, where null becomes an empty
     * string.
     */
    var pageview: String? = null
    var ids: String? = null
    /**
     * Stays null until upFilterDistance sets it to true. Nothing in this class sets it back, so
     * later requests from this instance keep sending true.
     */
    var increaseRange: Boolean? = null

    // The pageview is only sent when no ids are given
    override fun getApiObservable(): Observable<FinderResponse> =
        apiService.getFinder(ids, if (ids == null) pageview else null, increaseRange)

    /**
     * The ids stay stored after this call, so later requests keep sending them until clearIds
     * runs.
     */
    fun fetchMore(ids: String) {
        this.ids = ids
        super.fetchMore()
    }

    fun clearIds() {
        ids = null
    }

    fun userLike(
        user: UserCard,
        completion: (Result<ResponseBody?>) -> Unit,
        onPromo: (Int, Result<PromoOffer>) -> Unit
    ) {
        // The first-like analytics check runs on every like, before the like action is sent.
        trackFbEvent()
        user.subInfo?.takeIf { it.isNotEmpty() }?.let {
            // Two entries are joined with a dot, so tracks "a" and "b" give "a.b". One entry, or
            // three or more, use only the first entry's track.
            val track = if (it.size == 2) "${it[0].track}.${it[1].track}" else it[0].track
            userSympathyService.consumeFeatureOrShowPromo(
                UserSympathyService.Action.Like(user.id, "fullScreenFinder", track),
                completion,
                onPromo
            )
        } ?: let {
            // Runs when subInfo is null or empty, and sends the Like action without a track.
            userSympathyService.consumeFeatureOrShowPromo(
                UserSympathyService.Action.Like(user.id, "fullScreenFinder"),
                completion,
                onPromo
            )
        }
    }

    /**
     * Unlike userLike, this takes no promo callback and uses pageview as its context instead of
     * the fixed "fullScreenFinder".
     */
    fun userSkip(user: UserCard, completion: (Result<ResponseBody?>) -> Unit) {
        (pageview ?: "").let { page ->
            user.subInfo?.takeIf { it.isNotEmpty() }?.let {
                val track = if (it.size == 2) "${it[0].track}.${it[1].track}" else it[0].track
                userSympathyService.consumeFeature(
                    UserSympathyService.Action.Skipp(user.id, page, track),
                    completion
                )

            } ?: userSympathyService.consumeFeature(
                UserSympathyService.Action.Skipp(user.id, page),
                completion
            )
        }
    }

    /**
     * Tracks the event only when an ads response is stored, the first-like flag is set and the ads
     * lifetime is 0, and then calls setFBeventFirstLike.
     */
    fun trackFbEvent() {
        if (preferencesHelper.adsResponse != null) {
            if (preferencesHelper.isFBeventFirstLike) {
                if (preferencesHelper.adsResponse!!.lifetime == 0) {
                    analyticsUtils.trackFirstLikeLT0(databaseHelper.getOwnerUser()!!)
                    preferencesHelper.setFBeventFirstLike()
                }
            }
        }
    }

    fun flashbackRequest(
        id: Long,
        success: (PaidFeatureResponse) -> Unit,
        fail: (ErrorResponse) -> Unit
    ) {
        // MiddlewareResponse wraps the listener, so the caller receives either the parsed
        // PaidFeatureResponse or an ErrorResponse.
        apiService.flashbackRequest(id).enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<PaidFeatureResponse> {
            override fun onSuccess(response: PaidFeatureResponse) {
                success(response)
            }

            override fun onFailure(serverError: ErrorResponse) {
                fail(serverError)
            }
        }))
    }

    fun upFilterDistance() {
        increaseRange = true
    }

    fun resetFilter() {
        apiService.resetFilters()
            .enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<ExtendedFiltersResponse> {
                override fun onSuccess(response: ExtendedFiltersResponse) {
                    // An invalid response is not stored, but ids are still cleared and the list is
                    // refetched. An error response leaves both unchanged.
                    if (response.validate()) {
                        preferencesHelper.extendedFilterResponse = response
                    }
                    // Clearing ids first makes the refetch send pageview instead of the old ids.
                    clearIds()
                    fetch()
                }

                override fun onFailure(error: ErrorResponse) {
                }
            }))
    }

    fun sendHiMessage(userId: Long) {
        apiService.sendHiMessage(userId).enqueue(mDefaultCallback)
    }

    /**
     * Lets callers read or write PreferencesHelper directly through this interactor.
     */
    fun saveToPreference(action: (PreferencesHelper) -> Unit) {
        action.invoke(preferencesHelper)
    }

    val isFirstLike get() = preferencesHelper.isFirstLike

    val isFirstSkip get() = preferencesHelper.isFirstSkip

    val isChatRequestTooltip get() = preferencesHelper.isChatRequestTooltip

    val isFirstRollback get() = preferencesHelper.isFirstRollback

    val isFirstSession get() = preferencesHelper.isFirstSession

    val isUserVip get() = databaseHelper.isVip()

    fun adsResponse(): Ads? = preferencesHelper.adsResponse

    val finderInterstitialAdDelay get() = preferencesHelper.finderInterstitialAdDelay

    val finderInterstitialNativeAdDelay get() = preferencesHelper.finderInterstitialNativeAdDelay

    val isShowBasicTutorial get() = preferencesHelper.isShowBasicTutorial

    val isShowVerticalTutorial get() = preferencesHelper.isShowVerticalTutorial

    val ownerId get() = databaseHelper.getOwnerId()

    /**
     * The comparison ignores case, so a stored state that differs from the SUBSCRIBE value only in
     * letter case still counts as subscribed.
     */
    fun isUserSubscribed() =
        SubscribeState.SUBSCRIBE.state.equals(databaseHelper.getOwnerUser()!!.subscribeState, true)

    fun trackBadCard(card: Card) {
    }
}
