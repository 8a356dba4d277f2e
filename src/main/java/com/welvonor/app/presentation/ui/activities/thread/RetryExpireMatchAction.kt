/*
 * Retries extending an expired match for the presenter's current thread user. The success block
 * runs only when the API call succeeds.
 */
package com.welvonor.app.presentation.ui.activities.thread

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener

internal class RetryExpireMatchAction(
    private val presenter: ThreadPresenter,
    private val successExtendExpiredMatchBlock: () -> Unit
) : () -> User? {
    override fun invoke(): User? {
        val user = presenter.mThreadUser
        // With no thread user, no request is sent and null is returned.
        if (user != null) {
            presenter.mApiService.expireMatch(user.id).enqueue(
                MiddlewareResponse.getResponseListener(
                    object : RequestListener() {
                        override fun onSuccess(response: String) {
                            successExtendExpiredMatchBlock.invoke()
                        }

                        // Failures are ignored here, so the success block simply does not run.
                        override fun onFailure(error: ErrorResponse?) {
                        }
                    }
                )
            )
        }
        // The user is returned right away, before the request completes.
        return user
    }
}
