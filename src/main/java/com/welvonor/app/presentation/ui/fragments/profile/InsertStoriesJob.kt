/*
 * Fetches one page of a user's stories starting after presenter.lastStoryId, merges it into the
 * presenter's shared storiesList and pushes a rebuilt info list to the view on the main thread.
 * The lastStoryId cursor moves to the last fetched story, so the next call continues from there. A
 * failed request is logged, and the list and the view stay untouched.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertStoriesJob(
        private val presenter: ProfilePresenter,
        private val user: User,
        private val loadMore: Boolean
) {
    suspend operator fun invoke() {
        runCatching { presenter.apiService.getUserStories(user.id, presenter.lastStoryId).blockingFirst() }
                .onFailure(AnalyticsLogger::logException)
                .getOrNull()?.let {
                    // An empty page leaves the cursor where it was.
                    it.stories.lastOrNull()?.let { story ->
                        presenter.lastStoryId = story.storyId
                    }

                    // Only for an owner on a first load, and only if none is present yet, an
                    // AddStory entry goes at the front, using the avatar or an empty Image.
                    if (presenter.isOwnerUser == true && !loadMore) {
                        if (presenter.storiesList.filterIsInstance<StoryResponse.AddStory>().isEmpty()) {
                            presenter.storiesList.add(0, StoryResponse.AddStory(user.avatar
                                    ?: Image()))
                        }
                    }

                    // Skip stories that are already in the list
                    val existingIds = presenter.storiesList.filterIsInstance<StoryResponse.Story>().map { it.storyId }
                    val filteredList = it.stories.filter { newStory ->
                        existingIds.contains(newStory.storyId).not()
                    }
                    presenter.storiesList.addAll(filteredList)

                    val list = presenter.createInfoList(user)
                    // createInfoList has already run on the calling context; only the view call is
                    // switched to the main thread.
                    withContext(Dispatchers.Main.immediate) {
                        presenter.mvpView.onDataReady(list)
                    }
                }
    }
}
