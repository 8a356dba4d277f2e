package com.welvonor.app.presentation.ui.utils.inapp

import com.welvonor.app.MainExtrasTest
import com.welvonor.app.callAs
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.views.widgets.ClickableCardView
import com.welvonor.app.tree
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The server's events show as banners over the screen that is open: over a thread, unless they come from that
 * thread's user; over the main screen, a visit with its visitor and a blurred like with no name.
 */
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

    @Test
    fun aMessageFromAUserWithNoPhotoShowsTheirNameAndText() {
        val me = signedInUser()
        val mia = seeded("Mia")
        server.state.likes += listOf(me to mia, mia to me)
        val main = startMain()
        waitFor { server.socket.connected(me) }

        // Mia deletes her photos, so her message comes with no picture
        @Suppress("UNCHECKED_CAST")
        (server.state.user(mia)!!["photos"] as List<Map<String, Any?>>).toList().forEach { callAs(mia, "DELETE", "user/photos", "photo_id" to it["id"]!!) }
        callAs(mia, "POST", "messages/thread", "user_id" to me, "text" to "Hello from Mia")
        waitFor { main.shows("Hello from Mia") }
        assertTrue(main.banner().toString(), main.banner() == listOf("New message from Mia", "Hello from Mia"))
    }

    /** The texts of the banner that shows. */
    private fun MainActivity.banner() = window.decorView.tree().filterIsInstance<ClickableCardView>().filter { it.isShown }.flatMap { texts(it) }.toList()

    @Test
    fun aVisitShowsItsVisitorAndABlurredLikeNamesNobody() {
        val me = signedInUser()
        val main = startMain()
        waitFor { server.socket.connected(me) }

        // Mia's app opens the owner's profile
        callAs(seeded("Mia"), "GET", "user?id=$me")
        waitFor { "visited your profile" in main.banner() }
        assertTrue(main.banner().toString(), main.banner() == listOf("Mia", "visited your profile"))

        // the banner goes, and Lena's like comes without VIP: blurred, it names nobody
        idle(6000)
        callAs(seeded("Lena"), "POST", "sympathy/like", "user_id" to me)
        waitFor { main.banner().any { "Liked you" in it } }
        assertTrue(main.banner().toString(), main.banner().any { "Liked you" in it } && main.banner().none { "Lena" in it })
    }

    @Test
    fun anEventWithNoTypeDoesNotHoldBackTheBannersAfterIt() {
        val me = signedInUser()
        val main = startMain()
        waitFor { server.socket.connected(me) }

        server.socket.send(me, mapOf("inappShow" to true))
        callAs(seeded("Mia"), "GET", "user?id=$me")
        waitFor { "visited your profile" in main.banner() }
        assertTrue(main.banner().toString(), main.banner() == listOf("Mia", "visited your profile"))
    }
}
