/*
 * Records a quiz answer and moves the quiz on. It logs the answer to analytics and sends it to the
 * server without waiting for the reply. It then drops the question from the presenter's shared
 * questions list. On the main thread, it may queue a one-time in-app notice once no required
 * question remains, and it always shows the next card afterwards.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.viper.Interactor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CompatQuizPresenter.sendAnswer(
    question: CompatQuizQuestionsResponse.Question,
    answer: CompatQuizQuestionsResponse.Answer
) {

    analytics.trackQuestionCardAnswer(question, answer)

    apiService.sendCompatibilityQuizAnswer(question.id, answer.id)
        .enqueue(Interactor.mDefaultCallback)

    questions.remove(question)
    // remove drops only one equal entry, so the id filter also skips any leftover entry with this
    // question's id. Such a duplicate does not count as still required.
    val hasRequiredQuestions = questions
        .filter { it.id != question.id }
        .any { it.isRequired }

    withContext(Dispatchers.Main) {
        if (!hasRequiredQuestions && isNeedShowInAppAfterPassRequired) {
            inAppNotificationCenter.addJsonObject(
                InAppNotificationCenter.getCompatQuizInApp(
                    "compatibility_quiz_can_quit",
                    context.getString(R.string.compat_quiz_in_app_quiz_can_quit_title),
                    context.getString(R.string.compat_quiz_in_app_quiz_can_quit_subtitle)
                )
            )
            // Cleared so the notice is queued at most once, even when later answers also leave no
            // required question.
            isNeedShowInAppAfterPassRequired = false
        }

        showNextCard()
    }
}
