/*
 * Full-screen fragment that lets the user pick a story reaction and reports the choice through a
 * callback passed to newInstance. The choice is stored on each selection and delivered once, when
 * the view is destroyed, whatever caused that.
 */
package com.welvonor.app.presentation.ui.fragments.stories.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.routing.Router

import org.jetbrains.anko.AnkoContext

class StorySelectReactionsFragment : BaseFragment() {

    companion object {
        /**
         * Matches the starting value of selectedReaction, so closing without a selection reports
         * 0.
         */
        const val NO_REACTION = 0

        fun newInstance(closeCallBack: (Int) -> Unit) = StorySelectReactionsFragment().apply {
            this.closeCallBack = closeCallBack
        }
    }

    private var selectedReaction = 0
    private var storySelectReactionsView = StorySelectReactionsView()
    private var router: Router? = null
    private var closeCallBack: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return context?.let { storySelectReactionsView.createView(AnkoContext.create(it, this, false)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hosting activity must implement Router, or this cast throws.
        activity?.let { router = it as Router }
    }

    fun onCloseReactions() {
        router?.clearStackFragment()
    }

    fun onSelectReactions(reaction: Int) {
        selectedReaction = reaction
    }

    override fun onDestroyView() {
        // The callback runs before the view is torn down, including after onCloseReactions clears
        // the stack.
        closeCallBack?.invoke(selectedReaction)
        super.onDestroyView()
    }
}
