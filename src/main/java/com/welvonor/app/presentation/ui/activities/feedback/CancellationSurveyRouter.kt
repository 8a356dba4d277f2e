/*
 * Adds the survey's step navigation to the base Router: one open method per step type, each taking
 * that step's Additional data, plus a way to open the main activity.
 */
package com.welvonor.app.presentation.ui.activities.feedback

import com.welvonor.app.data.model.pojo.feedback.CancellationSurveyQuestionResponse
import com.welvonor.app.presentation.ui.routing.Router

interface CancellationSurveyRouter : Router {
    fun openSelectStep(additional: CancellationSurveyQuestionResponse.Additional)

    fun openInputStep(additional: CancellationSurveyQuestionResponse.Additional)

    fun openDiscountStep(additional: CancellationSurveyQuestionResponse.Additional)

    fun openMainActivity()
}
