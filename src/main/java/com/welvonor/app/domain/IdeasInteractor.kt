/*
 * Loads feature-request ideas by page and sort order, and sends up votes, down votes and vote
 * deletions. It also tracks clicks using event names and contexts built from the current order.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.ideas.IdeaResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import javax.inject.Inject

class IdeasInteractor @Inject constructor(val apiService: ApiService, val trackService: TrackService): Interactor<IdeaResponse>() {

    var page = 0
    var order = ""
    var end = false

    override fun getApiObservable() = apiService.getIdeas(page, order)

    /**
     * The vote is enqueued with the default callback, so the caller gets no result back.
     */
    fun vote(id: Int, type: String) = apiService.sendIdeaVote(id, type).enqueue(mDefaultCallback)

    fun deleteVote(id: Int) = apiService.deleteIdeaVote(id).enqueue(mDefaultCallback)

    fun trackClickTab() {
        // capitalize uppercases only the first letter, so the order "top" gives
        // "click_FeatureRequests_Top".
        trackService.trackEvent("click_FeatureRequests_${order.capitalize()}").enqueue(mDefaultCallback)
    }

    fun trackShowMore(senderId: Long, ideaId: Long) {
        trackService.trackEventAndCtx("click_FeatureRequests_ShowMore",
                "$ideaId", senderId, "FeatureRequests_${order.capitalize()}").enqueue(mDefaultCallback)
    }

    /**
     * A null ctx falls back to the context of the current order tab, for example
     * "FeatureRequests_Top".
     */
    fun trackDownVote(senderId: Long, ideaId: Long, ctx: String?) {
        trackService.trackEventAndCtx("click_FeatureRequests_Downvote",
                "$ideaId", senderId, ctx ?: "FeatureRequests_${order.capitalize()}")
                .enqueue(mDefaultCallback)
    }

    fun trackUpVote(senderId: Long, ideaId: Long, ctx: String?) {
        trackService.trackEventAndCtx("click_FeatureRequests_Upvote",
                "$ideaId", senderId, ctx ?: "FeatureRequests_${order.capitalize()}")
                .enqueue(mDefaultCallback)
    }
}
