/* Part of the server stand-in (see StandInServer.kt): the calls of onboarding questions, paywalls, purchases and paid features. */
package com.welvonor.server

internal fun StandInServer.paidCalls() {
}
