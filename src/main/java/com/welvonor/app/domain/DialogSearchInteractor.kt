/*
 * Runs the dialog search and sends the actions taken on search results. Unlike the other
 * interactors here, it does not extend Interactor, but it borrows Interactor.mDefaultCallback for
 * the requests whose result it ignores. Results come back either as a raw Observable that the
 * caller schedules and subscribes to, or through lambdas after this class subscribes itself. The
 * subscriptions it makes are collected in disposable.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.dialog.DialogSearchResults
import com.welvonor.app.data.model.pojo.dialog.SearchResult
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Callback

class DialogSearchInteractor @Inject constructor(val apiService: ApiService, val trackService: TrackService, val databaseHelper: DatabaseHelper){
    /**
     * Holds every subscription made by subscribeOnLastSearchResults. It is public so the owner can
     * clear it when the screen goes away.
     */
    val disposable = CompositeDisposable()

    /**
     * Returns the request unscheduled, so the caller picks the threads and owns the subscription.
     */
    fun subscribeOnResults(query: String?): Observable<DialogSearchResults> {
        return apiService.getSearch(query)
    }

    /**
     * Sends a null query, runs the request on the io scheduler and delivers results on the main
     * thread. Only the results list from the response reaches onSuccess.
     */
    fun subscribeOnLastSearchResults(onSuccess: (ArrayList<SearchResult>) -> Unit, onError: (Throwable) -> Unit) {
        disposable.add(apiService.getSearch(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { response -> response.results }
                .subscribe({
                    onSuccess(it)
                }, {
                    onError(it)
                }))
    }

    fun deleteDialog(id: Long, type: Int) {
        apiService.deleteDialog(id, type).enqueue(Interactor.mDefaultCallback)
    }

    fun unlikeUser(id: Long, callback: Callback<ResponseBody>) {
        apiService.unlikeUser(id, "pageview_dialogSearch_unmatch").enqueue(callback)
    }

    /**
     * Reads the owner id from the database on each call rather than caching it.
     */
    fun getOwnerId() = databaseHelper.getOwnerId()

    /**
     * Makes two separate requests. First it sends an event whose JSON body holds owner_id and
     * user_id. Then it marks the user as opened from search.
     */
    fun trackOpenUser(userId: Long){
        val params = mapOf("owner_id" to getOwnerId(),
                "user_id" to userId)
        trackService.trackEvent("click_SearchUser_OpenDialog", params.toJson()).enqueue(Interactor.mDefaultCallback)
        apiService.setSearchOpen(userId).enqueue(Interactor.mDefaultCallback)
    }
}
