/*
 * Fixed-message error: an update is available but no supported flow is enabled.
 */
package com.welvonor.app.data.util.inAppUpdate.exception

class InAppUpdateChooseFlowException: InAppUpdateException("Update available but supported flows are disabled. Possible not internet.")
