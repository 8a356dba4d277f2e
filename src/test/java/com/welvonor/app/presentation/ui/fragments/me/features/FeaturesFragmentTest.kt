/*
 * Exercises the subscriber features screen reached from the Me tab's elixir button. The owner is
 * made a subscriber on the server through subscribeState and a vipTo thirty days ahead. The first
 * test reads a card's counter after opening its details, then changes the server value and sends
 * update_features over the socket, expecting a second user/features request and a refreshed
 * counter. The second test turns the server down after the Me tab has loaded and expects an error
 * toast and a stopped spinner. Its finally block brings the server back up for later tests.
 */
package com.welvonor.app.presentation.ui.fragments.me.features

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.tree
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.shows
import com.welvonor.app.tap
import com.welvonor.app.trail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class FeaturesFragmentTest : ServerTest() {

    /** Taps the card's arrow, which opens its counters. */
    private fun Activity.openDetails(description: String) {
        // Takes the visible TextView whose text is exactly this description and treats its parent
        // as the card. first throws if there is none, and the arrow must lie inside that parent.
        val card = window.decorView.tree().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == description }.parent as View
        card.findViewById<View>(R.id.openDetailView).performClick()
    }

    @Test
    fun `a subscriber's features and counters show and follow the socket's feature messages`() {
        val id = signedInUser("Sam", "male", 30)
        val owner = server.state.user(id)!!
        owner["subscribeState"] = "subscribe"
        // vipTo is in epoch seconds: now in seconds plus 30 × 86,400, which is thirty days.
        owner["vipTo"] = System.currentTimeMillis() / 1000 + 30 * 86_400
        owner["feature_boost"] = 3

        // The Me tab's elixir button opens a subscriber's features (an owner without a subscription gets promo 42: MeFragmentTest).
        val main = openLink("me")
        waitFor { main.shows(main.getString(R.string.you_are_on_elixir)) }
        main.tap(R.id.btnElixir)
        waitFor { main.shows("Boost every day") }
        main.openDetails("Boost every day")
        // With feature_boost at 3, the details read 3/5.
        waitFor { main.shows("3/5") }
        assertTrue(trail(main), main.shows("3/5"))
        assertTrue(main.shows("Unblur likes every day"))

        owner["feature_boost"] = 1
        // The socket message is sent only after this user is connected, so it is not sent before
        // anyone can receive it.
        waitFor { server.socket.connected(id) }
        server.socket.send(id, mapOf("type" to "update_features"))
        // At least two user/features requests are needed: the first load and the reload caused by
        // the message. The details are then opened again.
        waitFor { server.state.requests.count { it.path == "user/features" } >= 2 && main.shows("Boost every day") }
        main.openDetails("Boost every day")
        waitFor { main.shows("1/5") }
        assertTrue(trail(main), main.shows("1/5"))
    }

    @Test
    fun `with the server down the features screen stops its spinner and says so`() {
        val id = signedInUser("Sam", "male", 30)
        val owner = server.state.user(id)!!
        owner["subscribeState"] = "subscribe"
        owner["vipTo"] = System.currentTimeMillis() / 1000 + 30 * 86_400
        val main = openLink("me")
        waitFor { main.shows(main.getString(R.string.you_are_on_elixir)) }
        // The server goes down only after the Me tab has finished loading, so the features load is
        // the request that fails.
        server.down = true
        try {
            main.tap(R.id.btnElixir)
            val error = main.getString(R.string.general_error)
            waitFor { ShadowToast.getTextOfLatestToast() == error && main.shown<FeaturesFragment>()?.view?.findViewById<View>(R.id.progressBar)?.isShown == false }
            assertEquals(trail(main), error, ShadowToast.getTextOfLatestToast())
            assertFalse("the spinner stops", main.shown<FeaturesFragment>()!!.requireView().findViewById<View>(R.id.progressBar).isShown)
        } finally {
            server.down = false
        }
    }
}
