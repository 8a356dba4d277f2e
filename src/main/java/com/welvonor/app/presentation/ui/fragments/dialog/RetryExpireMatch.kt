/*
 * Retries the expire-match request for the user carried in the DTO and runs the success block when
 * it succeeds; failures are not acted on.
 */
package com.welvonor.app.presentation.ui.fragments.dialog

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.matchexpire.UserMatchExpireDTO
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener

class RetryExpireMatch(
    private val presenter: DialogPresenter,
    private val userMatchExpireDTO: UserMatchExpireDTO,
    private val successExtendExpiredMatchBlock: () -> Unit
) : () -> User?{
    override fun invoke(): User? {
        userMatchExpireDTO.user?.let { user ->
            presenter.apiService.expireMatch(user.id).enqueue(
                MiddlewareResponse.getResponseListener(object : RequestListener() {
                    override fun onSuccess(response: String?) {
                        successExtendExpiredMatchBlock.invoke()
                    }

                    override fun onFailure(response: ErrorResponse?) {
                    }
                })
            )
            // The user is returned as soon as the request is queued, before any response; null
            // means the DTO had no user and no request was sent.
            return user
        }
        return null
    }

}
