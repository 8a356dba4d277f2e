/*
 * Turns one survey screen description into the fragment that shows it, by matching its type string
 * against the UxSurveysScreenType values.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys.screens

import androidx.fragment.app.Fragment
import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyResponse
import com.welvonor.app.presentation.ui.fragments.SuccessStateAnimationFragment

object UxSurveysFactoryScreen {

    /**
     * Properties read inside belong to screens. A type that matches no case returns null, so
     * callers must handle the case where no fragment comes back.
     */
    fun openScreen(surveyId: Int, screens: UxSurveyResponse.Screens, listener: UxSurveysScreenListener): Fragment? = with(screens) {
        when (type) {
            UxSurveysScreenType.WELCOME.screenType -> UxSurveysWelcomeScreenFragment.newInstance(surveyId, screens, listener)
            UxSurveysScreenType.RADIO_REDIRECT.screenType -> UxSurveyListScreenFragment.newInstance(surveyId, screens, listener)
            UxSurveysScreenType.CHECKBOX.screenType -> UxSurveyListScreenFragment.newInstance(surveyId, screens, listener)
            UxSurveysScreenType.RADIO.screenType -> UxSurveyListScreenFragment.newInstance(surveyId, screens, listener)
            UxSurveysScreenType.TEXT.screenType -> UxSurveyTextScreenFragment.newInstance(surveyId, screens, listener)

            // Before building the fragment, this reports the thanks screen to the listener, using
            // 0 for a missing id or next and an empty title when title is null. The lambda passed
            // to the animation fragment closes the survey.
            UxSurveysScreenType.THANKS.screenType -> {
                listener.onSurveyCheckButtons(type, id ?: 0, next ?: 0)
                SuccessStateAnimationFragment.newInstance(title ?: "") { listener.onCloseSurvey() }
            }
            else -> null
        }
    }
}
