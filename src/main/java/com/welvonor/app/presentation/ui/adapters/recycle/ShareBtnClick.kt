/*
 * Click handler for the share button of a story video row: it starts Branch share-link creation
 * and, at the same time, posts a scale animation whose end listener swaps the button icon for a
 * spinner. The button stays disabled until the link callback arrives. That callback passes the
 * URL, the holder's current adapter position and the story id to the holder's event listener.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageButton
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import io.branch.referral.Branch
import io.branch.referral.BranchError

internal class ShareBtnClick(
    private val vh: StoryViewRecyclerAdapter.VideoItemVH,
    private val value: StoryResponse.Story
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Disabled until onLinkCreate turns it back on, so further taps on this button do not
        // start a second link request while one is pending.
        view.isEnabled = false
        vh.showOthersInfo(true)
        vh.shareHelper.generateSharedStory(value, object : Branch.BranchLinkCreateListener {
            override fun onLinkCreate(url: String, e: BranchError?) {
                // adapterPosition is read when the link arrives, not at click time, so it reflects
                // the row's position at that moment.
                vh.eventListener.openShare(url, vh.adapterPosition, value.storyId)
                view.isEnabled = true
            }
        })
        // Passed to ShareScaleInRunnable with the animator set; its end callback clears the icon,
        // shows the indeterminate progress bar and asks the event listener to freeze the list.
        val listener: AbstractImplAnimatorListener =
            object : AbstractImplAnimatorListener() {

                override fun onAnimationEnd(animation: Animator) {
                    // Reset image from button
                    (view as ImageButton).setImageResource(0)
                    // show progress
                    vh.progressBarBtnShare.isIndeterminate = true
                    vh.progressBarBtnShare.visible()
                    vh.eventListener.isRecyclerToFrozen(true)
                }
            }
        // A GONE view becomes INVISIBLE so it takes up layout space before the posted animation
        // runs; a VISIBLE view is left as it is.
        if (view.visibility == View.GONE) {
            @Suppress("MagicNumber")
            view.visibility = View.INVISIBLE
        }
        @Suppress("MagicNumber")
        val set = AnimatorSet()
        // Posted to the view's message queue, so the runnable starts after the current click
        // dispatch has finished.
        view.post(
            ShareScaleInRunnable(view, 0.96f, 1f, set, listener)
        )
    }
}
