package com.welvonor.app.data.util

import android.content.ComponentName
import android.content.Intent
import com.welvonor.app.ServerTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** N10: the share target the user picked in the chooser is tracked. */
class ShareStateReceiverTest : ServerTest() {

    @Test
    fun theChosenShareTargetIsTracked() {
        signedInUser()
        app.sendBroadcast(Intent(app, ShareStateReceiver::class.java)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "com.example.chat.Share")))
        waitFor { server.state.tracked.any { it["action"].orEmpty().startsWith("click_ShareStory_") } }
        assertTrue(server.state.tracked.any { it["action"] == "click_ShareStory_ComponentInfo{com.example.chat/com.example.chat.Share}" })
    }
}
