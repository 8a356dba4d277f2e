/*
 * Handles a tap on a story's share button: starts Branch link generation for the story and a
 * 0.96-to-1 pop-in on the tapped view, whose end shows a progress state.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.AnimatorSet
import android.view.View

import com.welvonor.app.data.model.pojo.stories.StoryResponse

class MultipleVHShareClickFunction(
        val holder: StoryViewRecyclerAdapter.VideoItemMultipleVH,
        val value: StoryResponse.Story
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Stays disabled until the link listener re-enables it, blocking repeat taps while a link
        // is pending.
        view.isEnabled = false
        holder.showOthersInfo(true)
        holder.shareHelper.generateSharedStory(value, MultipleVHShareLinkCreateListener(this, view))

        val animatorListener = MultipleVHShareAnimatorListener(this, view)
        // An INVISIBLE view is still measured, so the posted runnable can read a real size.
        if (view.visibility == View.GONE) view.visibility = View.INVISIBLE

        val animatorSet = AnimatorSet()
        view.post(MultipleVHShareScaleInRunnable(view, 0.96f, 1f, animatorSet, animatorListener))
    }
}
