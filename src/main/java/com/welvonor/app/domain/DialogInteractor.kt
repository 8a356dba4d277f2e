/*
 * Loads the dialog list one page at a time and sends the dialog-removal requests and analytics
 * events tied to the delete and unmatch menus. The paging cursor mLastTs, the page size and
 * mPageVIew are all read by getApiObservable. fetch clears the cursor for a first page, and
 * fetchMore sets it for a follow-up page. Set mPageVIew and setLimit before fetching so the
 * request built afterwards uses them. Every request except unlikeUser reports its result to the
 * shared mDefaultCallback.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Callback

class DialogInteractor @Inject constructor(internal var mDatabaseHelper: DatabaseHelper,
                                           internal var mApiService: ApiService,
                                           internal var mTrackService: TrackService,
                                           val preferenceHelper: PreferencesHelper
) : Interactor<DialogResponse>(){

    /**
     * The paging cursor for the dialog request. Null means the first page, and any other value is
     * the timestamp passed to fetchMore.
     */
    private var mLastTs: Long? = null
    /**
     * Sent with the request only when mLastTs is null, so it only goes out with a first-page
     * request.
     */
    var mPageVIew: String? = null
    private var limit: Int = DEFAULT_LIMIT

    override fun fetch(withCache: Boolean) {
        // Clears the cursor before delegating, so a refresh never continues from the last loaded
        // page.
        mLastTs = null
        super.fetch(withCache)
    }

    override fun fetch() {
        mLastTs = null
        super.fetch()
    }

    /**
     * Stores ts as the cursor before delegating, so getApiObservable can pick it up. Passing null
     * here asks for the first page again, and that request also carries mPageVIew.
     */
    fun fetchMore(ts: Long?){
        mLastTs = ts
        super.fetchMore()
    }

    fun setLimit(limit: Int){
        this.limit = limit
    }

    /**
     * Example: with the default limit, fetchMore(1700) yields getDialogs(1700, 15, null), while
     * fetch() yields getDialogs(null, 15, mPageVIew).
     */
    override fun getApiObservable(): Observable<DialogResponse> {
        // The page view is only sent with the first page
        return mApiService.getDialogs(mLastTs, limit, if (mLastTs == null) mPageVIew else null)
    }

    /**
     * The result goes to the caller's callback rather than mDefaultCallback, so the screen can
     * react when the unmatch succeeds or fails. The context string is the same name that
     * trackDialogDelShowUnmatch records.
     */
    fun unlikeUser(userId: Long, callback: Callback<ResponseBody>) {
        mApiService.unlikeUser(userId, "pageview_dialogDel_unmatch").enqueue(callback)
    }

    fun deleteDialog(userId: Long, type: Int) {
        mApiService.deleteDialog(userId, type).enqueue(mDefaultCallback)
    }

    fun trackDialogDelMenuShow(userId: Long){
        mTrackService.trackEvent("dialogDel_menu_show", userId).enqueue(mDefaultCallback)
    }
    fun trackDialogDelBlock(userId: Long){
        mTrackService.trackEvent("click_dialogDel_block", userId).enqueue(mDefaultCallback)
    }
    fun trackDialogDelUnmatch(userId: Long){
        mTrackService.trackEvent("click_dialogDel_unmatch", userId).enqueue(mDefaultCallback)
    }
    fun trackDialogDelDelete(userId: Long){
        mTrackService.trackEvent("click_dialogDel_delete", userId).enqueue(mDefaultCallback)
    }
    fun trackDialogDelShowUnmatch(userId: Long){
        mTrackService.trackEvent("pageview_dialogDel_unmatch", userId).enqueue(mDefaultCallback)
    }
    /**
     * The unmatch-dialog button events pass the unmatch page view as their context, which ties the
     * click to the screen it came from. The delete-dialog events below do the same with the delete
     * page view.
     */
    fun trackClickAcceptUnmatch(userId: Long){
        mTrackService.trackEventAndCtx("click_dialogDel_unmatch_unmatch", userId, "pageview_dialogDel_unmatch").enqueue(mDefaultCallback)
    }
    fun trackClickCancelUnmatch(userId: Long){
        mTrackService.trackEventAndCtx("click_dialogDel_unmatch_cancel", userId, "pageview_dialogDel_unmatch").enqueue(mDefaultCallback)
    }
    fun trackDialogDelShow(userId: Long){
        mTrackService.trackEvent("pageview_dialogDel_delete", userId).enqueue(mDefaultCallback)
    }
    fun trackClickAcceptDelete(userId: Long){
        mTrackService.trackEventAndCtx("click_dialogDel_delete_delete", userId, "pageview_dialogDel_delete").enqueue(mDefaultCallback)
    }
    fun trackClickCancelDelete(userId: Long){
        mTrackService.trackEventAndCtx("click_dialogDel_delete_cancel", userId, "pageview_dialogDel_delete").enqueue(mDefaultCallback)
    }

    companion object {
        /**
         * Page size used until setLimit replaces it.
         */
        const val DEFAULT_LIMIT = 15
    }
}
