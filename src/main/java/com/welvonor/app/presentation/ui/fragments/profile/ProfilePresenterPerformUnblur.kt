/*
 * Sends the unlock-like request for the current event and acts on the outcome. Success unblurs the
 * user. Error codes 1019, 1006 and 1017 open a promo through the router, with an
 * UnblurTrialListener attached. Any other error goes to the view's showError. An IOException is
 * passed to showUnblurIoError. The promo, error and IO-error calls are switched to
 * Dispatchers.Main.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.domain.middleware.MiddlewareCoroutineResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal suspend fun ProfilePresenter.performUnblurRequest() {
    try {
        val response = interactor.unlockLike(eventId!!).execute()
        val result = MiddlewareCoroutineResponse.getStringResult(response)
        if (result.isSuccess) {
            unblurUser()
        } else {
            val error = result.errorOrNull()?.error
            val errorCode = error?.code
            val promo = error?.promo
            if (errorCode == 1019 || errorCode == 1006 || errorCode == 1017) {
                withContext(Dispatchers.Main) {
                    // A null pageViewContext is passed on as an empty string.
                    promoFactory.showPromo(router, 6, pageViewContext ?: "", promo, onTrialListener = UnblurTrialListener(this@performUnblurRequest, scope))
                }
            } else {
                withContext(Dispatchers.Main) {
                    mvpView?.showError(result.errorOrNull())
                }
            }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            mvpView.showUnblurIoError(e)
        }
    }
}
