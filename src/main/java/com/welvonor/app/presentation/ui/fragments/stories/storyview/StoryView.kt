/*
 * Declares the operations a story screen implements: starting display with a recycler adapter,
 * showing and scrolling to story positions, freezing the recycler, keyboard and focus control,
 * playback errors and sharing.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter
import com.welvonor.app.viper.View

interface StoryView : View {
    fun checkToAnimateClose():Boolean
    fun isRecyclerToFrozen(isFrozen: Boolean)
    fun startShow(adapter: StoryViewRecyclerAdapter)
    fun closeKeyboard(view: android.view.View?)
    fun showStory(pos: Int)
    fun updateViewedStoryBoard(pos: Int)
    fun scrollStoryBoardToCurrentPositiion(pos: Int)
    fun rootRequestFocus()
    fun showErrorPlayback()
    fun openShareSheet(url: String, position: Int)
}
