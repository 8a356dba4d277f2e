/*
 * Picks the registration fragment for a set of credentials by matching on the AuthCredentials
 * subtype.
 */
package com.welvonor.app.auth.presentation.contract

import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.registration.RegistrationFragment

object RegFactory {

    /**
     * Every branch, including else, calls RegistrationFragment.newInstance. The branches differ
     * only in the smart-cast static type of the argument, so Kotlin's overload resolution decides
     * which newInstance each branch binds to.
     */
    fun create(credentials: AuthCredentials): RegistrationFragment = when (credentials) {
        is AuthCredentials.PhoneAuthCredentials -> RegistrationFragment.newInstance(credentials)
        is AuthCredentials.WechatUserCredentials -> RegistrationFragment.newInstance(credentials)
        is AuthCredentials.SnapAuthCredentials -> RegistrationFragment.newInstance(credentials)
        is AuthCredentials.EmailRegistrationCredentials -> RegistrationFragment.newInstance(credentials)
        else -> RegistrationFragment.newInstance(credentials)
    }
}
