/*
 * Trial listener for the gate in front of hot stories. A successful subscribe or purchase runs the
 * supplied openHotStories callback, and a failed purchase calls showOthersInfo(false) on the
 * holder. Cancel clears the router's fragment stack.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.os.Handler
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener

class OpenHotStoriesTrialListener(
    private val openHotStories: () -> Unit,
    private val presenter: StoryViewPresenter,
    private val holder: StoryViewRecyclerAdapter.VideoItemMultipleVH
) : OnTrialListener {
    override fun onSuccessSubscribe() {
        openHotStories.invoke()
    }

    override fun onSuccessPurchase() {
        onSuccessSubscribe()
    }

    override fun onFailedPurchase(response: ErrorResponse?) {
        holder.showOthersInfo(false)
    }

    override fun onCancelClick() {
        // Clearing is posted 150 ms later on a Handler tied to the calling thread's Looper, so it
        // runs after the current callback has returned.
        Handler().postDelayed({
            presenter.router?.clearStackFragment()
        }, 150)
    }
}
