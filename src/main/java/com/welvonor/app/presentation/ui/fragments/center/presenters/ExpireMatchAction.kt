/*
 * Sends the expire-match request for one user when invoked as a plain no-argument function, and
 * runs the caller's success block once the server accepts it. A failure is ignored, so the caller
 * gets no signal in that case.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener

internal class ExpireMatchAction(private val successExtendExpiredMatchBlock: () -> Unit, private val presenter: CenterPresenter, private val user: User) :
    () -> Unit {
    override fun invoke() {
        // The call is queued asynchronously, so invoke returns before the success block runs.
        presenter.apiService.expireMatch(user.id).enqueue(
            MiddlewareResponse.getResponseListener(
                object : RequestListener() {
                    override fun onSuccess(s: String?) {
                        successExtendExpiredMatchBlock.invoke()
                    }

                    override fun onFailure(response: ErrorResponse?) {}
                }
            )
        )
    }

}
