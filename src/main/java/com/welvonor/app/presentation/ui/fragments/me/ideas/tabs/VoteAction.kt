/*
 * Vote kinds. The type string is sent with up and down votes.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.tabs

enum class VoteAction(val type: String) {
    UPVOTE("upvote"),
    DOWNVOTE("downvote"),
    DELETEVOTE("deletevote")
}
