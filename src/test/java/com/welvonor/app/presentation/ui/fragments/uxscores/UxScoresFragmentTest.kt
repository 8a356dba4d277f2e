/*
 * Pushes a ux_score event to the signed-in user over the test server's socket and steps through
 * its four screens: a choice, a rating, a free text and a thanks screen. The test then checks that
 * server.state.surveys holds one record per answered screen, in screen order. The steps must run
 * in this order: the socket has to be connected before the event is sent, and each screen's label
 * has to be on view before the test acts on that screen.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import android.widget.EditText
import android.widget.RatingBar
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.presentation.ui.fragments.me.withText
import com.welvonor.server.surveys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UxScoresFragmentTest : ServerTest() {

    @Test
    fun aSocketUxScoreShowsItsScreensAndTheAnswersReachTheServer() {
        val id = signedInUser()
        val main = startApp(MainActivity::class.java)
        // The event is pushed only after the server sees this user's socket as connected.
        waitFor { server.socket.connected(id) }
        server.socket.send(id, mapOf("type" to "ux_score", "configuration" to mapOf("testId" to 5, "screens" to listOf(
            mapOf("type" to "ces", "label" to "How easy was it to find someone?", "button" to "Continue",
                "items" to listOf(mapOf("id" to 1, "label" to "Easy"), mapOf("id" to 2, "label" to "Hard"))),
            mapOf("type" to "csat", "label" to "How happy are you with it?", "button" to "Next"),
            mapOf("type" to "why", "label" to "Why?", "button" to "Send"),
            mapOf("type" to "thanks", "label" to "Thank you!", "button" to "Close")))))
        // The wait ends only when the first screen's item text is inside the fragment's view, not
        // merely when the fragment exists.
        waitFor { main.shown<UxScoresFragment>()?.view?.withText("Hard") != null }
        val screen = main.shown<UxScoresFragment>()!!.requireView()
        assertTrue(screen.tapText("Hard"))
        assertTrue(screen.tapText("Continue"))
        // A rating is kept until the user goes on.
        waitFor { screen.withText("How happy are you with it?") != null }
        // The rating is set straight on the bar as 4f, and the server later receives it as "4.0".
        screen.find<RatingBar>()!!.rating = 4f
        assertTrue(screen.tapText("Next"))
        waitFor { screen.withText("Why?") != null }
        val why = screen.find<EditText>()!!
        why.requestFocus()
        why.setText("Too few people nearby")
        assertTrue(screen.tapText("Send"))
        waitFor { screen.withText("Thank you!") != null }
        assertTrue(screen.tapText("Close"))
        // The thanks screen sends no answer, so four screens give three records; the wait also
        // needs the fragment to be gone.
        waitFor { main.shown<UxScoresFragment>() == null && server.state.surveys.size == 3 }
        // Each record holds testId 5 as "id", the screen type, and the result: item id 2 for
        // "Hard", "4.0" for the rating and the typed text verbatim.
        assertEquals(listOf(listOf("5", "ces", "2"), listOf("5", "csat", "4.0"), listOf("5", "why", "Too few people nearby")),
            server.state.surveys.map { listOf(it["id"], it["screen"], it["result"]) })
    }
}
