/*
 * Declares, without implementing, what a filters funnel controller must offer: tracking calls for
 * the start, step and final screens, image preloading for a question, and advancing either from a
 * question plus its chosen answers or from a nullable next-question id. It also declares exits to
 * other screens.
 */
package com.welvonor.app.presentation.ui.activities.filters

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha

import java.util.ArrayList

interface FilterController {

    fun trackPageViewStartScreen()

    fun trackPageViewStep(filterStepName: String)

    fun trackContinueStartScreen()

    fun trackContinueStep(filterStepName: String, data: String)

    fun trackPageViewFinalScreen()

    fun initStartScreen()

    fun openNeedScreen()

    fun preloadImages(currentQuestion: FunnelResponse.RegQuestions.Question)

    fun startNextQuestion(currentQuestion: FunnelResponse.RegQuestions.Question, answers: ArrayList<FunnelResponse.RegQuestions.Answer>)

    fun startNextQuestion(nextQuestionId: Int?)

    fun proceedFinalStepData(currentDelay: Long)

    fun openKasha(kasha: GlobalKasha)

    fun openMainActivity()
}
