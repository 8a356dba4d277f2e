/*
 * Drives the hide-event dialog for one Center item. Showing, cancelling and confirming each send a
 * tracking event under the same pageview context, and confirming also asks the server to delete
 * the event. The list row is removed and the dialog closed only after the delete succeeds, using
 * the position captured when this listener was built.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.viper.Interactor

class OnItemLongClickDialogListener(private val center: Center, private val presenter: CenterPresenter, private val position: Int) : OnCornerDialogFragmentListener{
    override fun onPositiveButtonClick(cornerDialog: CornerDialogFragment?) {
        presenter.mInteractor.mTrackService.trackEventAndCtx("click_hideEvent_hide", "pageview_hideEvent")
            .enqueue(Interactor.mDefaultCallback)
        // No failure handler is overridden, so if deletion fails the row stays and this code does
        // not dismiss the dialog.
        presenter.mInteractor.deleteEvent(center.id).enqueue(MiddlewareResponse.getResponseListener(
            object : RequestListener() {
                override fun onSuccess(response: String?) {
                    presenter.removeItem(position)
                    cornerDialog?.dismiss()
                }
            }
        ))
    }

    /**
     * The neutral button only closes the dialog, with no delete request.
     */
    override fun onNeutralButtonClick(cornerDialog: CornerDialogFragment?) {
        cornerDialog?.dismiss()
    }

    override fun trackOnShow(cornerDialog: CornerDialogFragment?) {
        presenter.mInteractor.mTrackService.trackEventAndCtx("pageview_hideEvent", "pageview_hideEvent")
            .enqueue(Interactor.mDefaultCallback)
    }

    override fun trackOnClose(cornerDialog: CornerDialogFragment?) {
        presenter.mInteractor.mTrackService.trackEventAndCtx("click_hideEvent_cancel", "pageview_hideEvent")
            .enqueue(Interactor.mDefaultCallback)
    }

}
