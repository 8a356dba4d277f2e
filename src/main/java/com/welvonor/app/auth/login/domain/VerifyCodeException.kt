/*
 * Singleton throwable that PhoneInteractor reports for every failed login request.
 */
package com.welvonor.app.auth.login.domain

object VerifyCodeException : Throwable()
