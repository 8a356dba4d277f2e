/*
 * Loads profile or story statistics from the API, turns the response into typed adapter rows, and
 * maps taps on those rows to other screens. callApi runs the request on an IO coroutine scope and
 * wraps the raw response in a Result. On success, proceedResponse builds the rows and either
 * creates the adapter and hands it to the view (first load) or submits a new list to the existing
 * adapter (refresh). The isLoading flag is shared by these steps and is cleared once a list is
 * applied or onError runs. screenName must be set before attachView, which builds the Analytics
 * that clickHandler uses.
 */
package com.welvonor.app.presentation.ui.fragments.me.statistics

import android.os.Parcelable
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.statistics.AddStoryStat
import com.welvonor.app.data.model.pojo.statistics.EmptyStat
import com.welvonor.app.data.model.pojo.statistics.FakeStat
import com.welvonor.app.data.model.pojo.statistics.GraphStat
import com.welvonor.app.data.model.pojo.statistics.PromoStat
import com.welvonor.app.data.model.pojo.statistics.StatisticResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.Verification
import com.welvonor.app.data.model.pojo.utility.DeepLink
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.data.util.createFailure
import com.welvonor.app.presentation.ui.adapters.recycle.statistics.StatisticsRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationFragment
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber

class StatisticPresenter @Inject constructor(
        private val apiService: ApiService,
        private val trackService: TrackService,
        private val databaseHelper: DatabaseHelper,
        private val boostFactory: BoostFactory
) : BasePresenter<StatisticProfileView, Router>() {

    /**
     * Created only on the non-refresh path of proceedResponse, so the first callApi must pass
     * refresh = false before any refresh reuses it.
     */
    private lateinit var adapter: StatisticsRecyclerAdapter
    lateinit var screenName: String
    lateinit var analytics: Analytics

    /**
     * Chooses the stories endpoint instead of the profile one, the adapter type and which row
     * variants are built, so set it before the first callApi.
     */
    var isStory = false
    /**
     * Guards against overlapping loads: set in callApi and cleared only after rows are applied or
     * in onError.
     */
    private var isLoading = false
    /**
     * Read from the local database after each successful response, so verification taps do nothing
     * until one load has finished.
     */
    private var ownerUser: User? = null

    /**
     * Runs on the IO dispatcher; any uncaught exception is logged and sent to onError, so the
     * refresh indicator still hides and isLoading is reset.
     */
    private val scope = CancelableCoroutineScope(StatisticPresenter::class.java.simpleName, Dispatchers.IO + CoroutineExceptionHandler { context, exception ->
        Timber.e(exception)
        onError(ErrorResponse.getApiErrorResponse(exception))
    })

    /**
     * Keys with no matching branch, and a null key, are ignored. The edit and verification screens
     * get a callback that reloads with refresh = true, so the rows update after the user returns.
     */
    private val clickHandler = handler@{ deepLink: DeepLink ->
        if (deepLink.key == null) return@handler
        when (deepLink.key) {
            "add_story" -> {
                analytics.trackAddStory()
                router?.stackFragment("statistic", RecordStoryFragment(), true)
            }
            "boost_profile" -> {
                analytics.trackBoost()
                boostFactory.openBoost(router, "boost_from_statistics", 44)
            }
            "edit_profile" -> {
                analytics.trackClickTodo(2)
                router?.stackFragment("statistic", EditProfileFragment.newInstance("") {
                    callApi(true)
                }, true)
            }
            "profilefilling" -> {
                analytics.trackClickTodo(1)
                mvpView?.openFillingProfile()
            }
            "verification" -> {
                // Needs the owner user and its verifications to be loaded already; otherwise the
                // tap is dropped without tracking.
                if (ownerUser == null || ownerUser?.verifications == null) return@handler
                analytics.trackClickTodo(3)
                router?.stackFragment("statistic", VerificationFragment.getInstance(ownerUser?.verifications
                        ?: Verification()) {
                    callApi(true)
                }, true)
            }
            "record_story" -> {
                analytics.trackClickTodo(1)
                router?.stackFragment("statistic", RecordStoryFragment(), true)
            }
        }
    }

    /**
     * Returns at once while a load is in progress, so repeated pull-to-refresh gestures start only
     * one request.
     */
    fun callApi(refresh: Boolean) {
        if (isLoading) return

        isLoading = true

        scope.launch {
            val trustResponse = async {
                try {
                    val call = if (isStory) apiService.getStoriesStat()
                    else apiService.getProfileStat()
                    // A blocking execute() is used here, which is acceptable because the scope
                    // runs on the IO dispatcher.
                    val response = call.execute()

                    // Turns the raw response into a Result, picking up errors from the body or the error body
                    withContext(Dispatchers.IO) {
                        synchronized(this) {
                            if (response.isSuccessful) {
                                val body: Any? = response.body()
                                // A successful body that carries an error field still becomes an
                                // error Result; otherwise the body is used as the statistics.
                                if (body is BaseModel) {
                                    if (body.error != null) {
                                        Result<StatisticResponse>(createError(ErrorResponse(body.error)))
                                    } else {
                                        Result<StatisticResponse>(body as StatisticResponse)
                                    }
                                } else if (body is ResponseBody) {
                                    // string() consumes the body, so the text is kept and parsed
                                    // as an ErrorResponse, and a new body is built from the same
                                    // text for the non-error path.
                                    val string = body.string()
                                    val errorResponse = Gson().fromJson(string, ErrorResponse::class.java)
                                    if (errorResponse?.error != null) {
                                        Result<StatisticResponse>(createError(errorResponse
                                                ?: ErrorResponse.getAppErrorResponse()))
                                    } else {
                                        val newBody = ResponseBody.create(body.contentType(), string)
                                        Result<StatisticResponse>(newBody as StatisticResponse)
                                    }
                                } else {
                                    val appErrorResponse = ErrorResponse.getAppErrorResponse()
                                    Result<StatisticResponse>(createError(appErrorResponse
                                            ?: ErrorResponse.getAppErrorResponse()))
                                }
                            } else {
                                // Expects an error body shaped like {"error":{"message":"Bad
                                // token"}}, which yields a text error "Bad token"; a missing body
                                // or field throws and is mapped through getApiErrorResponse
                                // instead.
                                try {
                                    val errorBody = response.errorBody()!!
                                    val jObjError = JSONObject(errorBody.string())
                                    jObjError.getJSONObject("error").getString("message")
                                    val message = jObjError.getJSONObject("error").getString("message")
                                    Result<StatisticResponse>(createError(ErrorResponse.getTextErrorResponse(message)
                                            ?: ErrorResponse.getAppErrorResponse()))
                                } catch (e: Exception) {
                                    Result<StatisticResponse>(createError(ErrorResponse.getApiErrorResponse(e)
                                            ?: ErrorResponse.getAppErrorResponse()))
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Network or parsing exceptions thrown by execute become a failure Result
                    // rather than crashing the scope.
                    Result<StatisticResponse>(createFailure(e))
                }
            }.await()

            // On failure, ownerUser is not refreshed and only the loading state is reset.
            if (!trustResponse.isSuccess) {
                onError(trustResponse.errorOrNull())
                return@launch
            }

            val response = trustResponse.get()
            proceedResponse(refresh, response)

            // proceedResponse starts its own coroutine and is not awaited, so this database read
            // may finish before or after the rows appear.
            ownerUser = async { databaseHelper.getOwnerUser() }.await()
        }
    }

    private fun proceedResponse(refresh: Boolean, response: StatisticResponse) {
        scope.launch {
            // First value of each pair is the adapter view type
            val items = arrayListOf<Pair<Int, Parcelable>>()
            if (response.graph != null) {
                items.add(Pair(2, GraphStat(response.graph)))
                if (isStory) {
                    items.add(Pair(5, AddStoryStat(DeepLink("add_story"))))
                } else {
                    items.add(Pair(4, PromoStat(R.drawable.ic_nav_bar_boost, R.string.get_5x_more_profile_views_and_likes_from_hot_users, DeepLink("boost_profile"))))
                }
            } else if (response.todo != null) {
                items.add(Pair(0, response.todo))
                items.add(Pair(1, FakeStat(R.drawable.img_locked_chart, if (isStory) R.string.stat_fake_stat_story_text else R.string.stat_fake_stat_text)))
            } else {
                if (isStory) {
                    items.add(Pair(3, EmptyStat(R.string.stat_epmty_story_title, R.string.stat_empty_story_subtitle, R.string.stat_story_views, R.string.reactions)))
                    items.add(Pair(5, AddStoryStat(DeepLink("add_story"))))
                } else {
                    items.add(Pair(3, EmptyStat(R.string.stat_empty_profile_title, R.string.stat_empty_profile_subtitle, R.string.visitors, R.string.likes)))
                    items.add(Pair(4, PromoStat(R.drawable.ic_nav_bar_boost, R.string.get_5x_more_profile_views_and_likes_from_hot_users, DeepLink("boost_profile"))))
                }
            }

            // On refresh, isLoading is cleared only in the submitList commit callback, so a new
            // load cannot start before the diff has been applied.
            if (refresh) {
                withContext(Dispatchers.Main) {
                    adapter.submitList(items.toList()) {
                        mvpView?.hideRefresh()
                        isLoading = false
                    }
                }
            } else {
                // Each non-refresh load builds a new adapter with the current type and
                // clickHandler, replacing the previous one.
                adapter = StatisticsRecyclerAdapter(if (isStory) StatisticsRecyclerAdapter.TYPE_STORY else StatisticsRecyclerAdapter.TYPE_PROFILE, clickHandler)
                withContext(Dispatchers.Main) {
                    mvpView?.showData(adapter)
                    adapter.submitList(items.toList())
                    isLoading = false
                }
            }
        }
    }

    /**
     * The error value is not shown to the user; this only resets loading and hides the refresh
     * indicator on the main thread.
     */
    fun onError(error: ErrorResponse?) {
        scope.launch {
            withContext(Dispatchers.Main) {
                isLoading = false
                mvpView?.hideRefresh()
            }
        }
    }

    /**
     * Re-attaches the scope so later launches run, and rebuilds Analytics on every attach from the
     * current screenName.
     */
    override fun attachView(view: StatisticProfileView?) {
        super.attachView(view)
        scope.attachCoroutineScope()

        // Fails fast because clickHandler and the tracking calls need analytics, which cannot be
        // built without screenName.
        if (!::screenName.isInitialized) throw NotImplementedError("You must initialize screenName first")
        analytics = Analytics(screenName, trackService)
    }

    override fun detachView() {
        // Detaches the scope before the base class detach runs, which is attachView's order
        // reversed.
        scope.detachCoroutineScope()
        super.detachView()
    }


    /**
     * Builds event names from screenName. For example, screenName "stats" gives "pageview_stats",
     * and an edit-profile tap sends "click_stats_checklist" with the value "2".
     */
    class Analytics(val screenName: String, val trackService: TrackService) {
        fun trackPageView() = trackEvent("pageview_${screenName}")

        fun trackClickTodo(checkNumber: Int) = trackEvent("click_${screenName}_checklist", checkNumber.toString())
        fun trackBoost() = trackEvent("click_${screenName}_boost")
        fun trackAddStory() = trackEvent("click_${screenName}_add_story")

        /**
         * The value is null for events that have none, and the request is enqueued with a shared
         * default callback and never awaited.
         */
        fun trackEvent(event: String, value: String? = null) {
            trackService.trackEvent(event, value).enqueue(Interactor.mDefaultCallback)
        }
    }
}
