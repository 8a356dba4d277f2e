/* Part of the server stand-in (see StandInServer.kt): the calls of the main screen, the finder, profiles and the activity centre. */
package com.welvonor.server

internal fun StandInServer.mainCalls() {
}
