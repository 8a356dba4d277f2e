/*
 * AuthError subtype built from any message resource id and an optional cause.
 */
package com.welvonor.app.auth.helper

class GDPRException(errorId: Int, cause: Throwable? = null): AuthError(errorId, cause)
