/*
 * Runs a photo-puzzle screen: it shows the first puzzle of a quiz, sends the chosen answer, and
 * moves on to a message-input step, a try-again step, a wrong-answer step or a purchase promo,
 * depending on the server reply. Each step stores a last-state string and the quiz, marked
 * unavailable, through saveLastState. A later initPuzzleQuiz call with an unavailable quiz
 * therefore resumes that step. attachView starts fetching a hearts shop response, which is kept
 * for the promo popup built on try-again error 1019. Message and ice-breaker sends end the flow by
 * clearing the fragment stack and posting an in-app notification.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.mvp

import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.payments.shop.ShopHeartsResponse
import com.welvonor.app.data.model.pojo.puzzle.PuzzleAnswerResponse
import com.welvonor.app.data.model.pojo.puzzle.PuzzleTryAgainResponse
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.thread.IceBreakerListItem
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelPromoFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.viper.BasePresenter
import javax.inject.Inject

/**
 * mvpView and router are nullable, so every UI or routing call here is silently skipped while
 * nothing is attached.
 */
class PuzzleFunnelPresenter @Inject constructor(private val interactor: PuzzleFunnelInteractor, private val promoFactory: PromoFactory, private val preferencesHelper: PreferencesHelper, private val inAppNotificationCenter: InAppNotificationCenter) :
        BasePresenter<PuzzleFunnelView, Router>() {

    /**
     * Set by initPuzzleQuiz or showPuzzleQuestion and written back to preferences by
     * saveLastState; it is still null when the 1019 popup is built if neither method ran first.
     */
    private var puzzleQuiz: DialogResponse.PuzzleQuiz? = null

    /**
     * Filled asynchronously after attachView; stays null when the fetch fails or has not returned
     * before the 1019 popup is created.
     */
    private var promoShopHeartsResponse: ShopHeartsResponse? = null

    /**
     * Passed to the hearts request and the promo popup, so it must be set before attachView to
     * affect the fetch.
     */
    var pageViewContext: String = "pageview_photoPuzzles"

    override fun attachView(mvpView: PuzzleFunnelView) {
        super.attachView(mvpView)
        // Runs on every attach, so each re-attach requests the hearts response again.
        fetchShowResponseForPromoScreen()
    }

    override fun detachView() {
        super.detachView()
    }

    /**
     * Only the first puzzle is used. An available quiz always shows the question. An unavailable
     * one resumes from the stored state: for example, LAST_STATE_TRY_AGAIN with a first puzzle
     * shows try-again for that puzzle's user id. A null state, which is stored after the
     * message-input step, or any unknown value closes the quiz.
     */
    fun initPuzzleQuiz(puzzleQuiz: DialogResponse.PuzzleQuiz) {
        this.puzzleQuiz = puzzleQuiz
        val puzzle = puzzleQuiz.puzzles.firstOrNull()

        puzzle?.let {
            mvpView?.initPuzzleContent(it)
        }

        if (puzzleQuiz.available) {
            showPuzzleQuestion(puzzleQuiz)
        } else {
            when (preferencesHelper.puzzleQuizLastState) {
                LAST_STATE_QUESTION -> {
                    showPuzzleQuestion(puzzleQuiz)
                }
                LAST_STATE_WRONG_ANSWER -> {
                    interactor.analitics.trackPageViewPuzzleWrong()
                    mvpView?.showWrongAnswer()
                }
                LAST_STATE_TRY_AGAIN -> {
                    puzzle?.let {
                        interactor.analitics.trackPageViewPuzzleWrong()
                        mvpView?.showTryAgainContainer(it.user.id)
                    } ?: run {
                        closePuzzleQuiz()
                    }
                }
                else -> {
                    closePuzzleQuiz()
                }
            }
        }
    }

    /**
     * Page view is tracked even when puzzles is empty, but then nothing is shown and no state is
     * saved.
     */
    fun showPuzzleQuestion(puzzleQuiz: DialogResponse.PuzzleQuiz) {
        interactor.analitics.trackPageViewAnswer()
        this.puzzleQuiz = puzzleQuiz

        puzzleQuiz.puzzles.firstOrNull()?.let {
            mvpView?.showPuzzleQuestion(it)
            saveLastState(LAST_STATE_QUESTION)
        }
    }

    fun sendAnswer(userId: Long, puzzleAnswerId: Long, puzzleQuestionId: Long) {
        interactor.sendPuzzleAnswer(userId, puzzleAnswerId, puzzleQuestionId, object : RequestModelListener<PuzzleAnswerResponse> {
            override fun onSuccess(data: PuzzleAnswerResponse) {
                if (data.isRight) {
                    interactor.analitics.trackClickRight()
                    interactor.analitics.trackPageViewPuzzleCorrect()
                    // Both callbacks show the input and store a null state; a load error only
                    // yields an empty ice-breaker list, so the user can still type a message.
                    interactor.getIceBreakersList(object : IceBreakerUtility.IceListener {
                        override fun onIceLoaded(iceBreakers: ArrayList<IceBreaker>, items: ArrayList<IceBreakerListItem>) {
                            mvpView?.showMessageInputContainer(userId, iceBreakers)
                            saveLastState(null)
                        }

                        override fun onIceLoadError(e: Throwable) {
                            mvpView?.showMessageInputContainer(userId, ArrayList())
                            saveLastState(null)
                        }

                    })
                } else {
                    // The server decides between a retry and a final wrong answer; the matching
                    // state is stored so reopening the quiz returns to the same view.
                    if (data.tryAgainAvailable) {
                        interactor.analitics.trackClickWrong()
                        interactor.analitics.trackPageViewPuzzleWrong()
                        mvpView?.showTryAgainContainer(userId)
                        saveLastState(LAST_STATE_TRY_AGAIN)
                    } else {
                        interactor.analitics.trackClickWrong()
                        interactor.analitics.trackPageViewPuzzleWrong()
                        mvpView?.showWrongAnswer()
                        saveLastState(LAST_STATE_WRONG_ANSWER)
                    }
                }
            }

            override fun onFailure(errorResponse: ErrorResponse?) {
                // Network or server failure leaves the stored state unchanged, so the question
                // step stays current.
                mvpView?.showError(errorResponse?.error?.detailMessage)
            }
        })
    }

    /**
     * A successful retry unlocks messaging like a right answer. A refused retry that returns a
     * puzzle restarts the question with that puzzle. A refused retry without one only shows a
     * generic error.
     */
    fun tryAgain(userId: Long) {
        interactor.analitics.trackClickTryAgain()
        interactor.tryAgainPuzzle(userId, object : RequestModelListener<PuzzleTryAgainResponse> {
            override fun onSuccess(data: PuzzleTryAgainResponse) {
                if (data.success) {
                    interactor.getIceBreakersList(object : IceBreakerUtility.IceListener {
                        override fun onIceLoaded(iceBreakers: ArrayList<IceBreaker>, items: ArrayList<IceBreakerListItem>) {
                            mvpView?.showMessageInputContainer(userId, iceBreakers)
                            saveLastState(null)
                        }

                        override fun onIceLoadError(e: Throwable) {
                            mvpView?.showMessageInputContainer(userId, ArrayList())
                            saveLastState(null)
                        }

                    })
                } else {
                    // The returned puzzle replaces the screen content before the question is
                    // shown, which keeps initPuzzleContent and showPuzzleQuestion in the same
                    // order as initPuzzleQuiz.
                    if (data.puzzle != null) {
                        data.puzzle?.let {
                            mvpView?.initPuzzleContent(it)
                            mvpView?.showPuzzleQuestion(it)
                            saveLastState(LAST_STATE_QUESTION)
                        }
                    } else {
                        mvpView?.showError()
                    }
                }
            }

            override fun onFailure(errorResponse: ErrorResponse?) {
                when (errorResponse?.error?.code) {
                    // Error 1017 hands off to promoFactory with the current router; only purchase
                    // failures report back here, through showError.
                    1017 -> {
                        router?.let {
                            promoFactory.showPromo(it, 36, "pageview_photoPuzzles", errorResponse?.error?.promo, null, object : OnTrialListener {
                                override fun onFailedPurchase(errorResponse: ErrorResponse?) {
                                    mvpView?.showError(errorResponse?.error?.message)
                                }
                            })
                        } ?: run {
                            mvpView?.showError(errorResponse?.error?.message)
                        }
                    }
                    1019 -> {
                        // Called by the promo popup; on success the try-again request is sent again
                        val popupListener: ((Boolean, ErrorResponse?) -> Unit) = { success, errorResponse ->
                            if (success) {
                                interactor.tryAgainPuzzle(userId, object : RequestModelListener<PuzzleTryAgainResponse> {
                                    override fun onSuccess(data: PuzzleTryAgainResponse) {
                                        if (data.success) {
                                            interactor.getIceBreakersList(object : IceBreakerUtility.IceListener {
                                                override fun onIceLoaded(iceBreakers: ArrayList<IceBreaker>, items: ArrayList<IceBreakerListItem>) {
                                                    mvpView?.showMessageInputContainer(userId, iceBreakers)
                                                    saveLastState(null)
                                                }

                                                override fun onIceLoadError(e: Throwable) {
                                                    mvpView?.showMessageInputContainer(userId, ArrayList())
                                                    saveLastState(null)
                                                }

                                            })
                                        } else {
                                            if (data.puzzle != null) {
                                                data.puzzle?.let {
                                                    mvpView?.initPuzzleContent(it)
                                                    mvpView?.showPuzzleQuestion(it)
                                                    saveLastState(LAST_STATE_QUESTION)
                                                }
                                            } else {
                                                mvpView?.showError()
                                            }
                                        }
                                    }

                                    override fun onFailure(errorResponse: ErrorResponse) {
                                        mvpView?.showError(errorResponse.error?.message)
                                    }

                                })
                            } else {
                                mvpView?.showError(errorResponse?.error?.message)
                            }
                        }

                        // Both the quiz and the hearts response may be null here, depending on
                        // call order and fetch timing.
                        val puzzlePromoDialogFragment = PuzzleFunnelPromoFragment.newInstance(pageViewContext, puzzleQuiz, promoShopHeartsResponse, popupListener)

                        // With no router attached, the popup cannot be shown, so the error message
                        // is displayed instead.
                        router?.showPopup(puzzlePromoDialogFragment) ?: run {
                            mvpView?.showError(errorResponse?.error?.message)
                        }
                    }
                    else -> {
                        mvpView?.showError(errorResponse?.error?.message)
                    }
                }
            }

        })
    }

    /**
     * On success the puzzle screen is left by clearing the stack. On failure only a notification
     * is posted and the screen stays, so the user can send again.
     */
    fun sendMessage(userId: Long, message: String) {
        interactor.analitics.trackClickPuzzleCorrectMessage(userId)
        interactor.sendMessage(userId, message, object : RequestListener() {
            override fun onSuccess(data: String?) {
                router?.clearStackFragment()
                inAppNotificationCenter.addJsonObject(InAppNotificationCenter.getMessageSentNotification("message_sent_success", "Message sent"))
            }

            override fun onFailure(errorResponse: ErrorResponse?) {
                inAppNotificationCenter.addJsonObject(InAppNotificationCenter.getMessageSentNotification("message_sent_failed", "Failed to send message"))
            }

        })
    }

    /**
     * Same outcome handling as sendMessage, but it sends a chosen ice breaker instead of free
     * text.
     */
    fun sendIceBreaker(userId: Long, iceBreaker: IceBreaker) {
        interactor.analitics.trackClickPuzzleCorrectIceBreaker(userId)
        interactor.sendIceBreaker(userId, iceBreaker, object : RequestListener() {
            override fun onSuccess(data: String?) {
                router?.clearStackFragment()
                inAppNotificationCenter.addJsonObject(InAppNotificationCenter.getMessageSentNotification("message_sent_success", "Message sent"))
            }

            override fun onFailure(errorResponse: ErrorResponse?) {
                inAppNotificationCenter.addJsonObject(InAppNotificationCenter.getMessageSentNotification("message_sent_failed", "Failed to send message"))
            }

        })
    }

    /**
     * The stored last state is left as it is, so a reopened unavailable quiz resumes from it.
     */
    fun closePuzzleQuiz() {
        interactor.analitics.trackClose()
        router?.clearStackFragment()
    }

    /**
     * Marks the shared quiz unavailable before persisting it, so the saved copy makes the next
     * initPuzzleQuiz take the resume branch instead of asking again. If puzzleQuiz is null, null
     * is stored as the last quiz.
     */
    private fun saveLastState(lastState: String?) {
        preferencesHelper.puzzleQuizLastState = lastState
        puzzleQuiz?.available = false
        preferencesHelper.lastPuzzleQuiz = puzzleQuiz
    }

    /**
     * Failures are ignored, and a null success payload keeps any earlier response.
     */
    private fun fetchShowResponseForPromoScreen() {
        interactor.getPuzzleBottle(pageViewContext, object : RequestModelListener<ShopHeartsResponse> {
            override fun onSuccess(data: ShopHeartsResponse?) {
                data?.let { promoShopHeartsResponse = it }
            }

            override fun onFailure(errorResponse: ErrorResponse?) {
            }

        })
    }

    /**
     * These strings are what saveLastState persists and what initPuzzleQuiz matches against;
     * changing one orphans states already stored on devices.
     */
    companion object {
        const val LAST_STATE_QUESTION = "LAST_STATE_QUESTION"
        const val LAST_STATE_WRONG_ANSWER = "LAST_STATE_WRONG_ANSWER"
        const val LAST_STATE_TRY_AGAIN = "LAST_STATE_TRY_AGAIN"
    }

}
