/*
 * Provides the counters request as this Interactor's observable and can mark all center events
 * read. That second request is enqueued with the default callback, so callers never see its
 * result.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.counters.CountersResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class CountersInteractor @Inject
    constructor(internal var mApiService: ApiService) : Interactor<CountersResponse>() {

    override fun getApiObservable(): Observable<CountersResponse> {
        return mApiService.counters
    }

    fun updateReadAll() {
        mApiService.readAllCenterEvents().enqueue(mDefaultCallback)
    }
}
