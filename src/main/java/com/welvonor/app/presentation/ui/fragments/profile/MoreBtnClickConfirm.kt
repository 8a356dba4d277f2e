/*
 * Handles the answer to a confirmation: true posts complaint and removal events for the
 * presenter's user, then schedules performClose 100 ms later on the main looper; false does
 * nothing.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import android.os.Handler
import android.os.Looper
import com.welvonor.app.data.events.CenterEvents
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.presentation.AppDelegate

class MoreBtnClickConfirm(internal val presenter: ProfilePresenter) : (Boolean) -> Unit {

    override fun invoke(confirm: Boolean) {
        if (confirm) {
            // Posted even when user is null, then carrying a null id; the two removal events below
            // need a non-null user.
            AppDelegate.bus.post(ComplaintEvents(presenter.user?.id))
            presenter.user?.let {
                AppDelegate.bus.post(DialogsEvents.RemoveDialog(it.id))
                AppDelegate.bus.post(CenterEvents.RemoveCenterCardEvent(it.id))
            }
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    presenter.performClose()
                }
            }, 100)
        }
    }
}
