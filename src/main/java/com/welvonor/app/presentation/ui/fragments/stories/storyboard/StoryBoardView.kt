/*
 * Lists what the story board screen must offer: showing the story adapter and error states,
 * removing a rewarded entry, scrolling, and exposing row holders and a row parametrizer.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyboard

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.StoryRecyclerAdapter
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.RowParametrizer
import com.welvonor.app.viper.View

interface StoryBoardView : View {
    fun showStories(verticalAdapter: StoryRecyclerAdapter)
    fun showStoryLoadingError()
    fun showRewardedError()
    fun onRemoveRewarded(position: Int)
    fun updateScrollTo(position: Int)
    fun getHolderByPosition(position: Int): RecyclerView.ViewHolder?
    fun getRowParametrizer(): RowParametrizer<RecyclerView.LayoutParams>

    /**
     * Takes the target position plus pixel distances to scroll, and passes an IntArray back
     * through the callback.
     */
    fun scrollStoryBardAndUpdateOpenFromPosition(
        position: Int,
        startFrom: Int,
        widthToScroll: Int,
        heightToScroll: Int,
        isHotStories: Boolean,
        updateOrdinalFromPosition: (intArrayOf: IntArray) -> Unit
    )
    fun scrollStoryBoardToCurrentPosition(position: Int, openStory: () -> Unit )
}
