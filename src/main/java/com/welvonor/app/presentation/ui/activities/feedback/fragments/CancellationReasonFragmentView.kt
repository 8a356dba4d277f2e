/*
 * Callbacks the survey presenter uses to toggle the loading state and deliver loaded question
 * data.
 */
package com.welvonor.app.presentation.ui.activities.feedback.fragments

import com.welvonor.app.data.model.pojo.feedback.CancellationSurveyQuestionResponse
import com.welvonor.app.viper.View

interface CancellationReasonFragmentView : View {

    fun showLoading()

    fun hideLoading()

    fun onDataLoaded(model: CancellationSurveyQuestionResponse)
}
