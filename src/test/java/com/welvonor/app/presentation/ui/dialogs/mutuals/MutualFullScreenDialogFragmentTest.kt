package com.welvonor.app.presentation.ui.dialogs.mutuals

import android.widget.EditText
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.launch
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.seeded
import com.welvonor.app.texts
import com.welvonor.app.match
import com.welvonor.server.announceMatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A mutual like shows the match screen, with icebreakers; a message sent from it lands in the thread. */
class MutualFullScreenDialogFragmentTest : ServerTest() {

    /** Signs in, lets a match with Anna come over the socket and answers the owner, Anna and the match screen once it shows its icebreakers. */
    private fun matchScreen(): Triple<Long, Long, MutualFullScreenDialogFragment> {
        val me = signedInUser()
        val anna = seeded("Anna")
        server.state.funnel["mutualScreen"] = "fullscreen"
        val main = launch(MainActivity::class.java)
        waitFor { server.socket.connected(me) }
        match(me, anna)
        server.announceMatch(me, anna)
        waitFor { main.supportFragmentManager.fragments.any { it is MutualFullScreenDialogFragment && it.view != null } }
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
        com.welvonor.app.views(match.requireView()).first { it is android.widget.TextView && it.text.toString() == "What made you smile today?" }
            .let { generateSequence(it) { v -> v.parent as? android.view.View }.first { v -> v.hasOnClickListeners() } }.performClick()
        waitFor { server.state.messages.any { it["t"] == 7 } }
        val message = server.state.messages.single { it["t"] == 7 }
        assertEquals(listOf(anna, "What made you smile today?", mapOf("id" to 1L, "question" to "What made you smile today?")),
            listOf(message["to"], message["m"], message["a"]))
    }
}
