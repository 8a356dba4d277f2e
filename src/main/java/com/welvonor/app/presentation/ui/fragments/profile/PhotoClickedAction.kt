/*
 * Action bound to one user: posts complaint, dialog removal and center card removal events for
 * that user's id on the app bus, then schedules the presenter's performClose 100 ms later on the
 * main looper.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import android.os.Handler
import android.os.Looper
import com.welvonor.app.data.events.CenterEvents
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.AppDelegate

class PhotoClickedAction(private val presenter: ProfilePresenter, private val user: User) : () -> Unit {
    override fun invoke() {
        AppDelegate.bus.post(ComplaintEvents(user.id))
        AppDelegate.bus.post(DialogsEvents.RemoveDialog(user.id))
        AppDelegate.bus.post(CenterEvents.RemoveCenterCardEvent(user.id))
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                presenter.performClose()
            }
        }, 100)
    }
}
