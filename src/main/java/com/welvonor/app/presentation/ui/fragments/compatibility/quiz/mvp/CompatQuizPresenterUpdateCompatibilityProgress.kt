/*
 * Fetches a user's compatibility quiz result in the background, and the function returns as soon
 * as the request is queued. On success it logs the value, stores it as the presenter's
 * resultResponse and passes it to the view on the main thread. A null body or a failed request
 * shows the same error toast.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.compabality.CompatibilityQuizResultResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CompatQuizPresenter.updateCompatibilityProgress(
    userId: Long
) {

    apiService.getCompatibilityQuizResult(userId).enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<CompatibilityQuizResultResponse?> {

        override fun onSuccess(responseModel: CompatibilityQuizResultResponse?) {
            if (responseModel == null) {
                showErrorToast(R.string.compat_quiz_error_empty_quiz_result)
                return
            }

            analytics.trackPageViewResultCard(responseModel.value, userId)

            // Stored before the view update is posted, so the result is already held when the card
            // redraws.
            resultResponse = responseModel
            launch(Dispatchers.Main) {
                mvpView?.updateResultCardProgress(responseModel)
            }

        }

        override fun onFailure(errorResponse: ErrorResponse?) {
            showErrorToast(R.string.compat_quiz_error_empty_quiz_result)
        }
    }))
}
