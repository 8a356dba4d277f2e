/*
 * Handles the server's reply to sending a chat message and reconciles the local Thread with it.
 * Success copies server fields into the thread, sets its delivery state, pushes it through
 * presenter.updateThread, then starts chat-request handling or may show a trial promo. Failure
 * marks the thread as errored through the presenter and, for a few error codes, opens a promo with
 * SendThreadTrialListener as follow-up.
 */
package com.welvonor.app.presentation.ui.activities.thread

import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.thread.ChatRequestThread
import com.welvonor.app.data.model.pojo.thread.NewThreadResponse
import com.welvonor.app.data.model.pojo.thread.Thread
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.routing.Router

class ThreadSendResponseCallback(private val presenter: ThreadPresenter, private val thread: Thread) : RequestListener() {
    override fun onSuccess(response: String) {
        val newThreadResponse = Gson().fromJson(response, NewThreadResponse::class.java)

        // Only a response that passes validate() overwrites the local timestamp, type and message;
        // otherwise the thread keeps its own values.
        if (newThreadResponse.validate()) {
            thread.ts = newThreadResponse.thread!!.ts
            thread.type = newThreadResponse.thread!!.type
            thread.message = newThreadResponse.thread!!.message
            // type 7 replies never carry their attachment over
            if (newThreadResponse.thread!!.type != 7 && newThreadResponse.thread!!.getAttach() != null) {
                thread.setAttach(newThreadResponse.thread!!.getAttach())
            }
        }

        // When mThreads holds exactly two entries, the bus gets a FirstMessage event for this
        // thread and user plus a visitors update.
        if (presenter.mThreads.size == 2) {
            AppDelegate.bus.post(DialogsEvents.FirstMessage(thread, presenter.mThreadUser!!))
            AppDelegate.bus.post(ContractEvents.UpdateVisitorsEvents())
        }

        // A previously failed thread becomes DELIVERY only while it is still the last entry; an
        // earlier one drops to NOTHING, and any other state always becomes DELIVERY.
        if (thread.state == Thread.State.ERROR || thread.state == Thread.State.ERROR_REQUEST) {
            if (presenter.mThreads.last == thread) {
                thread.state = Thread.State.DELIVERY
            } else {
                thread.state = Thread.State.NOTHING
            }
        } else {
            thread.state = Thread.State.DELIVERY
        }
        presenter.updateThread(thread)

        // Chat-request mode wins over the trial popup: stale error request entries are removed and
        // a ChatRequestThread is appended.
        if (presenter.isChatRequest && presenter.isViewAttached) {
            presenter.removeErrorRequestThreads()
            presenter.mvpView?.hideKeyboard()
            presenter.mvpView?.hideNavigationPanel()

            presenter.addThread(ChatRequestThread(), false)
        } else if (newThreadResponse.showTrial == 1 && presenter.isRouterAttached && presenter.isViewAttached) {
            presenter.mvpView?.hideKeyboard()

            if (presenter.funnelResponse.popupTrial.type.equals("mixLimit", ignoreCase = true)) {
                presenter.mPromoFactory.showPromo((presenter.router as Router?)!!, 23, presenter.mPageView, newThreadResponse.error?.promo)
            }
        }
    }

    override fun onFailure(serverResponse: ErrorResponse?) {
        presenter.mvpView?.hideKeyboard()

        if (presenter.isViewAttached) {
            if (presenter.isChatRequest) {
                presenter.onErrorThread(thread, Thread.State.ERROR_REQUEST)
            } else {
                if (serverResponse?.error?.message != null)
                    thread.errorText = serverResponse?.error?.message?: presenter.mContext.getString(R.string.general_error)
                presenter.onErrorThread(thread, Thread.State.ERROR)
            }
        }

        // Without an error object there is no code to check, so no promo is shown.
        if (serverResponse?.error == null) {
            return
        }

        val error: Int? = serverResponse.error?.code
        if (error == 1017 ||
                error == 1019 ||
                error == 1020 ||
                error == 1022 ||
                error == 1023) {

            presenter.mvpView?.hideKeyboard()
            // Each listed code maps to its own page view value; 1019 passes the check above but
            // falls to the else branch and gets 4.
            val pageView = when (serverResponse.error?.code) {
                1017 -> 21
                1020 -> 29
                1022 -> 34
                1023 -> 33
                else -> 4
            }
            presenter.mPromoFactory.showPromo((presenter.router as Router?)!!, pageView, presenter.mPageView, serverResponse.error?.promo, presenter.mThreadUser, SendThreadTrialListener(presenter, thread))
        }
    }

}
