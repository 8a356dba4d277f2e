/* Part of the server stand-in (see StandInServer.kt): the calls of sign-up, sign-in, phone, recovery and consent. */
package com.welvonor.server

internal fun StandInServer.authCalls() {
}
