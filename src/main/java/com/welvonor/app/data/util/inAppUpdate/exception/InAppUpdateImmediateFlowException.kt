/*
 * Fixed-message error for a failed immediate update flow.
 */
package com.welvonor.app.data.util.inAppUpdate.exception

class InAppUpdateImmediateFlowException :
    InAppUpdateException("In app update flow IMMEDIATE failed.")
