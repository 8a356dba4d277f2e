/*
 * Contract the presenter uses to drive the my-stories screen: it hands over both adapters when
 * data arrives, reads and moves the selected position in the two lists, opens or closes the story
 * view, and forwards share and download requests.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories

import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesPagerRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesReactionsRecyclerAdapter
import com.welvonor.app.viper.View

interface MyStoriesFragmentView : View {
    fun onDataLoaded(adapter: MyStoriesReactionsRecyclerAdapter, pagerAdapter: MyStoriesPagerRecyclerAdapter, scrollToItem: () -> Unit)

    fun getCurrentPosition(): Int
    fun openStoryView(isScale: Boolean)

    fun scrollPagerTo(position: Int)
    fun scrollTopTo(position: Int)
    fun centerTopItem()
    fun scrollItemsFromStoryView(position: Int)
    fun createSharedIntent(sharedLink: String)
    fun downloadStory(story: StoryResponse.Story)
}
