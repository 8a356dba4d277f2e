/*
 * Callback that flattens the stories of every StoryResponse.Stories entry in the presenter's
 * storyList into one list, wraps it in a HotStoryResponse and stacks a HotStoriesFragment through
 * the presenter's router. The fragment gets a closure that calls showOthersInfo(false) on the
 * holder.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import com.welvonor.app.data.model.pojo.stories.HotStoryResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment

class OpenHotStoriesAction(
    private val presenter: StoryViewPresenter,
    private val holder: StoryViewRecyclerAdapter.VideoItemMultipleVH
) : () -> Unit {
    override fun invoke() {
        val list = arrayListOf<StoryResponse.Story>()
        presenter.storyList.forEach {
            // Entries of any other type are skipped, so only grouped stories reach the hot list.
            when (it) {
                is StoryResponse.Stories -> {
                    list.addAll(it.stories)
                }
            }
        }
        val response = HotStoryResponse(HotStoryResponse.HotStoriesList(list))
        presenter.router.stackFragment(HotStoriesFragment.newInstance(response) {
            holder.showOthersInfo(false)
        }, true)
    }
}
