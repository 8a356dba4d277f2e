/*
 * Handles a fetched user by choosing the presenter's next step: a location permission prompt, a
 * location request, or a check of user fields. It reads presenter flags and preferences, posts UI
 * work through the presenter's scope, and then requests funnel settings.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.data.model.pojo.user.UserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateUserCallback(private val presenter: MainPresenter) : (CoroutineScope, UserResponse) -> Unit {

    override fun invoke(scope: CoroutineScope, response: UserResponse) {
        // When the user or prompt is missing, or reCaptcha or verification is active, nothing
        // runs, not even the funnel request.
        if (response.user != null && response.user!!.prompt != null && !presenter.isReCaptchaActive && !presenter.isVerificationActive) {

            val user = response.user
            val isFirstLogin = presenter.preferencesHelper.isFirstFbLogin
            var permFlow = 0
            val welcomeResponse = presenter.preferencesHelper.warmupResponse
            if (welcomeResponse != null)
                permFlow = welcomeResponse.permissionFlow
            val fbVerified =
                    user?.verifications?.fbVerification == 1

            // The first-login flag is cleared before branching, so the location branch can only
            // run on a call that finds the flag still set.
            if (isFirstLogin) presenter.preferencesHelper.isFirstFbLogin = false

            // 1: ask for the location permission, 2: request the location right away
            if (isFirstLogin && fbVerified && permFlow != 0 && user != null && user.prompt?.isGeoNeeded == true) {
                // Any other value, such as 3, falls to else and checks user fields, just like the
                // non-first-login path.
                when (permFlow) {
                    1 -> presenter.scope.launch {
                        if (!presenter.isSelfRemoveActive) {
                            presenter.mvpView?.showLocationPermissionPrompt(
                                    presenter.permissionCallback)
                        }
                    }
                    2 -> presenter.scope.launch { presenter.startGetLocation() }
                    else -> presenter.scope.launch {
                        if (!presenter.isSelfRemoveActive)
                            presenter.mvpView?.checkUserFields(user.prompt, user.isBanned)
                    }
                }
            } else {
                presenter.scope.launch {
                    if (!presenter.isSelfRemoveActive)
                        presenter.mvpView?.checkUserFields(user?.prompt, user?.isBanned)
                }

            }
            presenter.requestFunnelSettings()
        }
    }
}
