/*
 * Applies a quizFlow that was already fetched to the presenter and its view. Each variant first
 * logs a fragment open. It then loads the questions and shows cards, shows the notify card, shows
 * the result screen, opens a promo, or reports an error and clears the fragment stack. quizFlow
 * must be set first, for example from fetchQuizFlow's completion; a null or unmatched value falls
 * to the else branch.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp

import android.os.Handler
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.util.CompatQuizFlow
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener

internal fun CompatQuizPresenter.showQuizFlow(userId: Long?) {
    when (quizFlow) {
        is CompatQuizFlow.QuizSimple -> {
            // Only this branch uses the userId argument, with null logged as 0. The other branches
            // take the id stored in the flow.
            analytics.trackFragmentOpen(pageViewCtx, userId ?: 0L, null)
            setUpQuestions((quizFlow as CompatQuizFlow.QuizSimple).quiz.questions)
            showNextCard()
        }
        is CompatQuizFlow.QuizWithNotification -> {
            val flow = quizFlow as CompatQuizFlow.QuizWithNotification
            analytics.trackFragmentOpen(pageViewCtx, flow.userId, flow.apiErrorText)
            setUpQuestions(flow.quiz.questions)
            // The flag is set before showNextCard runs, so it is already in place when the first
            // card is chosen.
            isNeedShowOopsCard = true
            showNextCard()
        }
        is CompatQuizFlow.NotificationCard -> {
            val flow = quizFlow as CompatQuizFlow.NotificationCard
            analytics.trackFragmentOpen(pageViewCtx, flow.userId, flow.apiErrorText)
            setUpQuestions(flow.quiz.questions)
            analytics.trackPageViewNotiftCard(flow.userId)
            // Questions are loaded but no question card is shown. The notify card comes first, and
            // currentCardType records it.
            mvpView?.showNotifyCard(isPushEnabled, this)
            currentCardType = CompatQuizPresenter.CardType.NOTIFY
        }
        is CompatQuizFlow.QuizWithResultCard -> {
            val flow = quizFlow as CompatQuizFlow.QuizWithResultCard
            analytics.trackFragmentOpen(pageViewCtx, flow.userId, flow.apiErrorText)
            setUpQuestions(flow.quiz.questions)
            isNeedShowResultCard = true
            showNextCard()
        }
        is CompatQuizFlow.QuizResult -> {
            val flow = quizFlow as CompatQuizFlow.QuizResult
            // The numeric result value is logged where other branches pass an error text.
            analytics.trackFragmentOpen(pageViewCtx, flow.userId, flow.result.value.toString())
            // The result is kept on the presenter after the result screen is shown.
            resultResponse = flow.result
            analytics.trackPageViewResultDetails(flow.result.value, flow.userId)
            mvpView?.showResultScreen(flow.result)
        }
        is CompatQuizFlow.ShowPromo -> {
            val flow = quizFlow as CompatQuizFlow.ShowPromo
            analytics.trackFragmentOpen(pageViewCtx, flow.userId, flow.apiErrorText)
            // With no router, only the analytics event above happens.
            router?.let {
                promoFactory.showPromo(
                    it,
                    41,
                    CompatQuizPresenter.Analytics.PAGE_VIEW,
                    flow.promoOffer,
                    null,
                    object : OnTrialListener {

                        // Every listener outcome, including cancel and a failed purchase, closes
                        // the fragment after a 300 ms delay. The Boolean that postDelayed returns
                        // is ignored.
                        val closePromoBlock: () -> Boolean = {
                            Handler().postDelayed({
                                closeFragment()
                            }, 300L)
                        }

                        override fun onSuccessSubscribe() {
                            closePromoBlock()
                        }

                        override fun onSuccessPurchase() {
                            closePromoBlock()
                        }

                        override fun onSuccessVideo() {
                            closePromoBlock()
                        }

                        override fun onFailedPurchase(response: ErrorResponse?) {
                            // A failure first shows the server message, or the general error if
                            // there is none, and then closes like the other outcomes.
                            response?.error?.message?.let(::showErrorToast) ?: showGeneralError()
                            closePromoBlock()
                        }

                        override fun onCancelClick() {
                            closePromoBlock()
                        }
                    }
                )
            }
        }
        is CompatQuizFlow.Error -> {
            val flow = quizFlow as CompatQuizFlow.Error
            // Error carries no user id, so 0 is logged.
            analytics.trackFragmentOpen(pageViewCtx, 0L, flow.message)
            // A null message falls back to the general error.
            flow.message?.let(::showErrorToast) ?: showGeneralError()
            router?.clearStackFragment()
        }
        else -> {
            // This branch covers a null quizFlow and any subtype not matched above.
            analytics.trackFragmentOpen(pageViewCtx, 0L, "Undefined Quiz flow")
            showGeneralError()
            router?.clearStackFragment()
        }
    }
}
