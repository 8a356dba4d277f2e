/*
 * Supplies the cancellation survey question request from ApiService as this Interactor's data
 * source.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.feedback.CancellationSurveyQuestionResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class CancellationSurveyInteractor
    @Inject constructor(val apiService: ApiService) : Interactor<CancellationSurveyQuestionResponse>() {

    override fun getApiObservable(): Observable<CancellationSurveyQuestionResponse> =
        apiService.getCancelQuestions()
}
