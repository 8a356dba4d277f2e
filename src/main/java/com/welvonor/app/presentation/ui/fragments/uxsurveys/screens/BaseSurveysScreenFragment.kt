/*
 * Abstract base fragment for survey screens: prepareScreen takes the screen and survey id from the
 * arguments, asks the listener to close the survey when no screen exists, and otherwise logs a
 * pageview event, while subclasses implement checkButtons.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys.screens

import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyResponse
import com.welvonor.app.data.util.toJson
import com.welvonor.app.viper.Interactor

abstract class BaseSurveysScreenFragment : BaseFragment() {

    /**
     * Can be assigned before prepareScreen runs; arguments without a "screen" entry keep this
     * value.
     */
    var screen: UxSurveyResponse.Screens? = null
    /**
     * If this is null when prepareScreen finds no screen, the close request is dropped.
     */
    var listener: UxSurveysScreenListener? = null

    fun prepareScreen() {
        // Stays 0 when the fragment has no arguments or no "survey_id" key.
        var surveyId = 0
        arguments?.let {
            // Keep the current screen when the arguments carry none
            screen = it.getParcelable<UxSurveyResponse.Screens>("screen") ?: screen
            surveyId = it.getInt("survey_id", 0)
        }
        if (screen == null) {
            listener?.onCloseSurvey()
        } else {
            when (screen?.type) {
                // Welcome screens log only the survey id; any other type, including a null type,
                // also logs the screen id and type, defaulting to 0 and "".
                UxSurveysScreenType.WELCOME.screenType -> mTrackService.trackEventAndCtx(
                    "pageview_SurveyIntroduction",
                    mapOf("survey_id" to surveyId).toJson(),
                    "hily_live_help"
                )
                    .enqueue(Interactor.mDefaultCallback)
                else -> mTrackService.trackEventAndCtx(
                    "pageview_SurveyQuestion",
                    mapOf(
                        "survey_id" to surveyId,
                        "screen_id" to (screen?.id ?: 0),
                        "screen_type" to (screen?.type ?: "")
                    ).toJson(),
                    "hily_live_help"
                )
                    .enqueue(Interactor.mDefaultCallback)
            }
        }
    }

    abstract fun checkButtons()
}
