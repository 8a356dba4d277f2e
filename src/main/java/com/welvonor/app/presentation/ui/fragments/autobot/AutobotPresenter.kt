/*
 * Drives the autobot question flow between an interactor and an AutobotView. attachView registers
 * the presenter as the interactor's callback, so the result of fetchData arrives in onSuccess or
 * onFailure. A valid response is cached and shown, while anything else clears the router's
 * fragment stack. Question and answer taps are tracked through the interactor's analytics. An
 * answer either shows an action, opens support or jumps to another cached question.
 */
package com.welvonor.app.presentation.ui.fragments.autobot

import com.welvonor.app.data.events.ThreadEvents
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.thread.autobot.AutobotResponse
import com.welvonor.app.data.model.pojo.thread.autobot.Question
import com.welvonor.app.data.model.pojo.thread.autobot.SubQuestion
import com.welvonor.app.domain.AutobotInteractor
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import javax.inject.Inject

class AutobotPresenter @Inject constructor(val interactor: AutobotInteractor) :
        BasePresenter<AutobotView, MainRouter>(), InteractorCallback<AutobotResponse> {

    var mainScreenTitle: CharSequence? = null

    private var autobotResponse: AutobotResponse? = null

    /**
     * Set by setClosing; once true, onCloseClick no longer asks the view to close.
     */
    private var isClosing = false

    override fun attachView(mvpView: AutobotView?) {
        super.attachView(mvpView)
        interactor.setCallback(this)
    }

    fun fetchData() {
        interactor.fetch(false, false)
    }

    fun checkQuestion(question: Question) {
        interactor.analytics.trackClick("category", question.trackLabel)
        mvpView.showSubQuestions(question)
    }

    fun checkAnswer(item: SubQuestion) {
        val answer = item.answer
        interactor.analytics.trackClick("problem", item.trackLabel)

        // The when has no else branch, so a null answer type or any type other than 1, 2 or 3 does
        // nothing.
        if (isViewAttached && answer != null) {
            // 1 - action, 2 - live support, 3 - another category
            when (answer.answerType?.toInt()) {
                1 -> mvpView.showActionAnswer(answer.actionPayload!!)

                2 -> openSupport()

                // For example, a questionId of 7 shows the cached question whose id is 7. If none
                // matches, or no response has been cached yet, an error message is shown instead.
                3 -> {
                    val questionId = answer.questionPayload?.questionId
                    val targetQuestion = autobotResponse?.questions?.firstOrNull { it.id == questionId }
                    if (targetQuestion != null) mvpView.showSubQuestions(targetQuestion)
                    else mvpView.showError(ErrorResponse.getTextErrorResponse("Sorry, we have temporary problems. Try again later."))
                }
            }
        }
    }

    private fun openSupport() {
        interactor.analytics.trackClick("live")

        AppDelegate.bus.post(ThreadEvents.OpenSupport())
        onCloseClick()
    }

    fun onGotClick() {
        interactor.analytics.trackClick("got_it")

        AppDelegate.bus.post(ThreadEvents.UpdateThread())
        onCloseClick()
    }

    fun onCloseClick() {
        if (isViewAttached && !isClosing) {
            mvpView.onClose()
        }
    }

    fun closeFragment() {
        if (isRouterAttached) router.clearStackFragment()
    }

    override fun onSuccess(model: AutobotResponse?, onMore: Boolean) {
        // A response delivered as more data (onMore true) is treated like an invalid one and sent
        // to onFailure.
        if (model?.validate() == true && !onMore) {
            autobotResponse = model
            if (isViewAttached) mvpView.showMainUi(model)

        } else onFailure(IllegalStateException("Model does not valid!"))
    }

    /**
     * Every failure, including an invalid model, clears the fragment stack when a router is
     * attached instead of showing an error.
     */
    override fun onFailure(throwable: Throwable?) {
        closeFragment()
    }

    fun setClosing() {
        isClosing = true
    }

    fun trackBackClick() {
        interactor.analytics.trackClick("back")
    }
}
