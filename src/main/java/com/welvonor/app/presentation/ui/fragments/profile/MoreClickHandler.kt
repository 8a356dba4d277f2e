/*
 * On a true confirmation, posts complaint, dialog-removal and card-removal events for the
 * presenter's user to the app bus, then calls performClose 100 ms later on the main looper.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import android.os.Handler
import android.os.Looper
import com.welvonor.app.data.events.CenterEvents
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.presentation.AppDelegate

internal class MoreClickHandler(private val presenter: ProfilePresenter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            AppDelegate.bus.post(ComplaintEvents(presenter.user?.id))
            // With a null user, ComplaintEvents still goes out with a null id, but both removal
            // events are skipped.
            presenter.user?.let {
                AppDelegate.bus.post(DialogsEvents.RemoveDialog(it.id))
                AppDelegate.bus.post(CenterEvents.RemoveCenterCardEvent(it.id))
            }
            Handler(Looper.getMainLooper()).postDelayed({
                presenter.performClose()
            }, 100)
        }
    }
}
