/*
 * Loads pages of hot stories and sends this screen's analytics events through TrackService. The
 * page field starts at 2, and fetchMore moves it forward after each call.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.stories.HotStoryResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import javax.inject.Inject

class HotStoryViewInteractor @Inject constructor(private val apiService: ApiService, trackService: TrackService) : Interactor<HotStoryResponse>() {
    var page = 2
    val analytic = Analytic("pageview_MoreHotStories", trackService)

    override fun getApiObservable() = apiService.getHotStories(page)

    /**
     * Sets page before the inherited fetchMore and advances it afterwards, so fetchMore(3) leaves
     * page at 4.
     */
    fun fetchMore(page: Int) {
        this.page = page
        fetchMore()
        this.page = page + 1
    }

    class Analytic(val screenName: String, private val trackService: TrackService) {
        fun trackPageView() {
            trackService.trackEvent(screenName).enqueue(Interactor.mDefaultCallback)
        }

        fun trackSeeAll() {
            trackService.trackEvent("click_HotStories_SeeMore").enqueue(Interactor.mDefaultCallback)
        }

        /**
         * The event name contains screenName, for example
         * "click_pageview_MoreHotStories_openStory_hot", and the story id is passed as the second
         * argument.
         */
        fun trackClickHot(storyId: Long) {
            trackService.trackEvent("click_${screenName}_openStory_hot", "$storyId")
                    .enqueue(Interactor.mDefaultCallback)
        }
    }
}
