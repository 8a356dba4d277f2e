/*
 * This is the screen contract the filters presenter drives: a start screen, a final screen, or one
 * question with its resolved answers.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.viper.View

interface FiltersView : View {
    fun showStartScreen(startScreen: FunnelResponse.RegQuestions.StartScreen)
    fun showFinalSreen(finalScreen: FunnelResponse.RegQuestions.FinalScreen)
    fun showQuestion(question: FunnelResponse.RegQuestions.Question, answers: ArrayList<FunnelResponse.RegQuestions.Answer>)
}
