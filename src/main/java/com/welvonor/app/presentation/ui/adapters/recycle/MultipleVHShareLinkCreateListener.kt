/*
 * Receives the Branch link result for a share tap; only a non-null URL with no error reaches
 * openShare, with adapter position and story id.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.view.View

import io.branch.referral.Branch
import io.branch.referral.BranchError

class MultipleVHShareLinkCreateListener(
        private val click: MultipleVHShareClickFunction,
        private val view: View
) : Branch.BranchLinkCreateListener {
    override fun onLinkCreate(url: String?, error: BranchError?) {
        if (url != null && error == null) {
            click.holder.eventListener.openShare(url, click.holder.adapterPosition, click.value.storyId)
        }
        // Runs on success and failure alike, undoing the click's disable.
        view.isEnabled = true
    }

}
