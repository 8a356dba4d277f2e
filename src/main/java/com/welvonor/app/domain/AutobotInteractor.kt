/*
 * Interactor that loads the autobot support questions from ApiService and carries an Analytics
 * helper bound to the "support" screen name.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.thread.autobot.AutobotResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class AutobotInteractor @Inject
    constructor(val apiService: ApiService,
                val trackService: TrackService) : Interactor<AutobotResponse>() {

    // Built on first read, reusing the companion's screenName so all events from this interactor
    // share the "support" prefix.
    val analytics: Analytics by lazy {
        Analytics(screenName, trackService)
    }

    companion object {
       const val screenName = "support"
    }

    override fun getApiObservable(): Observable<AutobotResponse> =
            apiService.getAutobotQuestions()

}
