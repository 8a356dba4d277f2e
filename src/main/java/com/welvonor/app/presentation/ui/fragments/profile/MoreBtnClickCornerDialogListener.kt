/*
 * Listens to a corner dialog's buttons. Positive dismisses the dialog and asks the interactor to
 * unlike the presenter's user; on success, while the view is attached, it resets the like button,
 * posts like-update, complaint and removal events on the app bus and closes the presenter after
 * 100 ms. Neutral only dismisses, and the tracking hooks do nothing.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import android.os.Handler
import android.os.Looper
import com.welvonor.app.data.events.CenterEvents
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener

class MoreBtnClickCornerDialogListener(private val presenter: ProfilePresenter) : OnCornerDialogFragmentListener {
    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
        cornetDialog?.dismiss()

        // call unlike user and after if success - remove from matches
        val clb = MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(body: String?) {
                // The response may arrive after the view has detached; then nothing is updated,
                // posted or closed.
                if (presenter.isViewAttached) {
                    presenter.mvpView.changeLikeBtnState(ProfileView.LikeBtnState.LIKE)
                    AppDelegate.bus.post(ProfileEvents.UpdateLikes())

                    presenter.user?.let {
                        AppDelegate.bus.post(ComplaintEvents(it.id))
                        AppDelegate.bus.post(DialogsEvents.RemoveDialog(it.id))
                        AppDelegate.bus.post(CenterEvents.RemoveCenterCardEvent(it.id))
                    }
                    // Runs after the events above are posted, 100 ms later on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                        override fun run() {
                            presenter.performClose()
                        }
                    }, 100)
                }
            }
        })

        // Needs presenter.user to be set when the button is clicked; the !! throws otherwise,
        // after the dialog has already been dismissed.
        presenter.interactor.unlikeUser(presenter.user!!.id, clb)
    }

    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
        // While the view is detached, the dialog is left open.
        if (presenter.isViewAttached) {
            cornetDialog?.dismiss()
        }
    }

    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {
        // there is nothing to do here
    }

    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {
        // there is nothing to do here
    }
}
