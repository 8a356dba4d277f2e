/* Part of the server stand-in (see StandInServer.kt): the calls of stories. */
package com.welvonor.server

internal fun StandInServer.storyCalls() {
}
