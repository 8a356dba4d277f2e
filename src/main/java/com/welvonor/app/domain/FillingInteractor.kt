/*
 * Loads one profile-filling step and saves the answers the user gives. keyName picks which step
 * getApiObservable requests, so set it before fetching. saveData sends a single field together
 * with its context. The middleware listener result is reduced to a success flag plus an optional
 * error for the caller.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.profile.filling.FillingProfileResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class FillingInteractor @Inject constructor(val mApiService: ApiService, val mTrackService: TrackService) : Interactor<FillingProfileResponse>() {

    var keyName: String? = null

    override fun getApiObservable(): Observable<FillingProfileResponse> {
        return mApiService.getProfileFilling(keyName)
    }

    /**
     * The body holds the key, its value and "ctx". If key is itself "ctx", the later ctx entry
     * wins, because mapOf keeps the last value for a repeated key. The action lambda receives
     * (true, null) on success and (false, error) on failure.
     */
    fun saveData(key: String, value: Any, ctx: String, action: (Boolean, ErrorResponse?) -> Unit) {
        mApiService.sendNewProfileData(mapOf(key to value, "ctx" to ctx)).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener(){

            override fun onSuccess(response: String?) {
                action(true, null)
            }

            override fun onFailure(error: ErrorResponse?) {
                action(false, error)
            }
        }))
    }
}
