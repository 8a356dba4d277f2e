/*
 * Tests the full-screen match screen that appears when a match is announced over the socket.
 * matchScreen signs in, seeds the other user and can store a match expiry. It opens the main
 * screen, waits for the socket and announces the match. It then waits until the match screen shows
 * its icebreaker question and returns both user ids with the fragment. The tests send a typed
 * message, tap an icebreaker, and open and close the expiry info across an activity recreation,
 * checking each result on the server's messages or in the fragment manager.
 */
package com.welvonor.app.presentation.ui.dialogs.mutuals

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.launch
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment
import com.welvonor.app.seeded
import com.welvonor.app.texts
import com.welvonor.app.match
import com.welvonor.app.views
import com.welvonor.server.announceMatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/** A mutual like shows the match screen, with icebreakers; a message sent from it lands in the thread; its expiry info closes on "Got it". */
class MutualFullScreenDialogFragmentTest : ServerTest() {

    /**
     * Signs in, lets a match with Anna come over the socket (ending in [hoursLeft] hours, if given) and answers the
     * owner, Anna and the match screen once it shows its icebreakers.
     */
    private fun matchScreen(hoursLeft: Long = 0): Triple<Long, Long, MutualFullScreenDialogFragment> {
        val me = signedInUser()
        val anna = seeded("Anna")
        // matchExpires maps the other user's id to an epoch time in milliseconds. For example,
        // hoursLeft = 24 stores now + 86,400,000. With the default of 0 no expiry is stored at
        // all.
        if (hoursLeft > 0) server.state.user(me)!!["matchExpires"] = linkedMapOf(anna to System.currentTimeMillis() + hoursLeft * 3_600_000)
        server.state.funnel["mutualScreen"] = "fullscreen"
        val main = launch(MainActivity::class.java)
        // The match is announced only once the socket is connected; an announcement sent earlier
        // would have no connected listener to reach.
        waitFor { server.socket.connected(me) }
        match(me, anna)
        server.announceMatch(me, anna)
        waitFor { main.supportFragmentManager.fragments.any { it is MutualFullScreenDialogFragment && it.view != null } }
        // single() fails the test if the announcement opened more than one match screen.
        val match = main.supportFragmentManager.fragments.filterIsInstance<MutualFullScreenDialogFragment>().single()
        waitFor { "What made you smile today?" in texts(match.requireView()) }
        assertTrue(texts(match.requireView()).toString(), "What made you smile today?" in texts(match.requireView()))
        return Triple(me, anna, match)
    }

    @Test
    fun aMutualLikeFromTheSocketShowsTheMatchAndItsMessageLandsInTheThread() {
        val (me, anna, match) = matchScreen()
        match.requireView().findViewById<EditText>(R.id.input).setText("We matched!")
        match.requireView().findViewById<android.view.View>(R.id.btn_send_text).performClick()
        waitFor { server.state.messages.any { it["m"] == "We matched!" } }
        val message = server.state.messages.single { it["m"] == "We matched!" }
        assertEquals(me to anna, message["from"] to message["to"])
    }

    @Test
    fun anIcebreakerTappedOnTheMatchScreenLandsInTheThread() {
        val (_, anna, match) = matchScreen()
        // The icebreaker's text view is found by its exact text, and generateSequence climbs its
        // parents to the first one with a click listener, because the listener is on the enclosing
        // row rather than on the text.
        com.welvonor.app.views(match.requireView()).first { it is android.widget.TextView && it.text.toString() == "What made you smile today?" }
            .let { generateSequence(it) { v -> v.parent as? android.view.View }.first { v -> v.hasOnClickListeners() } }.performClick()
        // The icebreaker message is picked out by the type value the server stores in its "t"
        // field, which a plain typed message does not have in these tests.
        waitFor { server.state.messages.any { it["t"] == 7 } }
        val message = server.state.messages.single { it["t"] == 7 }
        // The message carries the question as its text and also as an attachment with the
        // icebreaker's id and question.
        assertEquals(listOf(anna, "What made you smile today?", mapOf("id" to 1L, "question" to "What made you smile today?")),
            listOf(message["to"], message["m"], message["a"]))
    }

    @Test
    fun gotItOnTheExpiryInfoClosesItAfterThePhoneTurns() {
        val (_, _, match) = matchScreen(hoursLeft = 24)
        val main = match.requireActivity() as MainActivity
        waitFor { "Expires in 24h" in texts(match.requireView()) }
        match.requireView().findViewById<View>(R.id.vgExpireMatchContainer).performClick()
        // This is a local function rather than a value because the recreated activity has its own
        // fragment manager, so the info screen has to be looked up again on each activity.
        fun info(screen: MainActivity) = screen.supportFragmentManager.fragments.filterIsInstance<ExpiredMatchInfoFragment>().singleOrNull()
        waitFor { info(main)?.view != null }

        // the phone turns: Android recreates the activity and the info screen from their saved state
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(main)) as ActivityController<*>
        // From here on only the recreated activity is used; the old main instance is replaced by
        // it.
        val turned = controller.recreate().get() as MainActivity
        waitFor { info(turned)?.view != null }
        views(info(turned)!!.requireView()).first { it is Button && it.text.toString() == turned.getString(R.string.common_got_it) }.performClick()
        // Success means the info fragment has been removed from the recreated activity's fragment
        // manager, not just hidden.
        waitFor { info(turned) == null }
        assertTrue(texts(turned.window.decorView).toString(), info(turned) == null)
    }
}
