/*
 * Backs the notification center screens. getApiObservable builds a paged center request from the
 * mutable fields lastId, read, type and filter, which callers set before loading. For the matches
 * tab it switches to a filtered endpoint when the funnel response enables separation. The other
 * methods hand single actions such as like, unlock, delete and read to ApiService or
 * UserSympathyService. They either return the Call for the caller to run or enqueue it with the
 * default callback.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.notificationcenter.CenterResponse
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call

class CenterInteractor @Inject constructor(
    val mApiService: ApiService,
    val mTrackService: TrackService,
    val mDatabaseHelper: DatabaseHelper,
    val funnelResponse: FunnelResponse,
    val userSympathyService: UserSympathyService,
) : Interactor<CenterResponse>() {

    var lastId: Long? = null

    var read = 0

    var type = CommonCenterFragment.CenterScreenType.ALL

    /**
     * Sent only with the filtered matches request and ignored otherwise; it defaults to the
     * no-dialog value.
     */
    var filter = MATCHES_NO_DIALOGS

    override fun getApiObservable(): Observable<CenterResponse> {
        // Both conditions must hold. For example, type MATCHES with centerMatchesSeparation false
        // still goes to getCenter, and filter is dropped.
        return if (type == CommonCenterFragment.CenterScreenType.MATCHES && funnelResponse.centerMatchesSeparation) {
            mApiService.getFilteredCenter(type.type, read, lastId, filter)
        } else {
            mApiService.getCenter(type.type, read, lastId)
        }
    }

    /**
     * Results come back through completion, or through onPromo with an Int and a promo offer, as
     * UserSympathyService decides.
     */
    fun likeSympathy(id: Long, pageView: String, completion: (Result<ResponseBody>) -> Unit, onPromo: (Int, Result<PromoOffer>) -> Unit) {
        userSympathyService.consumeFeatureOrShowPromo(
            UserSympathyService.Action.Like(id, pageView),
            completion,
            onPromo
        )
    }

    fun isOwnerVip(): Boolean {
        return mDatabaseHelper.isVip()
    }

    fun unlockLike(id: Long): Call<ResponseBody> {
        return mApiService.unlockLike(id)
    }

    fun unlockLikeVideo(id: Long): Call<ResponseBody> {
        return mApiService.unlockLikeVideo(id)
    }

    /**
     * Lends the TrackService to the caller's lambda, so each caller picks its own tracking call.
     */
    fun track(action: (TrackService) -> Unit) {
        action(mTrackService)
    }

    fun deleteEvent(id: Long): Call<ResponseBody> {
        return mApiService.deleteEvent(id)
    }

    fun hideHintUblurred(): Call<ResponseBody> {
        return mApiService.hideHintUnblurred()
    }

    /**
     * Nothing is returned; the result goes only to mDefaultCallback.
     */
    fun readEvent(id: Long) {
        mApiService.readCenterEvent(id).enqueue(mDefaultCallback)
    }

    companion object {
        const val MATCHES_NO_DIALOGS = "no_dialog"
        const val MATCHES_WITH_DIALOGS = "with_dialog"
    }
}
