/*
 * Runs a compatibility quiz one card at a time, showing question, notification or result cards
 * from a list of questions with the required ones sorted first. setUpQuestions fills the list and
 * fixes the totals, then showNextCard reads the head of the list, chooses the card, and sets
 * currentQuestion and currentCardType, which the back and close handlers use for tracking. Back
 * and close either stack a quit dialog or close the screen. Closing clears the router's fragment
 * stack and reports the answered count to quizListener. Every tracking call goes through the
 * nested Analytics class.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp

import android.content.Context
import android.os.Handler
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import com.welvonor.app.data.model.pojo.compabality.CompatibilityQuizResultResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.dialog.CompatQuizQuitDialogFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.util.CompatQuizFlow
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Coroutines launched here use the delegated CancelableCoroutineScope. That scope is attached in
 * attachView and detached in detachView.
 */
class CompatQuizPresenter @Inject constructor(val context: Context,
                                              val apiService: ApiService,
                                              val trackService: TrackService,
                                              val promoFactory: PromoFactory,
                                              val inAppNotificationCenter: InAppNotificationCenter
): BasePresenter<CompatQuizView, Router>(), CompatQuizView.CardActionListener,
        ExtendedCoroutineScope by CancelableCoroutineScope("CompatQuizPresenter") {

    /**
     * Records which card is on screen. showNextCard sets it, and onBackClick and onCloseClick read
     * it to choose the tracking key and data. It stays INITIAL until the first card is shown.
     */
    enum class CardType{
        INITIAL, QUESTION, RESULT, NOTIFY
    }

    var quizListener: CompatQuizFragment.QuizListener? = null

    var pageViewCtx = "compatibilityQuizEmptyPageViewCtx"
    private var userId: Long? = null
    internal var currentCardType = CardType.INITIAL
    /**
     * Holds the questions still to be shown, and the head is the current card. The remaining count
     * feeds the card index, the success check in finishQuiz and the answered amount sent on close.
     */
    internal var questions = arrayListOf<CompatQuizQuestionsResponse.Question>()
    internal var quizFlow: CompatQuizFlow = CompatQuizFlow.Undefined
    internal var resultResponse: CompatibilityQuizResultResponse? = null
       set(value) {
           field = value
           value?.let {
               quizListener?.onQuizUpdate(it.value)
           }
       }
    /**
     * Holds the last question card shown. showNextCard reads it to detect the step from required
     * to additional questions, and the tracking calls read its id.
     */
    private var currentQuestion: CompatQuizQuestionsResponse.Question? = null
    /**
     * Both totals are set once in setUpQuestions and used as the "of N" figure on question cards.
     */
    private var additionalQuestionsTotalCount = 0
    private var requiredQuestionsTotalCount = 0

    /**
     * Limits the "answer more" close dialog to a single showing. showCloseDialog clears it.
     */
    private var isNeedShowAnswerMoreDialog = true
    /**
     * Makes sure the "required questions passed" callback fires only once, even if later cards are
     * still additional questions.
     */
    private var isRequiredQuestionsPassesCallbackSend = false
    /**
     * The two card flags below are cleared when their card is shown, so each flag yields at most
     * one card. A notify or result card does not remove the head question, which appears on the
     * next showNextCard call.
     */
    internal var isNeedShowOopsCard = false
    internal var isNeedShowResultCard = false
    internal var isNeedShowInAppAfterPassRequired = false

    /**
     * Because the value is lazy, it is read once on first access. Changes made later in system
     * settings, for example after NotifyMeAction, are not picked up by this presenter.
     */
    internal val isPushEnabled by lazy { NotificationManagerCompat.from(context).areNotificationsEnabled() }

    internal val analytics: Analytics by lazy {
        Analytics(trackService)
    }

    fun init(userId: Long?){
        this.userId = userId
        // Both the stored id and the callback get the same userId, so init must run before any
        // tracking that reads userId.
        fetchQuizFlow(userId, QuizFlowInitCallback(this, userId))
    }

    override fun attachView(mvpView: CompatQuizView?) {
        super.attachView(mvpView)
        attachCoroutineScope()
    }

    override fun detachView() {
        detachCoroutineScope()
        super.detachView()
    }

    override fun onAction(action: CompatQuizView.CardAction) {
        when(action) {
            is CompatQuizView.CardAction.Answer -> {
                val question = action.question
                // With no question there is nothing to answer. The user sees a generic error toast
                // and no request is launched.
                if (question == null) {
                    showGeneralError()
                    return
                }
                // The answer is sent on the IO dispatcher inside this presenter's scope.
                launch(Dispatchers.IO) { sendAnswer(question, action.answer) }
            }
            is CompatQuizView.CardAction.ResultContinueAction -> {
                // A missing result or user id is reported as 0.
                analytics.trackResultCardContinue(resultResponse?.value ?: 0, userId ?: 0)
                showNextCard()

            }
            is CompatQuizView.CardAction.ResultDetailsAction -> {
                analytics.trackResultCardDetails(resultResponse?.value ?: 0, userId ?: 0)

                // The details screen opens only once a result exists. Without one, only the click
                // is tracked.
                resultResponse?.let {
                    analytics.trackPageViewResultDetails(it.value, userId ?: 0)
                    mvpView?.showResultScreen(it)
                }
            }
            is CompatQuizView.CardAction.NotifyContinueAction -> {
                analytics.trackNotifyCardContinue(userId ?: 0)
                showNextCard()
            }
            is CompatQuizView.CardAction.NotifyMeAction -> {
                analytics.trackNotifyCardNotify(userId ?: 0)
                mvpView?.openAppNotificationSettingsScreen()
            }
        }
    }

    /**
     * An empty list ends the quiz. Otherwise required questions come first. After them, a pending
     * notify card wins over a pending result card, which wins over the next additional question.
     */
    internal fun showNextCard() {
        if (questions.isEmpty()) {
            finishQuiz()
        } else {
            val question = questions[0]

            if (question.isRequired) {
                // Position of the current card among the required questions
                val numberFromBegin = questions.count { it.isRequired }
                // For example, with 5 required questions in total and 3 still in the list, the
                // card shows 5 - 3 + 1 = 3 of 5.
                val questionIndex = requiredQuestionsTotalCount - numberFromBegin + 1
                analytics.trackPageViewQuestionCard(question)
                mvpView?.showQuestionCard(question, questionIndex, requiredQuestionsTotalCount,this)
                currentQuestion = question
                currentCardType = CardType.QUESTION
            } else {
                // This is true only on the first non-required card that follows a required
                // question card. That is the point where all required questions have been
                // answered.
                if (currentQuestion?.isRequired == true && !isRequiredQuestionsPassesCallbackSend){
                    quizListener?.onQuizUpdate(null, null, true)
                    isRequiredQuestionsPassesCallbackSend = true
                }

                when {
                    isNeedShowOopsCard -> {
                        isNeedShowOopsCard = false
                        analytics.trackPageViewNotiftCard(userId ?: 0 )
                        mvpView?.showNotifyCard(isPushEnabled, this)
                        currentCardType = CardType.NOTIFY
                    }
                    isNeedShowResultCard -> {
                        isNeedShowResultCard = false
                        mvpView?.showResultCard(this)
                        // The no-argument Handler posts to the calling thread's looper. Progress
                        // is updated 300 ms after the result card is requested, and only when a
                        // user id is known.
                        Handler().postDelayed({
                            userId?.let { launch { updateCompatibilityProgress(it) } }
                        }, 300)
                        currentCardType = CardType.RESULT
                    }
                    else -> {
                        // Position of the current card among the additional questions
                        val numberFromBegin = questions.count { !it.isRequired }
                        // For example, with 4 additional questions in total and all 4 still in the
                        // list, the card shows 1 of 4.
                        val questionIndex = additionalQuestionsTotalCount - numberFromBegin + 1
                        analytics.trackPageViewQuestionCard(question)
                        mvpView?.showQuestionCard(question, questionIndex, additionalQuestionsTotalCount,this)
                        currentQuestion = question
                        currentCardType = CardType.QUESTION
                    }
                }
            }
        }
    }

    /**
     * Stores the passed list itself rather than a copy, so later removals affect the caller's list
     * as well.
     */
    internal fun setUpQuestions(question: ArrayList<CompatQuizQuestionsResponse.Question>){
        this.questions = question
        // Required questions go first
        if (questions.size > 1) questions.sortWith(compareBy<CompatQuizQuestionsResponse.Question> { !it.isRequired })
        // The totals are counted once here and are not recomputed as questions are removed.
        requiredQuestionsTotalCount = questions.count { it.isRequired }
        additionalQuestionsTotalCount = questions.count { !it.isRequired }
    }

    /**
     * Reached when the list runs out or when the user quits from a dialog. The success in-app is
     * queued only in a quiz flow with no required questions left. Quitting with required questions
     * pending closes the screen with no in-app.
     */
    private fun finishQuiz(){
        if (isPassQuizFlow()) {
            val isRequiredQuestionsCollected = questions.any { it.isRequired }
            if (!isRequiredQuestionsCollected) {
                inAppNotificationCenter.addJsonObject(InAppNotificationCenter.getCompatQuizInApp("compatibility_quiz_success",
                        context.getString(R.string.compat_quiz_in_app_quiz_success_title),
                        context.getString(R.string.compat_quiz_in_app_quiz_success_subtitle)))
            }
        }
        closeFragment(true)
    }

    /**
     * Only these three flows count as a quiz. NotificationCard, Undefined and any other flow get
     * no success in-app and no "answer more" dialog.
     */
    private fun isPassQuizFlow(): Boolean {
        return quizFlow is CompatQuizFlow.QuizSimple
                || quizFlow is CompatQuizFlow.QuizWithNotification
                || quizFlow is CompatQuizFlow.QuizWithResultCard
    }

    /**
     * The answered amount is the flow's required plus additional totals minus the questions still
     * listed. For example, 3 required + 5 additional with 2 left gives 6. Flows outside the three
     * quiz kinds send no callback.
     */
    private fun invokeListenerOnCloseFragment(){
        when(val flow = quizFlow){
            is CompatQuizFlow.QuizSimple -> {
                val additionalAmountAnswered = (flow.quiz.additionalTotal + flow.quiz.requireTotal) - questions.size
                quizListener?.onQuizUpdate(resultResponse?.value, additionalAmountAnswered)
            }
            is CompatQuizFlow.QuizWithResultCard -> {
                val additionalAmountAnswered = (flow.quiz.additionalTotal + flow.quiz.requireTotal) - questions.size
                quizListener?.onQuizUpdate(resultResponse?.value, additionalAmountAnswered)
            }
            is CompatQuizFlow.QuizWithNotification -> {
                val additionalAmountAnswered = (flow.quiz.additionalTotal + flow.quiz.requireTotal) - questions.size
                quizListener?.onQuizUpdate(resultResponse?.value, additionalAmountAnswered)
            }
            else -> {}
        }
    }

    /**
     * Tracks a back click with a key and data that depend on the flow and the card on screen. It
     * then shows a quit dialog or closes the screen.
     */
    fun onBackClick() {
        when(quizFlow){
            is CompatQuizFlow.QuizSimple -> {
                // The simple quiz sends no sender id, so Analytics uses the overload that leaves
                // data as it is.
                analytics.trackBack(quizFlow.trackKey, currentQuestion?.id?.toString(), null)
            }
            is CompatQuizFlow.QuizWithResultCard ->
                when {
                    // On the result card, the data is the score under the flow's main key. On any
                    // other card, it is the current question id under trackKeyWhenShowQuestion.
                    currentCardType == CardType.RESULT -> analytics.trackBack(quizFlow.trackKey,
                            resultResponse?.value?.toString(), userId ?: 0)
                    else -> analytics.trackBack(quizFlow.trackKeyWhenShowQuestion,
                            currentQuestion?.id?.toString(), userId ?: 0)
                }
            is CompatQuizFlow.QuizWithNotification, is CompatQuizFlow.NotificationCard ->
                when(currentCardType) {
                    // The notify card sends no data. Question cards in these flows send the
                    // question id.
                    CardType.NOTIFY -> analytics.trackBack(quizFlow.trackKey,
                            null, userId ?: 0)
                    else -> analytics.trackBack(quizFlow.trackKeyWhenShowQuestion,
                            currentQuestion?.id?.toString(), userId ?: 0)
                }
            else -> {
                analytics.trackBack(quizFlow.trackKey, null, null)
            }
        }
        // When a dialog is stacked, the screen stays open and closing happens only through the
        // dialog's quit action.
        if (showCloseDialog()) return
        closeFragment()
    }

    /**
     * Tracks a close click with the same key and data choices as onBackClick, but under close
     * events.
     */
    fun onCloseClick() {
        // The local copy keeps one flow value across all the branches below.
        val quizFlow = quizFlow

        when(quizFlow){
            is CompatQuizFlow.QuizSimple -> {
                analytics.trackClose(quizFlow.trackKey, currentQuestion?.id?.toString(), null)
            }
            is CompatQuizFlow.QuizWithResultCard ->
                when {
                    currentCardType == CardType.RESULT -> analytics.trackClose(quizFlow.trackKey,
                            resultResponse?.value?.toString(), userId ?: 0)
                    else -> analytics.trackClose(quizFlow.trackKeyWhenShowQuestion,
                            currentQuestion?.id?.toString(), userId ?: 0)
                }
            is CompatQuizFlow.QuizWithNotification, is CompatQuizFlow.NotificationCard ->
                when(currentCardType) {
                    CardType.NOTIFY -> analytics.trackClose(quizFlow.trackKey,
                            null, userId ?: 0)
                    else -> analytics.trackClose(quizFlow.trackKeyWhenShowQuestion,
                            currentQuestion?.id?.toString(), userId ?: 0)
                }
            else -> {
                analytics.trackClose(quizFlow.trackKey, null, null)
            }
        }
        // As with back, a shown dialog defers closing to the dialog's quit action.
        if (showCloseDialog()) return
        closeFragment()
    }

    /**
     * Returns true when a dialog was stacked. The required-answers dialog appears on every back or
     * close while required questions remain. The "answer more" dialog appears at most once, only
     * in a quiz flow. Continue only restores focus, and quit runs finishQuiz.
     */
    private fun showCloseDialog(): Boolean {
        if (questions.any { it.isRequired }){
            val compatQuizQuitDialogFragment = CompatQuizQuitDialogFragment.newInstance("TYPE_NEED_REQUIRED_ANSWERS", object : CompatQuizQuitDialogFragment.Listener {
                override fun onQuitQuiz() {
                    analytics.trackClosePopupQuit(true)
                    mvpView?.requestFocusAfterShowDialog()
                    finishQuiz()
                }

                override fun onContinueQuiz() {
                    analytics.trackClosePopupContinue(true)
                    mvpView?.requestFocusAfterShowDialog()
                }
            })
            router?.stackFragment(compatQuizQuitDialogFragment)
            // The flag passed to tracking tells the two dialogs apart: true for the
            // required-answers dialog, false for the "answer more" one.
            analytics.trackPageViewClosePopup(true)
            isNeedShowInAppAfterPassRequired = true
            return true
        } else if (isNeedShowAnswerMoreDialog && isPassQuizFlow()){
            val compatQuizQuitDialogFragment = CompatQuizQuitDialogFragment.newInstance("TYPE_ANSWERS_MORE", object : CompatQuizQuitDialogFragment.Listener {
                override fun onQuitQuiz() {
                    analytics.trackClosePopupQuit(false)
                    mvpView?.requestFocusAfterShowDialog()
                    finishQuiz()
                }

                override fun onContinueQuiz() {
                    analytics.trackClosePopupContinue(false)
                    mvpView?.requestFocusAfterShowDialog()
                }
            })
            analytics.trackPageViewClosePopup(false)
            router?.stackFragment(compatQuizQuitDialogFragment)
            // After this, a second back or close during additional questions closes the screen
            // directly.
            isNeedShowAnswerMoreDialog = false
            return true
        }
        return false
    }

    /**
     * Clears the router's fragment stack first and then notifies quizListener. With animation,
     * both steps wait for the view's animation callback. If no view is attached, the animated path
     * does nothing, because the callback lives only on the view.
     */
    fun closeFragment(withAnimation:Boolean = true){
        if (withAnimation) {
            mvpView?.playCloseAnimation {
                router?.clearStackFragment()
                invokeListenerOnCloseFragment()
            }
        } else {
            router?.clearStackFragment()
            invokeListenerOnCloseFragment()
        }
    }

    /**
     * Both overloads show a long toast using the presenter's context.
     */
    internal fun showErrorToast(errorMessageStringResId: Int){
        Toast.makeText(context, errorMessageStringResId, Toast.LENGTH_LONG).show()
    }

    internal fun showErrorToast(errorMessage: String){
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    internal fun showGeneralError(){
        showErrorToast(R.string.general_error)
    }

    /**
     * Each method builds an event name and payload and enqueues the request with
     * Interactor.mDefaultCallback. Nothing here waits for the response.
     */
    class Analytics(val trackService: TrackService){

        companion object {
            /**
             * This is a mutable shared value, and getPAGE_VIEW returns whatever it holds at the
             * moment.
             */
            internal var PAGE_VIEW = "compatibilityQuizQuestions"

            fun getPAGE_VIEW(): String {
                return PAGE_VIEW
            }
        }

        /**
         * For example, trackKey "x" becomes "click_x_close". Without a sender id the data is
         * passed as is, even when null. With a sender id, null data is sent as an empty string.
         */
        fun trackClose(trackKey: String, data: String?, senderId: Long?){
            val event = "click_${trackKey}_close"
            when {
                senderId == null -> {
                    trackService.trackEvent(event, data).enqueue(Interactor.mDefaultCallback)
                }
                else -> {
                    trackService.trackEvent(event, data?: "", senderId).enqueue(Interactor.mDefaultCallback)
                }
            }
        }

        fun trackBack(trackKey: String, data: String?, senderId: Long?) {
            val event = "click_${trackKey}_back"
            when {
                senderId == null -> {
                    trackService.trackEvent(event, data).enqueue(Interactor.mDefaultCallback)
                }
                else -> {
                    trackService.trackEvent(event, data?: "", senderId).enqueue(Interactor.mDefaultCallback)
                }
            }
        }

        /**
         * The overload depends on the user id and data. A positive id with data sends both, and a
         * positive id without data sends the id only. An id of 0 or less drops the data even if it
         * is present.
         */
        fun trackFragmentOpen(pageViewContext: String, userId: Long, data: String?){
            when {
                userId > 0 && data != null -> {
                    trackService.trackEventAndCtx("click_compatibility_quiz", data, userId, pageViewContext)
                            .enqueue(Interactor.mDefaultCallback)
                }
                userId > 0 && data == null -> {
                    trackService.trackEventAndCtx("click_compatibility_quiz", userId, pageViewContext)
                            .enqueue(Interactor.mDefaultCallback)
                }
                else -> {
                    trackService.trackEventAndCtx("click_compatibility_quiz", pageViewContext)
                            .enqueue(Interactor.mDefaultCallback)
                }
            }
        }

        /**
         * The payload is a JSON object with the question's id and text.
         */
        fun trackPageViewQuestionCard(question: CompatQuizQuestionsResponse.Question){
            trackService.trackEvent(
                    "pageview_compatibilityQuizQuestions",
                    mapOf("id" to question.id, "text" to question.text).toJson())
                    .enqueue(Interactor.mDefaultCallback)
        }

        /**
         * The "text" key carries the chosen answer's text, not the question's text.
         */
        fun trackQuestionCardAnswer(question: CompatQuizQuestionsResponse.Question,
                                            answer: CompatQuizQuestionsResponse.Answer){
            trackService.trackEvent(
                    "click_compatibilityQuizQuestions_continue",
                    mapOf("id" to question.id, "text" to answer.text).toJson())
                    .enqueue(Interactor.mDefaultCallback)
        }

        /**
         * The score is sent as JSON under "matching_score" along with the user id, and the result
         * card events below use the same form.
         */
        fun trackPageViewResultCard(matchingScore: Int, userId: Long){
            trackService.trackEvent(
                 "pageview_compatibilityQuizResult",
                 mapOf("matching_score" to matchingScore).toJson(), userId)
                    .enqueue(Interactor.mDefaultCallback)
        }

        fun trackResultCardContinue(matchingScore: Int, userId: Long){
            trackService.trackEvent(
                    "click_compatibilityQuizResult_continue",
                    mapOf("matching_score" to matchingScore).toJson(), userId)
                    .enqueue(Interactor.mDefaultCallback)
        }

        fun trackResultCardDetails(matchingScore: Int, userId: Long){
            trackService.trackEvent(
                    "click_compatibilityQuizResult_details",
                    mapOf("matching_score" to matchingScore).toJson(), userId)
                    .enqueue(Interactor.mDefaultCallback)
        }

        /**
         * Notify card events carry only the user id, with no JSON payload.
         */
        fun trackPageViewNotiftCard(userId: Long){
            trackService.trackEvent(
                    "pageview_compatibilityQuizAlert", userId)
                    .enqueue(Interactor.mDefaultCallback)
        }

        fun trackNotifyCardContinue(userId: Long){
            trackService.trackEvent(
                    "click_compatibilityQuizAlert_continue", userId)
                    .enqueue(Interactor.mDefaultCallback)
        }

        fun trackNotifyCardNotify(userId: Long){
            trackService.trackEvent(
                    "click_compatibilityQuizAlert_notify", userId)
                    .enqueue(Interactor.mDefaultCallback)
        }

        fun trackPageViewResultDetails(matchingScore: Int, userId: Long){
            trackService.trackEvent(
                    "pageview_compatibilityQuizResultDetails",
                    mapOf("matching_score" to matchingScore).toJson(), userId)
                    .enqueue(Interactor.mDefaultCallback)
        }

        fun trackPageViewClosePopup(isRequired: Boolean){
            trackService.trackEvent(
                    "pageview_compatibilityQuizClosePopup",
                    mapOf("isRequired" to isRequired).toJson())
                    .enqueue(Interactor.mDefaultCallback)
        }

        fun trackClosePopupContinue(isRequired: Boolean){
            trackService.trackEvent(
                    "click_compatibilityQuizClosePopup_continue",
                    mapOf("isRequired" to isRequired).toJson())
                    .enqueue(Interactor.mDefaultCallback)
        }

        fun trackClosePopupQuit(isRequired: Boolean){
            trackService.trackEvent(
                    "click_compatibilityQuizClosePopup_quit",
                    mapOf("isRequired" to isRequired).toJson())
                    .enqueue(Interactor.mDefaultCallback)
        }

    }


}
