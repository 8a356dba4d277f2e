/*
 * Runs the registration question flow behind the filters screen. The question set is read once
 * from the stored funnel settings. User actions are handed to same-package job functions, launched
 * in a scope that is opened in attachView and closed in detachView. Analytics events go through a
 * separate IO scope. Media for the questions that can come next is prefetched, and a countdown
 * timer writes its remaining time to millisUntilFinished for other code to read.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import android.content.Context
import android.os.CountDownTimer
import com.bumptech.glide.Glide
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse.RegQuestions
import com.welvonor.app.data.model.pojo.user.Kasha
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createFailure
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher
import com.welvonor.app.domain.MeInteractor
import com.welvonor.app.presentation.ui.activities.filters.FilterController
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaHorizontalMotionFragment
import com.welvonor.app.presentation.ui.utils.DownloadFileHelper
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.presentation.ui.activities.filters.mvp.startNextQuestion as startNextQuestionJob
import com.welvonor.app.presentation.ui.activities.filters.mvp.startNextQuestion as startNextQuestionWithAnswersJob
import com.welvonor.app.presentation.ui.activities.filters.mvp.proceedFinalStepData as proceedFinalStepDataJob
import com.welvonor.app.presentation.ui.activities.filters.mvp.setProgress as setProgressJob
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Acts as the FilterController for the view, and is also a coroutine scope whose context comes
 * from coroutineScopeDelegate, so every bare launch here runs in that delegate's context.
 */
class FiltersPresenter
@Inject
constructor(
        val appContext: Context,
        val meInteractor: MeInteractor,
        val trackService: TrackService,
        val preferencesHelper: PreferencesHelper,
        val filtersFetcher: FiltersFetcher
) : BasePresenter<FiltersView, FilterRouter>(), FilterController, ExtendedCoroutineScope {

    // Read lazily on first access. When the funnel settings have no question set, a
    // default-constructed RegQuestions is used, so callers never see null.
    internal val regQuestions: FunnelResponse.RegQuestions by lazy {
        preferencesHelper.funnelSettings.regQuestion ?: FunnelResponse.RegQuestions()
    }

    internal val filterStyle by lazy {
        regQuestions.flowStyle
    }

    // Source of coroutineContext for every bare launch. It is opened and closed through
    // attachCoroutineScope and detachCoroutineScope.
    private val coroutineScopeDelegate = CancelableCoroutineScope("LandingFiltersController")
    override val coroutineContext: CoroutineContext get() = coroutineScopeDelegate.coroutineContext

    // Held apart from the view-bound scope. SupervisorJob keeps one failed tracking launch from
    // cancelling the other launches in this scope.
    private val trackScope = oneTimeCoroutineScope(Dispatchers.IO + SupervisorJob())

    // Duration handed to CountDownTimer in launchCountdown. It must be set before that call.
    internal var animTime: Long = 0
    private var timerCountDownTimer: CountDownTimer? = null
    // A value of -1 means no countdown has ticked yet, 0 means the countdown has finished, and any
    // other value is the last reported remaining time.
    internal var millisUntilFinished = -1L

    // The scope is attached before the launch, so attachViewJob runs in a live context.
    override fun attachView(mvpView: FiltersView) {
        super.attachView(mvpView)
        attachCoroutineScope()
        launch { attachViewJob() }
    }

    private fun CoroutineScope.attachViewJob() = AttachViewCoroutine(this@FiltersPresenter)(this)

    private fun CoroutineScope.clearCacheBlock() = ClearCacheLambda(this@FiltersPresenter)(this)

    private suspend fun openNeedScreenJob() = OpenNeedScreenCoroutine(this)()

    // The timer is cancelled first, so its callbacks stop writing millisUntilFinished once the
    // view is gone. The coroutine scope is detached before the caches are cleared.
    override fun detachView() {
        preferencesHelper.setViewTrialStep()
        timerCountDownTimer?.cancel()
        detachCoroutineScope()
        clearCache()
        super.detachView()
    }

    private fun clearCache() {
        // Glide requires clearDiskCache to run off the main thread, so it gets its own thread.
        // clearMemory must run on the main thread, so it stays on the caller's thread.
        Thread {
            Glide.get(appContext).clearDiskCache()
        }.start()
        Glide.get(appContext).clearMemory()

        oneTimeCoroutineScope {
            clearCacheBlock()
        }
    }


    override fun initStartScreen() {
        mvpView.showStartScreen(regQuestions.startScreen)
    }

    // Both job aliases name the same function, startNextQuestion. Which overload runs is chosen by
    // the argument types.
    override fun startNextQuestion(nextQuestionId: Int?) {
        launch { startNextQuestionJob(nextQuestionId) }
    }

    override fun startNextQuestion(currentQuestion: RegQuestions.Question, answers: ArrayList<RegQuestions.Answer>) {
        launch { startNextQuestionWithAnswersJob(currentQuestion, answers) }
    }

    override fun openKasha(kasha: GlobalKasha) {
        router.openKashaActivity(kasha)
    }

    override fun openMainActivity() {
        router.openMainActivity()
    }

    override fun openNeedScreen() {
        launch { openNeedScreenJob() }
    }

    override fun proceedFinalStepData(currentDelay: Long) {
        launch { proceedFinalStepDataJob(currentDelay) }
    }

    // Runs on IO. A missing video url or a null output file gives a failed Result without any
    // download. Otherwise the file is deleted and recreated, so the download starts from an empty
    // file.
    internal suspend fun preloadKashaVideo(kasha: Kasha): Result<Pair<File, Long>> = withContext(Dispatchers.IO) {
        val videoUrl = kasha.videoUrl ?: return@withContext Result<Pair<File, Long>>(createFailure(NullPointerException("Video url == null")))
        val out = KashaHorizontalMotionFragment.getVideoFile(appContext) ?: return@withContext Result<Pair<File, Long>>(createFailure(NullPointerException("Output file was create incorrect and == null")))
        out.also {
            it.delete()
            it.createNewFile()
        }
        Result<Pair<File, Long>>(DownloadFileHelper.downloadFileAsync(videoUrl, out))
    }

    // With a start screen key of intro, the event sent is pageview_intro.
    override fun trackPageViewStartScreen() {
        trackScope.launch {
            trackService.trackEvent("pageview_${regQuestions.startScreen.key}").enqueue(Interactor.mDefaultCallback)
        }
    }

    override fun trackContinueStartScreen() {
        trackScope.launch {
            trackService.trackEvent("click_${regQuestions.startScreen.key}_continue").enqueue(Interactor.mDefaultCallback)
        }
    }

    // When finalScreen is null, the template prints null, and the event becomes pageview_null.
    override fun trackPageViewFinalScreen() {
        trackScope.launch {
            trackService.trackEvent("pageview_${regQuestions.finalScreen?.key}").enqueue(Interactor.mDefaultCallback)
        }
    }

    override fun trackPageViewStep(filterStepName: String) {
        trackScope.launch {
            trackService.trackEvent("pageview_$filterStepName").enqueue(Interactor.mDefaultCallback)
        }
    }

    override fun trackContinueStep(filterStepName: String, data: String) {
        trackScope.launch {
            trackService.trackEvent("click_${filterStepName}_continue", data).enqueue(Interactor.mDefaultCallback)
        }
    }

    // Sends the fetcher's image and video prefetch durations as two separate events, with each
    // value converted to a string.
    fun trackPrefetchTime() {
        trackScope.launch {
            trackService.trackEvent("filtersImagePrefetchDuration", filtersFetcher.getImageDownloadTime().toString()).enqueue(Interactor.mDefaultCallback)
            trackService.trackEvent("filtersVideoPrefetchDuration", filtersFetcher.getVideoDownloadTime().toString()).enqueue(Interactor.mDefaultCallback)
        }
    }

    // Runs on its own IO scope, so it does not wait for, or depend on, the view-bound scope.
    override fun preloadImages(currentQuestion: RegQuestions.Question) {
        oneTimeCoroutineScope(Dispatchers.IO).launch {
            // Collects the media urls of the answers to the questions that can follow the current one
            val images = arrayListOf<String>()
            // For a multi-select question, the only follow-up is the question whose id is
            // multiNextQuestionId.
            if (currentQuestion.multiSelect) {
                regQuestions.questions.filter { it.id == currentQuestion.multiNextQuestionId }
                        .forEach { question ->
                            regQuestions.answers.filter { question.answerIds.contains(it.id) }
                                    .forEach { answer ->
                                        answer.getMediaUrl()?.let { images.add(it) }
                                    }
                        }
            } else {
                // For a single-select question, each answer can branch. For example, if answers 1
                // and 2 both lead to 5 and answer 3 leads to 7, then ids becomes [5, 7], and the
                // media of every answer of questions 5 and 7 is collected.
                regQuestions.answers.filter { currentQuestion.answerIds.contains(it.id) }
                        .map { it.nextQuestionId }
                        .distinct()
                        .toMutableList()
                        .let { ids ->
                            regQuestions.questions.filter { ids.contains(it.id) }
                                    .forEach { question ->
                                        regQuestions.answers.filter { question.answerIds.contains(it.id) }
                                                .forEach { answer ->
                                                    answer.getMediaUrl()?.let { images.add(it) }
                                                }
                                    }
                        }
            }
            // All the collected urls are passed to the fetcher in one call as a vararg.
            filtersFetcher.fetch(*images.toTypedArray())
        }
    }

    internal fun launchCountdown() {
        // Ticks every 1000 ms. With an animTime of 3000, millisUntilFinished goes to about 3000,
        // then 2000, then 1000, and then onFinish sets it to 0.
        timerCountDownTimer = object : CountDownTimer(animTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The onTick parameter has the same name as the property, so the qualified this is
                // needed to write the presenter's field.
                this@FiltersPresenter.millisUntilFinished = millisUntilFinished
            }

            override fun onFinish() {
                // No parameter shadows the property here, so this writes the presenter's
                // millisUntilFinished.
                millisUntilFinished = 0
            }
        }
        timerCountDownTimer?.start()
    }

    internal fun setProgress(currentQuestion: RegQuestions.Question) {
        launch { setProgressJob(currentQuestion) }
    }

    fun hideProgressForFilter() {
        router?.setFiltersProgressVisibility(false)
    }

    // The prefetch timings are sent first. The configured final screen is then shown, or, if there
    // is none, the flow moves on through openNeedScreen.
    fun close() {
        trackPrefetchTime()
        regQuestions.finalScreen?.let {
            mvpView.showFinalSreen(it)
        } ?: openNeedScreen()
    }

    override fun attachCoroutineScope() {
        coroutineScopeDelegate.attachCoroutineScope()
    }

    override fun detachCoroutineScope() {
        coroutineScopeDelegate.detachCoroutineScope()
    }
}
