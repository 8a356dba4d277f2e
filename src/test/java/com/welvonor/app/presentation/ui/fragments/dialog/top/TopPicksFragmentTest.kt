/*
 * Drives the top-picks screen end to end through a deep link, against a test server whose recorded
 * state the assertions read. Each test signs in, opens MainActivity on the top_picks link and
 * waits until TopPicksFragment has a view, then works on that view. The first test sends two chat
 * requests and checks the stored messages and the recipient's socket. The second recreates the
 * activity right after the edit tap and lets the delayed work run.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.top

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.launch
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.seeded
import com.welvonor.app.socketOf
import com.welvonor.app.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.time.Duration

/** The day's top picks; a chat request with a message reaches the pick, and the next pick takes her place. */
class TopPicksFragmentTest : ServerTest() {

    @Test
    fun thePicksShowAndAChatRequestReachesThePick() {
        val me = signedInUser()
        val anna = seeded("Anna")
        // Taken before anything is sent; the later checks search its entries for the message text
        // and for chat_request.
        val annasSocket = socketOf(anna)
        val main = launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/top_picks")))
        // requireView throws while the fragment has no view, so this waits for one before the
        // lookup below.
        waitFor { main.supportFragmentManager.fragments.any { it is TopPicksFragment && it.view != null } }
        val picks = main.supportFragmentManager.fragments.filterIsInstance<TopPicksFragment>().single().requireView()
        waitFor { "Anna" in texts(picks).joinToString() }
        assertTrue(texts(picks).toString(), "Anna" in texts(picks).joinToString())
        assertTrue(server.state.requests.any { it.path == "messages/toppicks" })

        picks.findViewById<EditText>(R.id.etMsg).setText("You are my top pick")
        picks.findViewById<android.view.View>(com.welvonor.app.huawei.R.id.btnSend).performClick()
        waitFor { annasSocket.any { "You are my top pick" in it } }
        // single fails on none or several matches, so a doubled send would also fail here.
        val request = server.state.messages.single { it["m"] == "You are my top pick" }
        // Compared as one list, so a mismatch shows sender, recipient and the request flag
        // together.
        assertEquals(listOf(me, anna, true), listOf(request["from"], request["to"], request["request"]))
        waitFor { annasSocket.any { "chat_request" in it } }
        assertTrue(annasSocket.any { "chat_request" in it })

        // the next pick shows, and the next request goes to her
        waitFor { picks.findViewById<TextView>(R.id.name).text == "Mia" }
        assertEquals("Mia", picks.findViewById<TextView>(R.id.name).text.toString())
        picks.findViewById<EditText>(R.id.etMsg).setText("And you are mine")
        picks.findViewById<android.view.View>(com.welvonor.app.huawei.R.id.btnSend).performClick()
        waitFor { server.state.messages.any { it["m"] == "And you are mine" } }
        assertEquals(seeded("Mia"), server.state.messages.single { it["m"] == "And you are mine" }["to"])
    }

    @Test
    fun turningThePhoneRightAfterTappingEditKeepsThePicksWithoutACrash() {
        signedInUser()
        val main = launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/top_picks")))
        waitFor { main.supportFragmentManager.fragments.any { it is TopPicksFragment && it.view != null } }
        val picks = main.supportFragmentManager.fragments.filterIsInstance<TopPicksFragment>().single().requireView()
        waitFor { "Anna" in texts(picks).joinToString() }

        // the phone turns before the keyboard, which opens 250 ms after edit
        picks.findViewById<View>(com.welvonor.app.huawei.R.id.edit).performClick()
        // Robolectric keeps the ActivityController in a private field of the shadow; reflection
        // reads it so recreate can run the configuration-change path.
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(main)) as ActivityController<*>
        val turned = controller.recreate().get() as MainActivity
        // 500 ms is past the 250 ms delay, so the deferred keyboard step runs against the
        // recreated activity; a crash there fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(turned.supportFragmentManager.fragments.any { it is TopPicksFragment })
    }
}
