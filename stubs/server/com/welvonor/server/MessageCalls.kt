/* Part of the server stand-in (see StandInServer.kt): the calls of messages, the chat thread, media and matches. */
package com.welvonor.server

internal fun StandInServer.messageCalls() {
}
