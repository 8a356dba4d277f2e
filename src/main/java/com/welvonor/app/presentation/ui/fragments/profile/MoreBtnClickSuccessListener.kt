/*
 * Request callback that, on success while the view is attached, resets the like button to LIKE and
 * posts complaint, dialog removal and center card removal events for the presenter's user. It then
 * schedules performClose 100 ms later on the main looper. It matches the corner dialog's success
 * path but posts no UpdateLikes event.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import android.os.Handler
import android.os.Looper
import com.welvonor.app.data.events.CenterEvents
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate

class MoreBtnClickSuccessListener(private val presenter: ProfilePresenter) : RequestListener() {

    override fun onSuccess(body: String?) {
        if (presenter.isViewAttached) {
            presenter.mvpView.changeLikeBtnState(ProfileView.LikeBtnState.LIKE)

            presenter.user?.let {
                AppDelegate.bus.post(ComplaintEvents(it.id))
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
