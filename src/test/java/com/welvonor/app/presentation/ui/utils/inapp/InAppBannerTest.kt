package com.welvonor.app.presentation.ui.utils.inapp

import com.welvonor.app.MainExtrasTest
import com.welvonor.app.callAs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J57: the server's events show as banners over the screen that is open, here a thread, unless they come from that thread's user. */
class InAppBannerTest : MainExtrasTest() {

    @Test
    fun anotherUsersMessageShowsAsABannerOverTheOpenThreadButNotOneFromItsOwnUser() {
        val anna = seeded("Anna")
        val mia = seeded("Mia")
        val thread = openThreadWith(anna)
        val me = server.state.accounts.single().userId
        server.state.likes += listOf(me to mia, mia to me)

        callAs(anna, "POST", "messages/thread", "user_id" to me, "text" to "Anna again")
        callAs(mia, "POST", "messages/thread", "user_id" to me, "text" to "Hello from Mia")
        waitFor { thread.shows("New message from Mia") }
        assertTrue(thread.shows("New message from Mia") && thread.shows("Hello from Mia"))
        assertFalse(thread.shows("New message from Anna"))
    }
}
