/*
 * Estimates the remaining path from the current question by following each question's
 * next-question link, then moves the filter progress an equal share toward the maximum.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FiltersPresenter.setProgress(currentQuestion: FunnelResponse.RegQuestions.Question) {
    val progress = withContext(Dispatchers.IO) {
        val progressQueue = arrayListOf(currentQuestion)

        // The listed item is not used, because the queue starts with currentQuestion and never
        // empties; each pass only extends the path from its last question, so the path holds at
        // most the list size plus one.
        regQuestions.questions.forEach { listedQuestion ->
            when (val question = progressQueue.lastOrNull()) {
                null -> {
                    progressQueue.add(listedQuestion)
                }
                else -> {
                    if (question.multiSelect) {
                        regQuestions.questions.firstOrNull {
                            it.id == question.multiNextQuestionId
                        }?.let {
                            progressQueue.add(it)
                        }
                    } else {
                        // For a single-select question, the first answer in regQuestions.answers
                        // that belongs to it decides the next question.
                        regQuestions.answers.firstOrNull {
                            question.answerIds.contains(it.id)
                        }?.let { answer ->
                            regQuestions.questions.find {
                                it.id == answer.nextQuestionId
                            }?.let {
                                progressQueue.add(it)
                            }
                        }
                    }
                }
            }
        }

        val currentProgress = router.getCurrentProgress()
        // For example, with current progress 40, max 100 and a three-question path, 40 + 60 / 3
        // gives 60.
        val progress = currentProgress + (router.getMaxProgress() - currentProgress)/progressQueue.size

        progress
    }
    router.setProgressForFilter(progress)
}
