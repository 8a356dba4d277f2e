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

/** J23: a mutual like shows the match screen, with icebreakers; a message sent from it lands in the thread. */
class MutualFullScreenDialogFragmentTest : ServerTest() {

    @Test
    fun aMutualLikeFromTheSocketShowsTheMatchAndItsMessageLandsInTheThread() {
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

        match.requireView().findViewById<EditText>(R.id.input).setText("We matched!")
        match.requireView().findViewById<android.view.View>(R.id.btn_send_text).performClick()
        waitFor { server.state.messages.any { it["m"] == "We matched!" } }
        val message = server.state.messages.single { it["m"] == "We matched!" }
        assertEquals(me to anna, message["from"] to message["to"])
    }
}
