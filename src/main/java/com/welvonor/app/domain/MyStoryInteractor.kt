/*
 * Loads a user's stories page by page and runs the actions offered on the user's own stories.
 * getApiObservable requests stories for userId after the cursor lastId, and both may be null.
 * setStoryAsProfile and deleteStory report back through caller lambdas, and markAllAsRead is
 * queued with the default callback. Analytic builds tracking event names from a screen name that
 * is fixed to "myStories" here.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyStoryInteractor @Inject constructor(val apiService: ApiService, var trackService: TrackService, var preferencesHelper: PreferencesHelper) : Interactor<StoryResponse>() {

    /**
     * Cursor for the next page; null asks for the first one.
     */
    var lastId: Long? = null
    var userId: Long? = null

    override fun getApiObservable(): Observable<StoryResponse> = apiService.getUserStories(userId, lastId)

    val analytic = Analytic("myStories", trackService)

    /**
     * Three outcomes reach the caller: (true, null) on success, (false, error) on failure and
     * (false, null) when cancelled, so a null error with false marks a cancel.
     */
    fun setStoryAsProfile(storyId: Long, action: String, success: (Boolean, ErrorResponse?) -> Unit) {
        apiService.storyAsProfileVideo(storyId, action).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(message: String) {
                success(true, null)
            }

            override fun onFailure(errorResponse: ErrorResponse) {
                success(false, errorResponse)
            }

            override fun onCancelled() {
                success(false, null)
            }
        }))
    }


    fun markAllAsRead() {
        apiService.markAllAsReadStory().enqueue(mDefaultCallback)
    }

    /**
     * doClose runs on any HTTP response, including error statuses, and on network failure, so the
     * caller closes whether or not the story was deleted.
     */
    fun deleteStory(storyId: Long, doClose: () -> Unit) {
        apiService.deleteStory(storyId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                doClose.invoke()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                doClose.invoke()
            }
        })
    }

    /**
     * screenName feeds only trackPageView and trackClick; the other methods hard-code "myStories"
     * in their event names.
     */
    class Analytic(val screenName: String, val trackService: TrackService) {
        fun trackPageView(trackPageViewCtx: String) =
                trackService.trackEventAndCtx("pageview_$screenName", trackPageViewCtx).enqueue(mDefaultCallback)

        /**
         * For example, trackClick(42) with screenName "myStories" sends
         * "click_myStories_openStory" with "42".
         */
        fun trackClick(storyId: Long) =
                trackService.trackEvent("click_${screenName}_openStory", storyId.toString()).enqueue(mDefaultCallback)

        /**
         * The event name is built from the caller's action, e.g. "approve" gives
         * "pageview_approve", with no story id.
         */
        fun trackClickModerateBtn(action: String) =
                trackService.trackEvent("pageview_$action").enqueue(mDefaultCallback)

        fun trackClickDeleteStory(storyId: Long) =
                trackService.trackEvent("click_myStories_deleteStory", storyId.toString()).enqueue(mDefaultCallback)

        fun trackClickAcceptDeleteStory(storyId: Long) =
                trackService.trackEvent("click_myStories_deleteStory_delete", storyId.toString()).enqueue(mDefaultCallback)

        fun trackClickSaveStory(storyId: Long) =
                trackService.trackEvent("click_myStories_saveStory", storyId.toString()).enqueue(mDefaultCallback)

        fun trackShareStory(storyId: Long) =
                trackService.trackEvent("click_myStories_shareStory", storyId.toString()).enqueue(mDefaultCallback)

        fun trackMakeAsProfile(storyId: Long) =
                trackService.trackEvent("click_myStories_make_as_profile_video", storyId.toString()).enqueue(mDefaultCallback)

        fun trackAcceptMakeAsProfile(storyId: Long) =
                trackService.trackEvent("story_set_as_profile_video", storyId.toString()).enqueue(mDefaultCallback)

        /**
         * type is added to the event name, e.g. "likes" gives "click_myStories_likes".
         */
        fun trackClickTabReaction(storyId: Long, type: String) =
                trackService.trackEvent("click_myStories_$type", storyId.toString()).enqueue(mDefaultCallback)
    }

}
