/*
 * Presenter for the screen where the user edits compatibility quiz answers. Attaching the view
 * starts its coroutine scope, sends a page-view event and fetches the editable quiz on the IO
 * dispatcher. The response becomes a Result, and on success a flat list of section title strings
 * and questions is built and handed to the view on the main thread. The adapter reports answer
 * taps back through its Listener, which updates the selection in the shared list and sends that
 * answer at once. Going back runs the completion callback, reports whether anything changed and
 * clears the fragment stack.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.edit.mvp

import android.content.Context
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.compabality.CompatQuizEditResponse
import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.adapter.CompatQuizAnswersEditAdapter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class CompatQuizEditPresenter @Inject constructor(
    internal var context: Context,
    internal var apiService: ApiService,
    private var trackService: TrackService
) : BasePresenter<CompatQuizEditView, Router>(), ExtendedCoroutineScope,
    CompatQuizAnswersEditAdapter.Listener {

    /**
     * Only ever set to true, in onAnswerClick; trackBack reports it as the "change" flag.
     */
    private var isAnyAnswerChanged: Boolean = false

    /**
     * Supplies coroutineContext, so launch calls rely on attachView having attached it.
     */
    private val coroutineScopeDelegate = CancelableCoroutineScope("CompatQuizEditPresenter")

    /**
     * Runs first in onBackClick, before tracking and navigation; defaults to a no-op.
     */
    var completeEditQuizListener: () -> Unit = {}

    private val analytics by lazy { Analytics(trackService) }

    /**
     * Holds both String section titles and Question objects, hence Any; the adapter gets this same
     * list, so selection changes made here show up in what it binds.
     */
    private val items = ArrayList<Any>()
    internal val adapter = CompatQuizAnswersEditAdapter(items, this)

    override fun attachView(mvpView: CompatQuizEditView) {
        super.attachView(mvpView)
        // Must run before loadCompatQuizQuestions, which launches in this scope.
        attachCoroutineScope()
        analytics.trackPageView()
        loadCompatQuizQuestions()
    }

    override fun detachView() {
        super.detachView()
        detachCoroutineScope()
    }

    fun onBackClick() {
        completeEditQuizListener.invoke()
        analytics.trackBack(isAnyAnswerChanged)
        router?.clearStackFragment()
    }

    override fun onAnswerClick(
        question: CompatQuizQuestionsResponse.Question,
        answer: CompatQuizQuestionsResponse.Answer
    ) {
        // Only the clicked answer of the matching question is selected; the others are cleared.
        isAnyAnswerChanged = true
        items.filterIsInstance<CompatQuizQuestionsResponse.Question>()
            .find { it.id == question.id }?.answers?.onEach {
                // With answers whose ids are 1, 2 and 3 and a click on 2, the flags become false,
                // true and false.
                it.isSelected = it.id == answer.id
            }

        // Each click sends its answer immediately and does not wait for the result.
        apiService.sendCompatibilityQuizAnswer(question.id, answer.id).enqueue(Interactor.mDefaultCallback)
    }

    private fun loadCompatQuizQuestions() {
        launch(Dispatchers.IO) {

            // A blocking call, which is why it runs inside the IO launch.
            val response = apiService.getCompatibilityQuizForEdit().execute()
            // Turns the body or the error body of the response into a Result
            val result: Result<CompatQuizEditResponse> = withContext(Dispatchers.IO) {
                synchronized(this) {
                    if (response.isSuccessful) {
                        val body: Any? = response.body()
                        if (body is BaseModel) {
                            // A successful HTTP response whose model carries an error field is
                            // still treated as a failure.
                            if (body.error != null) {
                                Result<CompatQuizEditResponse>(createError(ErrorResponse(body.error)))
                            } else {
                                Result(body as CompatQuizEditResponse)
                            }
                        } else if (body is ResponseBody) {
                            val string = body.string()
                            val errorResponse = Gson().fromJson(string, ErrorResponse::class.java)
                            if (errorResponse?.error != null) {
                                Result<CompatQuizEditResponse>(
                                    createError(errorResponse ?: ErrorResponse.getAppErrorResponse())
                                )
                            } else {
                                val newBody = ResponseBody.create(body.contentType(), string)
                                Result(newBody as CompatQuizEditResponse)
                            }
                        } else {
                            Result<CompatQuizEditResponse>(
                                createError(ErrorResponse.getAppErrorResponse() ?: ErrorResponse.getAppErrorResponse())
                            )
                        }
                    } else {
                        // Expects an error body shaped like {"error":{"message":...}}; a missing
                        // body, invalid JSON or a missing key throws and falls through to the
                        // catch below.
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            jObjError.getJSONObject("error").getString("message")
                            val textErrorResponse = ErrorResponse.getTextErrorResponse(
                                jObjError.getJSONObject("error").getString("message")
                            )
                            Result<CompatQuizEditResponse>(
                                createError(textErrorResponse ?: ErrorResponse.getAppErrorResponse())
                            )
                        } catch (e: Exception) {
                            // Any parsing exception becomes an API error, with the generic app
                            // error as fallback.
                            val apiErrorResponse = ErrorResponse.getApiErrorResponse(e)
                            Result<CompatQuizEditResponse>(
                                createError(apiErrorResponse ?: ErrorResponse.getAppErrorResponse())
                            )
                        }
                    }
                }
            }
            if (result.isSuccess) {
                val compQuazResponse = result.getOrNull()

                // Each non-empty list is preceded by its title string; null or empty lists add
                // nothing. For example, 2 required and 0 additional questions give [required
                // title, q1, q2].
                compQuazResponse?.required?.takeIf { it.isNotEmpty() }?.let {
                    items.add(context.getString(R.string.compat_quiz_answers_edit_required_questions_title))
                    items.addAll(it)
                }
                compQuazResponse?.additional?.takeIf { it.isNotEmpty() }?.let {
                    items.add(context.getString(R.string.compat_quiz_answers_edit_additional_questions_title))
                    items.addAll(it)
                }

                // The adapter and the view are only touched on the main dispatcher.
                withContext(Dispatchers.Main) {
                    adapter.items = items
                    mvpView?.showQuestions(adapter)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // On failure the view receives the error created by createError, read back
                    // through exceptionOrNull.
                    mvpView?.showError(result.exceptionOrNull())
                }
            }
        }
    }

    /**
     * Attach, detach and the coroutine context all come from the same delegate.
     */
    override fun attachCoroutineScope() = coroutineScopeDelegate.attachCoroutineScope()
    override fun detachCoroutineScope() = coroutineScopeDelegate.detachCoroutineScope()
    override val coroutineContext: CoroutineContext get() =
        coroutineScopeDelegate.coroutineContext

    /**
     * Wraps the event names sent to TrackService; each event is enqueued with the shared default
     * callback and never awaited.
     */
    class Analytics(val trackService: TrackService) {
        private val PAGE_VIEW = "pageview_compatibilityQuiz_editAnswers"
        fun trackPageView() =
            trackService.trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback)

        /**
         * The changed flag is sent as a JSON object built from a one-entry map.
         */
        fun trackBack(isChanged: Boolean) =
            trackService.trackEvent(
                "click_compatibilityQuiz_editAnswers_back",
                mapOf("change" to isChanged).toJson()
            )
                .enqueue(Interactor.mDefaultCallback)
    }
}
