/*
 * Receives sign-in progress from the helpers: start, credentials, or an AuthError.
 */
package com.welvonor.app.auth.helper

import com.welvonor.app.auth.data.AuthCredentials

public interface AuthEventListener {
    public fun onAuthStarted()
    public fun onAuthSuccess(credentials: AuthCredentials)
    public fun onAuthFailed(error: AuthError)
}
