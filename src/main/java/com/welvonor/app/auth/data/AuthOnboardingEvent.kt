/*
 * A closed set of onboarding screen events. Events without data are singletons. A social login
 * carries its form, and an error carries an AuthError plus an optional message.
 */
package com.welvonor.app.auth.data

import com.welvonor.app.auth.helper.AuthError

sealed class AuthOnboardingEvent {
    class SocialLoginEvent(val form: AuthForm) : AuthOnboardingEvent()
    object OpenNotAvailableCountryScreen : AuthOnboardingEvent()
    class ShowErrorEvent(val error: AuthError, val msg: String? = null) : AuthOnboardingEvent()
    object ShowLoading : AuthOnboardingEvent()
    object HideLoading : AuthOnboardingEvent()
    object ShwPolicyEvent : AuthOnboardingEvent()
    object ShowTermsEvent : AuthOnboardingEvent()
}
