package com.welvonor.app.presentation.ui.fragments.stories.storyboard

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The first four rows of the board (its header rows) take both columns; the stories after them
 * take one column each (see MarginItemDecoration).
 */
internal class StoryBoardSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = if (position <= 3) 2 else 1
}
