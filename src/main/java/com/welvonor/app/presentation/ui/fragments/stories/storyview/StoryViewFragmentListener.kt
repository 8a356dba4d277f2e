/*
 * Callbacks from the story view. Each has an empty default body, so implementers override only the
 * ones they need.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

interface StoryViewFragmentListener {
    fun updateOnViewStory(storyViewPosition: Int) {}
    fun isStoryOpen(isOpen: Boolean) {}
    fun scrollStoryBoardToCurrentPositiion(storyViewPosition: Int, widthToScroll: Int, heightToScroll: Int, updateOrdinalPosition: (ordinalPos: IntArray) -> Unit) {}
    fun onScaleAnimation(toScale: Boolean) {}
}
