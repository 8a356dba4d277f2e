/*
 * Moves the filter questionnaire forward from the current question. If the question is
 * multi-select, it uses the question's shared next id. Otherwise it uses the first selected
 * answer's next id. It then finds that question, gathers its answers on the IO dispatcher and
 * shows it. Any missing link closes the flow.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse.RegQuestions.Answer
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse.RegQuestions.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FiltersPresenter.startNextQuestion(currentQuestion: Question?, selectedAnswers: ArrayList<Answer>) {
    router.setFiltersProgressVisibility(true)
    val question = currentQuestion ?: return close()

    setProgress(question)
    // For example, answers A(next=5) and B(next=7) selected in that order lead to question 5, and
    // an empty selection closes the flow.
    val nextQuestionId = if (question.multiSelect) question.multiNextQuestionId
    else if (selectedAnswers.isNotEmpty()) selectedAnswers[0].nextQuestionId
    else return close()

    if (nextQuestionId == null) {
        close()
    } else {
        val nextQuestion = regQuestions.questions.find { it.id == nextQuestionId } ?: return close()
        // Answers referenced by the next question, without duplicates
        val answers = withContext(Dispatchers.IO) {
            // The result follows the order of regQuestions.answers, not the order of answerIds,
            // and distinct relies on Answer equality.
            regQuestions.answers.asSequence().filter { answer -> nextQuestion.answerIds.any { it == answer.id } }.distinct().toMutableList()
        }
        if (answers.isNotEmpty()) {
            preloadImages(nextQuestion)
            mvpView.showQuestion(nextQuestion, ArrayList(answers))
            trackPageViewStep(nextQuestion.key)
        } else close()
    }
}
