/*
 * On click, reports the close to the holder's event listener with the stored position and story,
 * then closes the keyboard and clears focus.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.view.View

import com.welvonor.app.data.model.pojo.stories.StoryResponse

internal class StoryViewCloseClickListener(private val item: StoryResponse.Story, private val holder: StoryViewRecyclerAdapter.VideoItemMultipleVH, private val pos: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.eventListener.onCloseClick(pos, item)
        holder.closeKeyboardAndClearFocus()
    }
}
