/*
 * Screen contract for a story details tab: the presenter passes an already filled adapter for the
 * view to display.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs

import com.welvonor.app.presentation.ui.adapters.recycle.StoryBoardStatsRecyclerAdapter
import com.welvonor.app.viper.View

interface StoryDetailsTabView : View {

    fun showLikedList(adapter: StoryBoardStatsRecyclerAdapter)

}
