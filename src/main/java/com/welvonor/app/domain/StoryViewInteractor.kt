/*
 * Loads pages of video stories for a viewer screen and sends each per-story action (view, like,
 * dislike, reaction, delete, report, comment, use as profile video) through ApiService.
 * getApiObservable picks one of three story feeds from userId and isStoriesGroup, and
 * fetchMore(lastId) sets the paging cursor it reads, so callers set userId and isStoriesGroup
 * before fetching. Most actions report to the shared mDefaultCallback. Report, profile-video and
 * comment calls pass their results back to the caller through MiddlewareResponse listeners. The
 * nested Analytic class builds event names and sends them through TrackService.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.comment.CommentResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.viper.Interactor

import io.reactivex.Observable

import javax.inject.Inject

import retrofit2.Callback

class StoryViewInteractor @Inject constructor(
        private val apiService: ApiService,
        private val trackService: TrackService,
        private val preferencesHelper: PreferencesHelper,
        private val databaseHelper: DatabaseHelper)
    : Interactor<StoryResponse>() {

    companion object {
        /**
         * Page size for the general and grouped feeds; the per-user feed request is sent without a
         * limit.
         */
        private const val LIMIT: Long = 10
    }

    /**
     * Read only when userId is -1: true selects the grouped feed, false the plain feed.
     */
    var isStoriesGroup = false
    /**
     * Paging cursor passed to every feed request; it stays null until fetchMore(lastId) sets it,
     * so the first load is sent without a cursor.
     */
    private var lastId: Long? = null
    var ctx: String? = null
    /**
     * -1 means no particular user; any other value switches getApiObservable to that user's
     * stories and lets isMyStories compare it with the owner.
     */
    var userId: Long = -1
    /**
     * Read from the database on first access and kept for the lifetime of this instance, so a
     * later change to the stored owner is not seen.
     */
    val ownerUser: User? by lazy {
        databaseHelper.getOwnerUser()
    }

    val analytic: Analytic = Analytic("videoStories_story", trackService)

    /**
     * Example: userId -1 with isStoriesGroup true requests getStoriesGroup(10, lastId); userId 42
     * requests getUserStories(42, lastId) whatever isStoriesGroup holds.
     */
    override fun getApiObservable(): Observable<StoryResponse> = when (userId) {
        -1L -> if (isStoriesGroup) {
            apiService.getStoriesGroup(LIMIT, lastId)
        } else {
            apiService.getStories(LIMIT, lastId)
        }
        else -> apiService.getUserStories(userId, lastId)
    }

    /**
     * The cursor is stored before the inherited no-argument fetchMore runs, so getApiObservable
     * reads the new value; it stays set for later fetches.
     */
    fun fetchMore(lastId: Long) {
        this.lastId = lastId
        fetchMore()
    }

    /**
     * This call and the other fire-and-forget calls below send their results to the shared
     * mDefaultCallback, so the caller gets no success or failure signal.
     */
    fun sendViewStory(storyId: Long) {
        apiService.sendViewedStory(storyId).enqueue(mDefaultCallback)
    }

    fun sendLikeStory(storyId: Long) {
        apiService.sendLikedStory(storyId).enqueue(mDefaultCallback)
    }

    fun sendDislikeStory(storyId: Long) {
        apiService.sendDislikeStory(storyId).enqueue(mDefaultCallback)
    }

    fun deleteStory(storyId: Long) {
        apiService.deleteStory(storyId).enqueue(mDefaultCallback)
    }

    fun sendReactions(storyId: Long, reaction: Int) {
        apiService.sendReactionStory(storyId, reaction).enqueue(mDefaultCallback)
    }

    fun removeReactions(storyId: Long, reaction: Int) {
        apiService.deleteReactionStory(storyId, reaction).enqueue(mDefaultCallback)
    }

    /**
     * Unlike the other actions, the caller's own Retrofit callback receives the single-story
     * response.
     */
    fun getStory(storyId: Long, callback: Callback<StoryResponse.SingleStory>) {
        apiService.getStory(storyId).enqueue(callback)
    }

    /**
     * action gets true only on success; failure and cancellation both report false.
     */
    fun reportStory(storyId: Long, action: (Boolean) -> Unit) {
        apiService.reportStory(storyId).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(responseModel: String?) { action.invoke(true) }
            override fun onFailure(errorResponse: ErrorResponse?) { action.invoke(false) }
            override fun onCancelled() {  action.invoke(false)}
        }))
    }

    /**
     * action is the string sent with the request; success receives the ErrorResponse only on
     * failure, while cancellation reports false with a null error.
     */
    fun setStoryAsProfile(storyId: Long, action: String, success: (Boolean, ErrorResponse?) -> Unit) {
        apiService.storyAsProfileVideo(storyId, action)
                .enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                    override fun onSuccess(responseModel: String?) { success.invoke(true, null) }
                    override fun onFailure(errorResponse: ErrorResponse?) { success.invoke(false, errorResponse) }
                    override fun onCancelled() {  success.invoke(false, null)}
                }))
    }

    /**
     * False when no user is selected (-1) or no owner is stored; for example, userId 42 with an
     * owner whose id is 42 gives true.
     */
    fun isMyStories(): Boolean {
        return userId != -1L && ownerUser != null && userId == ownerUser?.id
    }

    /**
     * The caller's listener is wrapped by MiddlewareResponse and gets the outcome of the comment
     * request through it.
     */
    fun sendCommentForStory(storyId: Long, commentMessage: String, requestListener: RequestModelListener<CommentResponse>) {
        apiService.sendCommentForStory(storyId, commentMessage)
                .enqueue(MiddlewareResponse.getResponseListener(requestListener))
    }

    /**
     * Sends tracking events for the story screen; click and generic events embed screenName, while
     * the next, previous, view and several other events use fixed names.
     */
    class Analytic(
            val screenName: String,
            private val trackService: TrackService) {

        //###################################################
        // Click Track
        //###################################################
        fun trackClickLike(storyId: Long) {
            trackClick("likeStory", storyId)
        }

        fun trackClickDislike(storyId: Long) {
            trackClick("unlikeStory", storyId)
        }

        fun trackClickStats(statType: String, storyId: Long) {
            trackClick("likeStats_$statType", storyId)
        }

        fun trackClose(storyId: Long) {
            unknownTrack("close", storyId)
        }

        fun trackReport(storyId: Long) {
            unknownTrack("report", storyId)
        }

        fun trackDelete(storyId: Long) {
            unknownTrack("delete", storyId)
        }

        fun trackUseStoryAsProfile() {
            trackService.trackEvent("click_use_this_story_as_profile_video").enqueue(mDefaultCallback)
        }

        fun trackOpenProfile(storyId: Long, userId: Long) {
            // The data is the story id and user id joined by a comma, for example "7,42".
            trackService.trackEvent("${screenName}_openProfile", "$storyId,$userId").enqueue(mDefaultCallback)
        }

        fun trackSendCommentStory(storyId: Long, commentMessage: String, commentedUserId: Long) {
            // Story id and comment text are sent as one JSON object, and the commented user's id
            // is passed as a separate argument.
            val data = mapOf("story_id" to storyId, "comment_text" to commentMessage).toJson()
            trackService.trackEvent("click_comment_story", data, commentedUserId).enqueue(mDefaultCallback)
        }

        /**
         * Example: with screenName videoStories_story, trackClick("likeStory", 7) sends the event
         * click_videoStories_story_likeStory with data "7".
         */
        private fun trackClick(btn: String, storyId: Long) {
            trackService.trackEvent("click_${screenName}_$btn", storyId.toString()).enqueue(mDefaultCallback)
        }

        /**
         * Same pattern as trackClick without the click_ prefix: "close" for story 7 gives
         * videoStories_story_close.
         */
        private fun unknownTrack(event: String, storyId: Long) {
            trackService.trackEvent("${screenName}_$event", storyId.toString()).enqueue(mDefaultCallback)
        }

        //###################################################
        // Page VIEW Track
        //###################################################
        fun trackNextStory(storyId: Long, ctx: String?) {
            // A non-null ctx is sent through trackEventAndCtx; otherwise the same event goes
            // without context. The next two methods follow the same rule.
            ctx?.let {
                trackService.trackEventAndCtx("videoStories_story_next", storyId.toString(), it).enqueue(mDefaultCallback)
            } ?: run {
                trackService.trackEvent("videoStories_story_next", storyId.toString()).enqueue(mDefaultCallback)
            }
        }

        fun trackPreviousStory(storyId: Long, ctx: String?) {
            ctx?.let {
                trackService.trackEventAndCtx("videoStories_story_previous", storyId.toString(), it).enqueue(mDefaultCallback)
            } ?: run {
                trackService.trackEvent("videoStories_story_previous", storyId.toString()).enqueue(mDefaultCallback)
            }
        }
        fun trackView(storyId: Long, ctx: String?) {
            ctx?.let {
                trackService.trackEventAndCtx("story_view", storyId.toString(), it).enqueue(mDefaultCallback)
            } ?: run {
                trackService.trackEvent("story_view", storyId.toString()).enqueue(mDefaultCallback)
            }
        }

        fun trackClickShareStory(storyId: Long) {
            trackService.trackEvent("click_ShareStory", storyId.toString()).enqueue(mDefaultCallback)
        }

        /**
         * trackType is used as the whole event name, so the caller chooses it.
         */
        fun trackChooseReaction(storyId: Long, trackType: String) {
            trackService.trackEvent(trackType, storyId.toString()).enqueue(mDefaultCallback)
        }

        /**
         * Story id and reaction are sent as one plain text string, not as JSON.
         */
        fun trackSendReaction(storyId: Long, type: String) {
            trackService.trackEvent("click_videoStories_SendReaction", "story_id: $storyId, reaction: $type").enqueue(mDefaultCallback)
        }
        fun trackDeleteReaction(storyId: Long, type: String) {
            trackService.trackEvent("click_videoStories_DeleteReaction", "story_id: $storyId, reaction: $type").enqueue(mDefaultCallback)
        }
        fun trackClickStatsRection(storyId: Long) {
            trackService.trackEvent("click_videoStories_story_likeStats_reactions", storyId.toString()).enqueue(mDefaultCallback)
        }
    }
}
