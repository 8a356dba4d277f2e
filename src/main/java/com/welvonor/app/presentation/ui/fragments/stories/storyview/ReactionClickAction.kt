/*
 * Handles a reaction pick on a story video holder. It first hides the others-info block and
 * resumes playback on whichever of the two holder types it was given. For a nonzero reaction type
 * it then sends the reaction through the presenter's interactor, updates the shared Reactions
 * object in place, logs an analytics event and rebuilds the holder's info block. A zero type only
 * shows the reaction button again. Nothing happens for a null holder, and holder steps run only
 * for VideoItemMultipleVH or VideoItemVH.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.utils.ui.visible

class ReactionClickAction(
    private val reactions: StoryResponse.Reactions,
    private val presenter: StoryViewPresenter,
    private val story: StoryResponse.Story,
    private val holder: RecyclerView.ViewHolder?,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(reactionType: Int) {
        if (holder != null) {
            val isMultiple = holder is StoryViewRecyclerAdapter.VideoItemMultipleVH
            if (isMultiple) {
                val multipleHolder = holder as StoryViewRecyclerAdapter.VideoItemMultipleVH
                multipleHolder.showOthersInfo(false)
                multipleHolder.play()
            } else if (holder is StoryViewRecyclerAdapter.VideoItemVH) {
                holder.showOthersInfo(false)
                holder.play()
            }
            // A reactionType of 0 takes the else branch, which sends nothing and changes no
            // counts.
            if (reactionType != 0) {
                presenter.interactor.sendReactions(story.storyId, reactionType)
                reactions.chosenReaction = reactionType
                // reactionsCount rises by one on every nonzero invocation, whatever chosenReaction
                // held before. Picking twice therefore counts twice.
                reactions.reactionsCount++

                if (reactionType == ReactionsType.TYPE_LIKE.type) {
                    presenter.interactor.analytic.trackSendReaction(story.storyId, "Like")

                    // When no per-type breakdown exists yet, a new ReactionsByType is built with 1
                    // in this type's slot and 0 elsewhere. Otherwise only this type's field is
                    // incremented.
                    if (reactions.reactionsByType == null) {
                        reactions.reactionsByType = StoryResponse.ReactionsByType(1, 0, 0, 0, 0)
                    } else {
                        reactions.reactionsByType?.run { likes++ }
                    }
                } else if (reactionType == ReactionsType.TYPE_LOVE.type) {
                    presenter.interactor.analytic.trackSendReaction(story.storyId, "Love")

                    if (reactions.reactionsByType == null) {
                        reactions.reactionsByType = StoryResponse.ReactionsByType(0, 0, 0, 1)
                    } else {
                        reactions.reactionsByType?.run { love++ }
                    }
                } else if (reactionType == ReactionsType.TYPE_HAHA.type) {
                    presenter.interactor.analytic.trackSendReaction(story.storyId, "Haha")

                    if (reactions.reactionsByType == null) {
                        reactions.reactionsByType = StoryResponse.ReactionsByType(0, 0, 0, 0, 1)
                    } else {
                        reactions.reactionsByType?.run { haha++ }
                    }
                } else if (reactionType == ReactionsType.TYPE_WOW.type) {
                    presenter.interactor.analytic.trackSendReaction(story.storyId, "Wow")

                    if (reactions.reactionsByType == null) {
                        reactions.reactionsByType = StoryResponse.ReactionsByType(0, 0, 1, 0, 0)
                    } else {
                        reactions.reactionsByType?.run { wow++ }
                    }
                }

                // Root focus is taken before the info block is rebuilt from the same story and
                // position, so the block shows the counts just updated.
                if (isMultiple) {
                    presenter.mvpView?.rootRequestFocus()
                    (holder as StoryViewRecyclerAdapter.VideoItemMultipleVH).setUpInfoBlock(
                        position,
                        story
                    )
                } else if (holder is StoryViewRecyclerAdapter.VideoItemVH) {
                    presenter.mvpView?.rootRequestFocus()
                    (holder as StoryViewRecyclerAdapter.VideoItemVH?)!!.setUpInfoBlock(
                        position,
                        story
                    )
                }
            } else {
                // With no reaction sent, the holder's reaction button is made visible again after
                // focus moves to the root.
                if (isMultiple) {
                    presenter.mvpView?.rootRequestFocus()
                    ((holder as StoryViewRecyclerAdapter.VideoItemMultipleVH).reactionBtn)
                        .visible()
                } else if (holder is StoryViewRecyclerAdapter.VideoItemVH) {
                    presenter.mvpView?.rootRequestFocus()
                    (holder as StoryViewRecyclerAdapter.VideoItemVH?)!!.reactionBtn.visible()
                }
            }
        }
    }
}
