/*
 * Wraps a holder in a no-argument callback that calls showOthersInfo(false) on it when invoked.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter

class HideOthersInfoAction(private val holder: StoryViewRecyclerAdapter.VideoItemMultipleVH) :
    () -> Unit {
    override fun invoke() {
        holder.showOthersInfo(false)
    }
}
