/*
 * Handles the result of an expire-match request. Success runs the caller's block, and one specific
 * error code opens a promo whose success retries the request. Any other failure shows a generic
 * error toast. The retry is supplied by the caller, so this listener never issues a request
 * itself.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import android.widget.Toast

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.routing.MainRouter

class ExpireMatchRequestListener(
    private val mainRouter: MainRouter,
    private val successExtendExpiredMatchBlock: () -> Unit,
    private val retryExpireMatch: () -> Unit,
    private val presenter: CenterPresenter,
    private val user: User
) :
    RequestListener() {

    override fun onSuccess(s: String?) {
        successExtendExpiredMatchBlock.invoke()
    }

    override fun onFailure(response: ErrorResponse?) {
        // Error 1019 shows a promo; the request is retried once the promo succeeds
        if (response?.error?.code == 1019) {
            // Video, subscription and purchase success all lead to the same retry; other trial
            // callbacks keep OnTrialListenerImpl's behaviour and do not retry here.
            presenter.mPromoFactory.showPromo(
                mainRouter, 43,
                "notificationEvents_all", response?.error?.promo, null,
                object : OnTrialListenerImpl() {
                    override fun onSuccessVideo() {
                        retryExpireMatch.invoke()
                    }

                    override fun onSuccessSubscribe() {
                        retryExpireMatch.invoke()
                    }

                    override fun onSuccessPurchase() {
                        retryExpireMatch.invoke()
                    }
                })
            // Returning here keeps the error toast from also showing when the promo path was
            // taken.
            return
        }
        // Any throwable from building or showing the toast is caught, so a failure here ends the
        // callback quietly.
        try {
            Toast.makeText(presenter.context, R.string.general_error, Toast.LENGTH_LONG).show()
        } catch (throwable: Throwable) {
            return
        }
    }

    override fun onCancelled() {
        super.onCancelled()
    }

}
