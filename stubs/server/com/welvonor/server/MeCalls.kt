/* Part of the server stand-in (see StandInServer.kt): the calls of the Me tab, the own profile, verification and settings. */
package com.welvonor.server

internal fun StandInServer.meCalls() {
}
