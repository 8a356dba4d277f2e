/*
 * Callbacks from the ideas list to its host: indicator selection, item taps, and votes with an
 * optional context string.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import com.welvonor.app.data.model.pojo.ideas.Ideas
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.VoteAction

interface IdeasFragmentRecyclerEventListener {
    fun selectCircleIndicator(position: Int)
    fun onItemClick(idea: Ideas, position: Int)
    fun vote(action: VoteAction, idea: Ideas, position: Int, ctx: String? = null)
}
