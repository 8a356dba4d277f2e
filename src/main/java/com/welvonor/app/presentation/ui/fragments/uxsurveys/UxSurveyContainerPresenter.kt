/*
 * Runs a survey whose screens come from the server and link to each other by next ids, collecting
 * the user's answers and logging their actions. initSurvey stores the survey and opens its first
 * screen. Each screen fragment is built by UxSurveysFactoryScreen with this presenter as its
 * listener and reports back through the listener callbacks, which set currentScreenId and
 * nextScreenId and lay out the container's buttons. findNextSurveyScreenFromId moves forward to
 * nextScreenId, and onSurveyScreenBackClick drops the answers of the screen being left and steps
 * the progress back. The lookups read survey, so initSurvey must run before the other calls.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import android.content.Context

import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyAnswerResponse
import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysFactoryScreen
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysScreenListener
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysScreenType
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor

import javax.inject.Inject

import timber.log.Timber

class UxSurveyContainerPresenter @Inject constructor(
    private val context: Context,
    private val apiService: ApiService,
    private val trackService: TrackService
) : BasePresenter<UxSurveyContainerView, Router>(), UxSurveysScreenListener {

    /**
     * Null until initSurvey runs; while it is null, screen lookups return null and the screen
     * checks return false.
     */
    private var survey: UxSurveyResponse.Survey? = null

    /**
     * A hash set, so duplicate and toggle checks depend on Answer's equals and hashCode;
     * sendResult and non-skippable tracking events read it.
     */
    private val currentAnswers: MutableSet<UxSurveyAnswerResponse.Answer> = HashSet()

    /**
     * Set by onSurveyCheckButtons each time a screen lays out its buttons.
     */
    private var currentScreenId: Int? = null
    /**
     * Target of the next forward step; set by answer clicks, the welcome start and back clicks,
     * and cleared once the next screen opens.
     */
    private var nextScreenId: Int? = null
    /**
     * True when the first screen leads straight to the thanks screen, so one done button replaces
     * the next and back buttons.
     */
    private var isSingleDoneButton = false

    /**
     * Ids of the screens visited in order, used as a stack; its size divided by maxDepth drives
     * the progress bar.
     */
    private val progressScreens = mutableListOf<Int>()

    override fun attachView(mvpView: UxSurveyContainerView) {
        super.attachView(mvpView)
    }

    fun initSurvey(surveyResponse: UxSurveyResponse.Survey) {
        survey = surveyResponse
        (surveyResponse.screens?.firstOrNull())?.let {
            it.id?.let { id -> progressScreens.add(id) }
            openFindSurveyScreen(it, false)
        } ?: kotlin.run {
            mvpView?.onErrorContainerLoad()
        }
    }

    /**
     * A null next hides the next button. If next points at a screen of the thanks type, the button
     * title becomes Done; for example, next = 7 where screen 7 is the thanks screen.
     */
    override fun updateButtonsAnswerClick(next: Int?, isSkippable: Boolean) {
        nextScreenId = next
        if (isSingleDoneButton) {
            mvpView?.updateContainerSingleBtn(true, isVisible = true, isAnimation = false)
        } else {
            mvpView?.updateContainerNextBtn(
                isVisible = nextScreenId != null,
                isEnable = true,
                isAnimation = false,
                isSkippable = isSkippable
            )

            if (next != null && isFinalNextScreen(next)) {
                mvpView?.updateContainerNextBtnTitle(
                    context.getString(com.welvonor.app.R.string.done)
                )
            }
        }
    }

    override fun onSelectAnswerSurvey(
        screenId: Int, answerId: Int?, text: String, isRemoveLast: Boolean
    ) {
        val newAnswer =
            UxSurveyAnswerResponse.Answer(screenId = screenId, answerId = answerId, text = text)

        // For single-choice screens, one earlier answer for this screen is dropped first. Tapping
        // the same option again therefore removes it here and adds it back below, so it stays
        // selected. Without isRemoveLast, a second tap on the same option deselects it.
        if (isRemoveLast && currentAnswers.isNotEmpty()) {
            currentAnswers.firstOrNull { answer ->
                answer.screenId == screenId
            }?.let { answer ->
                currentAnswers.remove(answer)
            }
        }

        if (currentAnswers.contains(newAnswer)) {
            currentAnswers.remove(newAnswer)
        } else {
            currentAnswers.add(newAnswer)
        }

        Timber.d("Answers : $currentAnswers")
    }

    /**
     * Drops every answer for the given screen, using the iterator's remove so the set can change
     * during the loop.
     */
    private fun removeLastScreenAnswers(previous: Int) {
        if (currentAnswers.isNotEmpty()) {
            val iterator = currentAnswers.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().screenId == previous) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Does nothing when nextScreenId is null and shows the load error when no screen has that id.
     * The move to the thanks screen is not animated.
     */
    fun findNextSurveyScreenFromId(isSkip: Boolean) {
        nextScreenId?.let { nextId ->
            findScreenFromId(nextId)?.let { screen ->
                openFindSurveyScreen(screen, isAnimation = screen.type != UxSurveysScreenType.THANKS.screenType, atOpen = atOpen@{
                    // atOpen runs only if the fragment was created, so progress and tracking are
                    // skipped when the factory fails.
                    applyProgress(false, nextId)
                    // This lookup reads nextScreenId, so it must run before that field is cleared
                    // below. If no screen leads there, the current screen is tracked as skipped.
                    if (isSkip) {
                        // the skipped screen is the one that leads to the next screen
                        (survey?.screens?.firstOrNull { it.next == nextScreenId } ?: findScreenFromId(currentScreenId))?.let { screen ->
                            trackActionSurvey(
                                action = "click_SurveyQuestion_skip",
                                screenType = screen.type ?: "",
                                isSkippable = isSkip,
                                screenId = screen.id ?: 0
                            )
                        }
                    } else if (screen.id != null
                        && !isFromWelcomeScreen(screen.id!!)
                        && !isFinalNextScreen(screen.id!!)
                    ) {
                        // A next event is tracked only for screens that are not reached from the
                        // welcome screen and are not the thanks screen.
                        trackActionSurvey(
                            action = "click_SurveyQuestion_next",
                            screenType = screen.type ?: "",
                            isSkippable = isSkip,
                            screenId = screen.id!!
                        )
                    }
                    // Clearing it means another forward step does nothing until the new screen
                    // reports its own next id.
                    nextScreenId = null
                })
            } ?: kotlin.run {
                mvpView?.onErrorContainerLoad()
            }
        }
    }

    /**
     * Because == compares nullable values, a null screenId matches a screen whose id is also null.
     */
    private fun findScreenFromId(screenId: Int?): UxSurveyResponse.Screens? {
        return survey?.screens?.firstOrNull {
            it.id == screenId
        }
    }

    /**
     * Going back pops the last visited id, and going forward pushes screenId. Both when branches
     * reduce to progress itself, so the bar is set to the visited share. For example, 3 visited
     * screens with maxDepth 6 gives 50.
     */
    private fun applyProgress(isBack: Boolean, screenId: Int) {
        if (isBack) {
            progressScreens.lastOrNull()?.let { lastScreenId ->
                progressScreens.remove(lastScreenId)
            }
        } else {
            progressScreens.add(screenId)
        }

        // Going back from a single visited entry empties the list, and the bar is then left as it
        // was.
        if (progressScreens.isEmpty()) return

        val screensSize = progressScreens.size
        survey?.maxDepth?.let { maxScreens ->
            val progress = screensSize / maxScreens.toFloat() * 100
            val currentProgress = mvpView!!.getCurrentProgress()

            mvpView?.setProgress(when (isBack) {
                true -> currentProgress - (currentProgress - progress)
                else -> (currentProgress + (progress - currentProgress))
            }.toInt())
        }
    }

    /**
     * The factory may return null for a screen it cannot build, and that shows the load error.
     */
    private fun openFindSurveyScreen(
        screen: UxSurveyResponse.Screens,
        isAnimation: Boolean,
        atOpen: (() -> Unit)? = null
    ) {
        UxSurveysFactoryScreen.openScreen(
            surveyId = survey?.surveyId ?: 0,
            screens = screen,
            listener = this
        )?.let { fragment ->
            atOpen?.invoke()
            mvpView?.onNextContainerSurvey(
                screenFragment = fragment, isAnimation = isAnimation
            )
        } ?: kotlin.run {
            mvpView?.onErrorContainerLoad()
        }
    }

    override fun onSurveyCheckButtons(
        screenType: String, screenId: Int, nextScreenId: Int
    ) {
        currentScreenId = screenId
        // The welcome and thanks screens manage their own actions, so the container hides every
        // control.
        if (screenType == UxSurveysScreenType.WELCOME.screenType || screenType == UxSurveysScreenType.THANKS.screenType) {
            disableAllNavigation()
            mvpView?.onShowContainerProgress(false)
            mvpView?.onShowContainerCloseBtn(false)
        } else {
            // For example, if the first screen in the list has nextScreenId pointing at the thanks
            // screen, only the done button is shown.
            isSingleDoneButton = isFirstScreen(screenId) && isFinalNextScreen(nextScreenId)
            when (isSingleDoneButton) {
                true -> {
                    mvpView?.onShowContainerProgress(false)
                    mvpView?.onShowContainerCloseBtn(true)
                    mvpView?.updateContainerNextBtn(false, false, true, false)
                    mvpView?.updateContainerBackBtn(false, false, true)
                    mvpView?.updateContainerSingleBtn(false, true, true)
                }
                else -> {
                    mvpView?.onShowContainerProgress(true)
                    mvpView?.onShowContainerCloseBtn(true)
                    mvpView?.updateContainerSingleBtn(false, isVisible = false, isAnimation = false)
                    // Back is disabled on the first screen and on a screen reached from the
                    // welcome screen. The next button visibility reads the field
                    // this.nextScreenId, not the parameter with the same name.
                    val canGoBack = isFromWelcomeScreen(screenId) || isFirstScreen(screenId)
                    mvpView?.updateContainerBackBtn(!canGoBack, true, true)
                    mvpView?.updateContainerNextBtn(this.nextScreenId != null, true, true, false)
                }
            }
        }
    }

    private fun disableAllNavigation() {
        mvpView?.updateContainerNextBtn(false, false, false, false)
        mvpView?.updateContainerBackBtn(false, false, false)
        mvpView?.updateContainerSingleBtn(false, isVisible = false, isAnimation = false)
    }

    /**
     * Returns false when the id is unknown or the survey is not set.
     */
    private fun isFinalNextScreen(nextScreenId: Int): Boolean {
        return (survey?.screens?.firstOrNull {
            it.id == nextScreenId
        })?.let { it.type == UxSurveysScreenType.THANKS.screenType } ?: false
    }

    /**
     * Checks only the first screen whose next equals screenId.
     */
    private fun isFromWelcomeScreen(screenId: Int): Boolean {
        return (survey?.screens?.firstOrNull { it.next == screenId })?.type == UxSurveysScreenType.WELCOME.screenType
    }

    private fun isFirstScreen(screenId: Int): Boolean {
        // Means position 0 in the screen list; an unknown id gives -1, so false.
        return (survey?.screens?.indexOfFirst { it.id == screenId } ?: -1) == 0
    }

    /**
     * Reports true while no screen has reported its buttons yet.
     */
    fun isCurrentFirstScreen(): Boolean {
        return currentScreenId?.let { id ->
            isFirstScreen(id)
        } ?: true
    }

    /**
     * Also reports true while no screen has reported its buttons yet.
     */
    fun isCurrentFromWelcomeScreen(): Boolean {
        return currentScreenId?.let { id ->
            isFromWelcomeScreen(id)
        } ?: true
    }

    override fun onWelcomeStartClick(nextId: Int) {
        // Must be set before the call below, which reads this field to pick the target.
        nextScreenId = nextId
        findNextSurveyScreenFromId(isSkip = false)
        trackWelcomeContinue()
    }

    override fun onWelcomeDismissClick() {
        mvpView?.onBackContainerClick()
        trackWelcomeDismiss()
    }

    /**
     * The done event is tracked before the answers are sent, while currentScreenId still points at
     * the last screen.
     */
    override fun onCloseSurvey() {
        trackClickDoneSurvey()
        sendResult()
        mvpView?.onCloseSurvey()
    }

    override fun detachView() {
        super.detachView()
    }

    override fun sendResult() {
        // Nothing is sent when no answers were collected. The answers go out as an ArrayList copy
        // of the set, with surveyId 0 if no survey is set.
        if (currentAnswers.isNotEmpty()) {
            apiService.sendUxSurveyResult(
                UxSurveyAnswerResponse(
                    surveyId = survey?.surveyId ?: 0,
                    answers = ArrayList(currentAnswers)
                )
            ).enqueue(Interactor.mDefaultCallback)
        }
    }

    private fun trackActionSurvey(
        action: String, screenType: String, isSkippable: Boolean, screenId: Int
    ) {
        val data = HashMap<String, Any?>()
        data["survey_id"] = survey?.surveyId ?: 0
        data["screen_type"] = screenType
        data["isSkippable"] = isSkippable
        data["screen_id"] = screenId
        // Skippable actions are logged without the answers.
        if (!isSkippable) {
            data["answers"] = currentAnswers
        }

        trackService.trackEventAndCtx(
            action,
            data.toJson(),
            "hily_live_help",
        ).enqueue(Interactor.mDefaultCallback)
    }

    private fun trackBackSurvey(screenId: Int) {
        // Nothing is tracked if no screen has the given id.
        findScreenFromId(screenId)?.let { screen ->
            trackActionSurvey(
                action = "click_SurveyQuestion_back",
                screenType = screen.type ?: "",
                isSkippable = screen.isSkippable ?: false,
                screenId = screenId
            )
        }
    }

    fun trackCloseSurvey() {
        // Nothing is tracked until a screen has reported its buttons and set currentScreenId.
        findScreenFromId(currentScreenId)?.let { screen ->
            trackActionSurvey(
                action = "click_SurveyQuestion_close",
                screenType = screen.type ?: "",
                isSkippable = screen.isSkippable ?: false,
                screenId = screen.id ?: 0
            )
        }
    }

    private fun trackWelcomeContinue() {
        trackService.trackEventAndCtx(
            "click_SurveyIntroduction_continue",
            mapOf("survey_id" to survey?.surveyId).toJson(),
            "hily_live_help",
        ).enqueue(Interactor.mDefaultCallback)
    }

    private fun trackWelcomeDismiss() {
        trackService.trackEventAndCtx(
            "click_SurveyIntroduction_close",
            mapOf("survey_id" to survey?.surveyId).toJson(),
            "hily_live_help",
        ).enqueue(Interactor.mDefaultCallback)
    }

    private fun trackClickDoneSurvey() {
        findScreenFromId(currentScreenId)?.let { screen ->
            trackActionSurvey(
                action = "click_SurveyQuestion_done",
                screenType = screen.type ?: "",
                isSkippable = false,
                screenId = screen.id ?: 0
            )
        }
    }

    override fun onSurveyScreenBackClick(screenId: Int?) {
        screenId?.let { sId ->
            removeLastScreenAnswers(sId)
            // The answers are removed before progress steps back, so answers from the abandoned
            // screen are never sent or tracked.
            applyProgress(true, sId)
            trackBackSurvey(sId)
        }
        // Pointing nextScreenId at the screen being left means a later forward step targets that
        // screen; a null screenId clears it.
        nextScreenId = screenId
        mvpView?.onBackContainerClick()
    }
}
