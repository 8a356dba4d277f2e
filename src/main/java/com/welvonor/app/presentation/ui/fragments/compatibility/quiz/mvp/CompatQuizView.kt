/*
 * Sets out what the quiz presenter can ask its screen to do: show a question, result or notify
 * card, update progress, open the result screen or settings, and animate closing. Each card gets a
 * CardActionListener, and every user choice comes back as one CardAction value. This lets the
 * presenter handle all card input through one onAction call.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp

import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import com.welvonor.app.data.model.pojo.compabality.CompatibilityQuizResultResponse
import com.welvonor.app.viper.View

interface CompatQuizView : View {

    fun showQuestionCard(
        question: CompatQuizQuestionsResponse.Question,
        questionNumber: Int,
        questionTotalCount: Int,
        actionListener: CardActionListener
    )
    fun showResultCard(actionListener: CardActionListener)
    /**
     * Called from updateCompatibilityProgress with the freshly fetched result.
     */
    fun updateResultCardProgress(resultResponse: CompatibilityQuizResultResponse)
    fun showNotifyCard(isPushEnabled: Boolean, actionListener: CardActionListener)

    fun showResultScreen(compatibilityQuizResultResponse: CompatibilityQuizResultResponse)

    fun playCloseAnimation(onAnimationEnd: () -> Unit)
    fun openAppNotificationSettingsScreen()
    fun requestFocusAfterShowDialog()

    interface CardActionListener {
        fun onAction(action: CardAction)
    }

    sealed class CardAction {
        /**
         * The question may be null here, but sendAnswer needs a non-null question.
         */
        data class Answer(val question: CompatQuizQuestionsResponse.Question?, val answer: CompatQuizQuestionsResponse.Answer) : CardAction()
        object NotifyMeAction : CardAction()
        object NotifyContinueAction : CardAction()
        object ResultContinueAction : CardAction()
        object ResultDetailsAction : CardAction()
    }

}
