/*
 * Reacts to the outcome of a promo shown while sending a thread. A purchase, subscription or
 * watched video sets isSuccessTrial on the presenter and sends the same thread again. A failed
 * purchase can show an error toast.
 */
package com.welvonor.app.presentation.ui.activities.thread

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.thread.Thread
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.utils.ui.UiUtils

internal class SendThreadTrialListener(private val presenter: ThreadPresenter, private val thread: Thread) : OnTrialListenerImpl() {
    override fun onSuccessPurchase() {
        presenter.isSuccessTrial = true
        presenter.sendThread(thread)
    }

    override fun onSuccessSubscribe() {
        presenter.isSuccessTrial = true
        presenter.sendThread(thread)
    }

    override fun onFailedPurchase(error: ErrorResponse?) {
        // The toast appears only when the response carries an error object. Its text falls back to
        // the general error string when there is no detail message.
        if (error?.error != null) {
            UiUtils.showErrorToast(
                presenter.mContext, ErrorResponse.getTextErrorResponse(error.error?.detailMessage
                    ?: presenter.mContext.getString(R.string.general_error))
            )
        }
    }

    override fun onSuccessVideo() {
        presenter.isSuccessTrial = true
        presenter.sendThread(thread)
    }

    override val featureContext: Int get() = 4

    override fun onCancelClick() {
    }
}
