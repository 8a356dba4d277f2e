/*
 * Error that carries a received update availability value in its message.
 */
package com.welvonor.app.data.util.inAppUpdate.exception

class InAppUpdateAvailabilityException(availability: String) :
    InAppUpdateException("Receive update availability [$availability]")
