/*
 * Forwards a tap on an icebreaker list entry to the presenter held by the owning
 * ShowIceListBreakersListener.
 */
package com.welvonor.app.presentation.ui.activities.thread

import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.presentation.ui.adapters.recycle.IceBreakersRecyclerAdapter

class IceListBreakerClickListener(private val owner: ShowIceListBreakersListener): IceBreakersRecyclerAdapter.IceBreakersEventListener {
    override fun onIceListClick(iceBreaker: IceBreaker) {
        owner.presenter.onIceClicked(iceBreaker)
    }
}
