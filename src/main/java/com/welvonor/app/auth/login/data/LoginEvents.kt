/*
 * The closed set of one-off events the login flow emits: error and connectivity outcomes,
 * navigation to follow-up screens, reset-password success and a country code change.
 */
package com.welvonor.app.auth.login.data

import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.phone.data.CountrySearchItem

sealed class LoginEvents {

  class ShowError(val errorMsg: String) : LoginEvents()
  object LoginFailed : LoginEvents()
  object NoConnection : LoginEvents()

  object OpenPhoneVerification : LoginEvents()
  object OpenLookingFor : LoginEvents()
  class OpenRegistrationEvent(val credentials: AuthCredentials) : LoginEvents()
  class ResetPasswordSuccess(val email: String) : LoginEvents()
  /**
   * gdprType is nullable, so this event can carry no type.
   */
  class OpenGDPR(val gdprType: Int?) : LoginEvents()
  class CountryCodeChangeEvent(val item: CountrySearchItem.CountryItem) : LoginEvents()
}
