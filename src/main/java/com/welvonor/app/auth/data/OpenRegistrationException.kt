/*
 * A Throwable that carries AuthCredentials for whoever catches it.
 */
package com.welvonor.app.auth.data

class OpenRegistrationException(val cred: AuthCredentials) : Throwable()
