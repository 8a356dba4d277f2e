/*
 * Facebook sign-in failures; cancel and general errors share one message, auth failure another.
 */
package com.welvonor.app.auth.helper

import com.welvonor.app.R

sealed class FacebookError private constructor(errId: Int) : AuthError(errId) {
    class FbUserCancelError : FacebookError(R.string.common_ooops)
    class FbGeneralError(val msg: String) : FacebookError(R.string.common_ooops)
    class FbAuthError : FacebookError(R.string.login_error)
}
