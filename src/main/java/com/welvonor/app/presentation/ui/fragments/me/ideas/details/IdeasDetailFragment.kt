/*
 * Shows one idea's details (title, description, optional comment, score, state badge and image)
 * and lets the user cast or remove an up or down vote. newInstance puts the idea in the arguments
 * bundle and the vote callback in a property. onViewCreated binds the views, reads the idea back
 * and calls prepareIdea to fill them. Vote clicks recompute the shown score from the idea's loaded
 * rate and pass the action to sendVote. score, upvote and downvote must be bound in onViewCreated
 * before prepareIdea or onVoteClick touch them.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.ideas.Ideas
import com.welvonor.app.data.model.pojo.ideas.IdeasState
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.VoteAction
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor

class IdeasDetailFragment : BaseFragment() {

    /**
     * Filled from the arguments in onViewCreated; while it is null, prepareIdea fills nothing and
     * vote clicks only change alpha and check state.
     */
    private var idea: Ideas? = null

    private lateinit var score: TextView
    private lateinit var upvote: CheckBox
    private lateinit var downvote: CheckBox
    private lateinit var viewProfileBtn: Button

    /**
     * Assigned only in newInstance and not kept in the arguments bundle, so it must be set before
     * the first vote click.
     */
    lateinit var sendVote: ((VoteAction, Ideas) -> Unit)

    companion object {
        fun newInstance(ideas: Ideas, sendVote: ((VoteAction, Ideas) -> Unit)): IdeasDetailFragment {
            val fragment = IdeasDetailFragment().apply {
                this.sendVote = sendVote
            }
            // The key "idea" must match the getParcelable call in onViewCreated.
            fragment.arguments = Bundle().apply { putParcelable("idea", ideas) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_idea_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        score = view.findViewById(R.id.score)
        downvote = view.findViewById(R.id.downvote)
        upvote = view.findViewById(R.id.upvote)
        viewProfileBtn = view.findViewById(R.id.view_profile)
        viewProfileBtn.setOnClickListener { openProfile() }
        // One listener serves both boxes; onVoteClick tells them apart by view id.
        val onClickListener = View.OnClickListener(::onVoteClick)
        upvote.setOnClickListener(onClickListener)
        downvote.setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.btnBack)?.setOnClickListener { onClose() }
        arguments?.let {
            idea = it.getParcelable("idea")
        }
        prepareIdea(view)
    }

    private fun prepareIdea(view: View) {
        val title = view.findViewById<TextView>(R.id.title)
        val avatar = view.findViewById<ImageView>(R.id.avatar)
        val content = view.findViewById<TextView>(R.id.content)
        val name = view.findViewById<TextView>(R.id.name)
        val age = view.findViewById<TextView>(R.id.age)
        val titleComment = view.findViewById<TextView>(R.id.title_comment)
        val contentComment = view.findViewById<TextView>(R.id.content_comment)
        val userBlock = view.findViewById<View>(R.id.user_block)
        val userTitle = view.findViewById<TextView>(R.id.user_title)
        val commentBlock = view.findViewById<View>(R.id.comment_block)
        val voteRg = view.findViewById<View>(R.id.vote_rg)
        val imgContent = view.findViewById<ImageView>(R.id.img_content)
        val bgState = view.findViewById<FrameLayout>(R.id.bg_state)
        val state = view.findViewById<TextView>(R.id.state)
        val commentSeparator = view.findViewById<View>(R.id.comment_separator)
        idea?.let { ideas ->
            //fill info
            title.text = ideas.title
            content.text = ideas.description
            // A null comment leaves the separator and comment block at their layout visibility.
            ideas.comment?.let {
                if (it.show) {
                    commentSeparator.visible()
                    commentBlock.visible()
                    titleComment.text = it.title
                    contentComment.text = it.comment
                } else {
                    commentSeparator.gone()
                    commentBlock.gone()
                }
            }
            score.visible()
            // The rate is passed as a string into the ideas_score format; vote clicks rewrite this
            // text from the same rate.
            score.text = context?.getString(R.string.ideas_score, ideas.rate.toString())

            // The raw state is compared with each IdeasState's state value. DONE hides voting, and
            // an unknown state hides only the badge, leaving voteRg at its layout visibility.
            when(ideas.state) {
                IdeasState.IN_PROGRESS.state -> {
                    bgState.visible()
                    state.text = context?.getString(R.string.feature_request_in_progress) ?: ""
                    voteRg.visible()
                }
                IdeasState.DONE.state -> {
                    bgState.visible()
                    state.text = context?.getString(R.string.done) ?: ""
                    voteRg.gone()
                }
                IdeasState.NORMAL.state -> {
                    bgState.gone()
                    voteRg.visible()
                }
                else -> {
                    bgState.gone()
                }
            }

            downvote.text = "\uD83D\uDC4E"
            upvote.text = "\uD83D\uDC4D"
            // If both flags or neither are set, check state and alpha keep their layout defaults.
            when {
                ideas.upvoted && !ideas.downvoted -> {
                    upvote.isChecked = true
                    downvote.isChecked = false
                    upvote.alpha = 1.0f
                    downvote.alpha = 0.5f
                }
                !ideas.upvoted && ideas.downvoted -> {
                    downvote.isChecked = true
                    upvote.isChecked = false
                    downvote.alpha = 1.0f
                    upvote.alpha = 0.5f
                }
            }
            if (ideas.image != null) {
                imgContent.glide(ideas.image)
                imgContent.visible()
            } else {
                imgContent.gone()
            }
        }

    }

    /**
     * The CheckBox toggles before this listener runs, so isChecked is the new state. The shown
     * score is always derived from the rate loaded with the idea, not the previously shown text.
     * For example, with rate 5 and downvote checked, tapping upvote shows 7; tapping it again to
     * uncheck shows 4.
     */
    private fun onVoteClick(it: View) {
        when (it.id) {
            R.id.upvote -> {
                upvote.alpha = 1.0f
                downvote.alpha = 0.5f
                if (!upvote.isChecked) {
                    idea?.let {
                        score.text = context?.getString(R.string.ideas_score, (it.rate - 1).toString())
                        sendVote(VoteAction.DELETEVOTE, it)
                    }
                    // Unchecking restores both boxes to full opacity, undoing the dimming of
                    // downvote two lines above.
                    downvote.alpha = 1.0f
                } else {
                    idea?.let {
                        if (downvote.isChecked) {
                            // Switching from a downvote to an upvote moves the score by two: one
                            // to cancel the downvote and one to add the upvote.
                            score.text = context?.getString(R.string.ideas_score, (it.rate + 2).toString())
                        } else {
                            score.text = context?.getString(R.string.ideas_score, (it.rate + 1).toString())
                        }
                        sendVote(VoteAction.UPVOTE, it)
                    }
                }
                // Cleared in both branches, so at most one box stays checked after an upvote
                // click.
                downvote.isChecked = false
            }
            // Mirrors the upvote branch with signs reversed. With rate 5 and upvote checked,
            // checking downvote shows 3, and unchecking downvote shows 6.
            R.id.downvote -> {
                downvote.alpha = 1.0f
                upvote.alpha = 0.5f
                if (!downvote.isChecked) {
                    idea?.let {
                        score.text = context?.getString(R.string.ideas_score, (it.rate + 1).toString())
                        sendVote(VoteAction.DELETEVOTE, it)
                    }
                    upvote.alpha = 1.0f
                } else {
                    idea?.let {
                        if (upvote.isChecked) {
                            score.text = context?.getString(R.string.ideas_score, (it.rate -2).toString())
                        } else {
                            score.text = context?.getString(R.string.ideas_score, (it.rate -1).toString())
                        }
                        sendVote(VoteAction.DOWNVOTE, it)
                    }
                }
                // Cleared in both branches, so a downvote click likewise leaves at most one box
                // checked.
                upvote.isChecked = false
            }
        }
    }

    override fun onCloseClick() : Boolean{
        return false
    }

    private fun onClose() {
        // The host activity must implement MainRouter, or this cast throws ClassCastException
        // after the event is tracked.
        mTrackService.trackEvent("click_FeatureRequests_ShowMore_back").enqueue(Interactor.mDefaultCallback)
        (activity as MainRouter).clearStackFragment()
    }

    private fun openProfile() {
        // The profile opens only when the fragment is attached and the idea, its author and that
        // author's user are all non-null; otherwise the click does nothing.
        if (isAdded && context != null) {
            idea?.apply {
                author?.apply {
                    user?.apply {
                        FragmentContainerActivity.newInstanceProfile(context!!, id, "pageview_FeatureRequests")
                    }
                }
            }
        }
    }
}
