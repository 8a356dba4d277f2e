/*
 * Pages story groups from the API 15 at a time, using lastId as the cursor for each request, and
 * exposes the stored owner user. The nested Analytic builds event names from a screen name, which
 * this interactor fixes as "videoStories", and enqueues each event with mDefaultCallback.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class StoryBoardInteractor @Inject constructor(
    val apiService: ApiService,
    val trackService: TrackService,
    val preferencesHelper: PreferencesHelper,
    val databaseHelper: DatabaseHelper
) : Interactor<StoryResponse>() {

    /**
     * Sent as the cursor on every request and starts at 0, so the first request uses 0 unless the
     * caller changes it.
     */
    var lastId: Long? = 0

    /**
     * Reads the database on every access and throws if no owner user is stored.
     */
    val ownerUser: User
        get() = databaseHelper.getOwnerUser()!!

    override fun getApiObservable(): Observable<StoryResponse> {
        return apiService.getStoriesGroup(OFFSET_LIMIT, lastId)
    }

    val analytic = Analytic("videoStories", trackService)

    class Analytic(val screenName: String, val trackService: TrackService) {
        // With isFake true the event is "pageview_videoStories_skip", otherwise it is
        // "pageview_videoStories".
        fun trackPageView(isFake: Boolean) = if (isFake) trackService.trackEvent("pageview_${screenName}_skip").enqueue(mDefaultCallback) else trackService.trackEvent("pageview_$screenName").enqueue(mDefaultCallback)

        fun trackClickTop(storyId: Long) = trackService.trackEvent("click_${screenName}_openStory_top", storyId.toString()).enqueue(mDefaultCallback)
        fun trackClickHot(storyId: Long) = trackService.trackEvent("click_${screenName}_openStory_hot", storyId.toString()).enqueue(mDefaultCallback)
        fun trackClickRecent(storyId: Long) = trackService.trackEvent("click_${screenName}_openStory_recent", storyId.toString()).enqueue(mDefaultCallback)

        fun trackAddStory() = trackService.trackEvent("click_${screenName}_addStory").enqueue(mDefaultCallback)

        // Unlike the other events, this name and its context are fixed and do not use screenName.
        fun trackClickHotAllStories() = trackService.trackEventAndCtx("click_HotStories_SeeAll", "hot_stories").enqueue(mDefaultCallback)
    }

    companion object {
        /**
         * Page size for each stories request, passed as a Long.
         */
        private const val OFFSET_LIMIT = 15L
    }
}
