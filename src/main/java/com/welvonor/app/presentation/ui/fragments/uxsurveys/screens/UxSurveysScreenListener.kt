/*
 * Callbacks that survey screen fragments use to send answers, navigation, button state and closing
 * back to the code that hosts the survey.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys.screens

interface UxSurveysScreenListener {
    fun onSurveyCheckButtons(screenType: String, screenId: Int, nextScreenId: Int)
    fun onSelectAnswerSurvey(screenId: Int, answerId: Int? = null, text: String, isRemoveLast: Boolean)
    fun onCloseSurvey()
    fun onWelcomeDismissClick()
    fun onSurveyScreenBackClick(screenId: Int? = null)
    fun sendResult()
    fun onWelcomeStartClick(nextId: Int)
    fun updateButtonsAnswerClick(next: Int? = null, isSkippable: Boolean)
}
