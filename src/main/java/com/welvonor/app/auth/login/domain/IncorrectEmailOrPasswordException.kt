/*
 * Shared throwable for email logins that fail for non-connection reasons.
 */
package com.welvonor.app.auth.login.domain

object IncorrectEmailOrPasswordException : Throwable()
