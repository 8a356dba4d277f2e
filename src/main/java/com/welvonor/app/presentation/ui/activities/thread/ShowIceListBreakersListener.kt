/*
 * Turns the result of an icebreaker load into thread list entries on the presenter. On success it
 * puts the optional header at the front of mThreads, appends an IceListHeaderThread whose click
 * listener routes back to this presenter, and redraws the list if a view is attached.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.util.Log
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.thread.BaseThread
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.thread.IceBreakerListItem
import com.welvonor.app.data.model.pojo.thread.IceListHeaderThread
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility
import com.welvonor.app.data.throwable.ServerResponseThrowable

class ShowIceListBreakersListener(val presenter: ThreadPresenter, private val iceBreakersHeader: BaseThread?) : IceBreakerUtility.IceListener {

    override fun onIceLoaded(iceBreakers: ArrayList<IceBreaker>, list: ArrayList<IceBreakerListItem>) {
        if (iceBreakersHeader != null) {
            presenter.mThreads.addFirst(iceBreakersHeader)
        }

       presenter.mThreads.add(IceListHeaderThread(list, IceListBreakerClickListener(this)))
        if (presenter.isViewAttached)
            presenter.mvpView!!.createList(presenter.mThreads, -1)


    }

    override fun onIceLoadError(error: Throwable) {
        Log.v(ThreadPresenter.TAG, "error load icebreakers list" + error.message)
        // The original throwable is only logged; the presenter gets a ServerResponseThrowable
        // built from a new ErrorResponse.Error instead.
        presenter.onFailure(ServerResponseThrowable(ErrorResponse.Error()))
    }
}
