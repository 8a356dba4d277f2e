/*
 * Loads one page of the users who liked or viewed a story, choosing the list by type and paging by
 * lastItemId, 15 items per request. The caller must set storyId, type and lastItemId before
 * fetching, because getApiObservable reads them when it builds the request.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment.TabType
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class StoryDetailsTabInteractor @Inject constructor(
    val apiService: ApiService
) : Interactor<StoryResponse.LikedAndViewdResponse>() {

    var storyId: Long = 0
    var type: TabType = TabType.LIKES
    /**
     * Passed as is to the API as the paging cursor.
     */
    var lastItemId: Long? = null

    override fun getApiObservable(): Observable<StoryResponse.LikedAndViewdResponse> {
        // Any type other than LIKES falls through to the views endpoint.
        return if (type == TabType.LIKES) apiService.getStoryLikes(
            storyId,
            lastItemId,
            PARAM_OFFSET_LIMIT
        ) else apiService.getStoryViews(storyId, lastItemId, PARAM_OFFSET_LIMIT)
    }

    companion object {
        private const val PARAM_OFFSET_LIMIT = 15
    }
}
