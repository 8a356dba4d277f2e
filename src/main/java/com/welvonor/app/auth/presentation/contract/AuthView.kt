/*
 * Lists what an auth presenter can ask its screen to do: toggle loading, switch fragments, show
 * prompts and report connection or login failures.
 */
package com.welvonor.app.auth.presentation.contract

import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.viper.View

interface AuthView : View {
    fun showLoading()
    fun hideLoading()

    fun openPhoneFragment()

    fun openRegistrationFragment(credentials: AuthCredentials)
    fun openLogin()
    fun openRecoveryPassFragment(hash: String)
    fun openLookingForGenderPrompt(action: (Boolean) -> Unit)
    /**
     * The gdprType argument may be null, and openScreen is passed in as a separate callback.
     */
    fun openGdprFragment(gdprType: Int?, openScreen: () -> Unit)
    fun showNoConnection()
    fun showLoginFailed(error: ErrorResponse)
}
