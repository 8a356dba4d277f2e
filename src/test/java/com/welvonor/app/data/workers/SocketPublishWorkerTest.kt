package com.welvonor.app.data.workers

import android.widget.EditText
import com.welvonor.app.MainExtrasTest
import com.welvonor.app.R
import com.welvonor.app.socketOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's socket events go out through WorkManager's SocketPublishWorker: typing in a thread reaches the other side. */
class SocketPublishWorkerTest : MainExtrasTest() {

    @Test
    fun typingInAThreadIsPublishedOnTheSocketByTheWorker() {
        val anna = seeded("Anna")
        val annasSocket = socketOf(anna)
        val thread = openThreadWith(anna)
        val me = server.state.accounts.single().userId

        thread.timeTyping -= 3_000 // the user types after 3 s in the thread: typing goes out at most every 3 s from its start
        thread.findViewById<EditText>(R.id.input).setText("H")
        waitFor { server.socket.received.any { it.first == "publish" } && annasSocket.any { "typing" in it } }
        val typing = JSONObject(server.socket.received.first { it.first == "publish" }.second)
        assertEquals(listOf("typing", me, anna), listOf(typing.getString("type"), typing.getLong("s"), typing.getLong("r")))
        assertTrue(annasSocket.toString(), annasSocket.any { "typing" in it })
    }
}
