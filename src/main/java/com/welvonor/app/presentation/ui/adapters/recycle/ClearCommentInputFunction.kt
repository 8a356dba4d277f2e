/*
 * Zero-argument callback that, when invoked, calls clearInputListener on the VideoItemVH holder it
 * was built with.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

class ClearCommentInputFunction(private val holder: StoryViewRecyclerAdapter.VideoItemVH) : Function0<Unit> {
    override fun invoke() {
        holder.clearInputListener()
    }
}
