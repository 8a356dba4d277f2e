/*
 * Error reporting a failed flexible update flow with its integer code.
 */
package com.welvonor.app.data.util.inAppUpdate.exception

class InAppUpdateFlexibleFlowException(errorCode: Int) :
    InAppUpdateException("In app update flow FLEXIBLE failed with code [$errorCode].")
