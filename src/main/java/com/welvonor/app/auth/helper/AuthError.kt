/*
 * Base sign-in failure holding a string resource id and an optional cause.
 */
package com.welvonor.app.auth.helper

abstract class AuthError(val errorId: Int, val cause: Throwable? = null)
