package com.welvonor.app.presentation.ui.utils.inapp

import com.welvonor.app.MainExtrasTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J57: a banner from the socket shows over the screen that is open, here a thread, unless it comes from that thread's user. */
class InAppBannerTest : MainExtrasTest() {

    @Test
    fun aBannerShowsOverTheOpenThreadButNotOneFromItsOwnUser() {
        val anna = seeded("Anna")
        val thread = openThreadWith(anna)
        val me = server.state.accounts.single().userId
        fun banner(from: String, text: String) = server.socket.send(me, mapOf("type" to "system", "s" to seeded(from), "n" to from,
            "m" to text, "inappShow" to true, "deeplink" to "hily://local/settings"))

        banner("Anna", "Anna again")
        banner("Mia", "Hello from Mia")
        waitFor { thread.shows("Hello from Mia") }
        assertTrue(thread.shows("Hello from Mia"))
        assertFalse(thread.shows("Anna again"))
    }
}
