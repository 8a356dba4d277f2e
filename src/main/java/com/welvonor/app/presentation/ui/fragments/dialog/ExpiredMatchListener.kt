/*
 * Handles the result of a request to extend an expired match. Success runs the given block, and a
 * failure with code 1019 opens a promo whose success retries through RetryExpireMatch. Any other
 * failure shows a general error toast.
 */
package com.welvonor.app.presentation.ui.fragments.dialog

import android.widget.Toast
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.matchexpire.UserMatchExpireDTO
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl

class ExpiredMatchListener(
    private val presenter: DialogPresenter,
    private val successExtendExpiredMatchBlock: () -> Unit,
    private val userMatchExpireDTO: UserMatchExpireDTO,
    private val retryExpireMatch: RetryExpireMatch
) : RequestListener() {

    /**
     * The response body is ignored; only the fact of success matters here.
     */
    override fun onSuccess(response: String?) {
        successExtendExpiredMatchBlock.invoke()
    }

    override fun onFailure(response: ErrorResponse?) {
        // Error 1019: show the promo and retry once the user has succeeded in it
        if (response?.error?.code == 1019) {
            // When the presenter has no page view name, the fallback string is passed instead, and
            // the promo's three success paths all lead to the same retry.
            presenter.promoFactory.showPromo(
                presenter.router, 43,
                presenter.mPageView ?: "pageview_dialogs", response.error?.promo,
                userMatchExpireDTO.user, object : OnTrialListenerImpl() {
                    override fun onSuccessVideo() {
                        retryExpireMatch.invoke()
                    }

                    override fun onSuccessSubscribe() {
                        retryExpireMatch.invoke()
                    }

                    override fun onSuccessPurchase() {
                        retryExpireMatch.invoke()
                    }
                }
            )
        } else {
            // Any throwable from making or showing the toast is caught and dropped, so this branch
            // never throws back into the request code.
            try {
                Toast.makeText(presenter.mContext, R.string.general_error, Toast.LENGTH_LONG).show()
            } catch (ignored: Throwable) {
            }
        }
    }

}
