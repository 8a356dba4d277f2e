/*
 * Handles the result of a request to extend an expired match. Success runs the supplied success
 * block. An error with code 1019 opens a promo, and a successful video, subscription or purchase
 * in that promo retries the extension through retryExpireMatch. Any other failure shows a general
 * error toast.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.widget.Toast
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl

internal class ExpireMatchListener(
    private val presenter: ThreadPresenter,
    private val successExtendExpiredMatchBlock: () -> Unit,
    private val retryExpireMatch: () -> Unit
) : RequestListener() {

    override fun onSuccess(response: String) {
        successExtendExpiredMatchBlock.invoke()
    }

    override fun onFailure(error: ErrorResponse?) {
        // A null error, or an error with any other code, falls through to the generic toast.
        if (error != null && error.error?.code == 1019) {
            presenter.mPromoFactory.showPromo(
                presenter.router,
                43,
                presenter.mPageView,
                error.error?.promo,
                presenter.mThreadUser,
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
        } else {
            // Any throwable raised while showing the toast is swallowed, so this callback does not
            // throw from here.
            try {
                Toast.makeText(presenter.mContext, R.string.general_error, Toast.LENGTH_LONG).show()
            } catch (ignore: Throwable) {
            }
        }
    }
}
