/*
 * A no-argument callback that forwards each invocation to the holder's clearInputListener.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

internal class ClearInputOnAction(private val holder: StoryViewRecyclerAdapter.VideoItemMultipleVH) : Function0<Unit> {
    override fun invoke() {
        holder.clearInputListener()
    }
}
