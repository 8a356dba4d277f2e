/*
 * Callback object that forwards each invoke to clearInputListener on its VideoItemVH holder, with
 * the same body as ClearCommentInputFunction.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

class ClearCommentInputFunctionAlt(private val holder: StoryViewRecyclerAdapter.VideoItemVH) : Function0<Unit> {
    override fun invoke() {
        holder.clearInputListener()
    }
}
