/*
 * Contract for the hot stories screen: the presenter supplies the adapter and a grid layout
 * manager for the list, and switches a separate block for more hot stories on or off.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories

import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.HotStoriesRecyclerAdapter
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager
import com.welvonor.app.viper.View

interface HotStoriesFragmentView : View {

    fun showHotStories(adapter: HotStoriesRecyclerAdapter, lm: WrapContentGridLayoutManager)

    fun showMoreHotStoriesBlock(show: Boolean)
}
