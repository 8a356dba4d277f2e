/*
 * A permission failure holding either a message or an underlying exception as its cause.
 */
package com.welvonor.app.presentation.ui.fragments.permission.base

class PermissionException : Throwable {
    constructor(errorMessage: String) : super(errorMessage)
    constructor(exception: Exception) : super(exception)
}
