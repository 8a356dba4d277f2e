/*
 * Moves to the question with the given id and shows the progress bar. It calls close() when the id
 * is null, matches no question, or has no answers; otherwise it preloads the images, shows the
 * question and tracks the view.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FiltersPresenter.startNextQuestion(nextQuestionId: Int?) {
    router.setFiltersProgressVisibility(true)

    if (nextQuestionId == null) {
        close()
        return
    }

    regQuestions.questions.firstOrNull {
        it.id == nextQuestionId
    }?.let { question ->
        // return the list of answers that are contained in the answerIds list of the question and avoid duplicates
        val answers = withContext(Dispatchers.IO) {
            regQuestions.answers
                .asSequence()
                .filter { answer -> question.answerIds.any { it == answer.id } }
                .distinct()
                .toList()
        }

        if (answers.isEmpty()) {
            close()
        } else {
            preloadImages(question)
            // Answers keep the order of regQuestions.answers, not the order of answerIds.
            mvpView.showQuestion(question, ArrayList(answers))
            trackPageViewStep(question.key)
        }

    } ?: close()
}
