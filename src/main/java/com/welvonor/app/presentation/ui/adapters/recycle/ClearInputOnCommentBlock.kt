/*
 * Invoking this Function0 calls clearInputListener on the holder it was built with.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

internal class ClearInputOnCommentBlock(private val holder: StoryViewRecyclerAdapter.VideoItemMultipleVH) : Function0<Unit> {
    override fun invoke() {
        holder.clearInputListener()
    }
}
