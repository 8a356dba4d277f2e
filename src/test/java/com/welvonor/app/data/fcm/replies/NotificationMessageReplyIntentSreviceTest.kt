package com.welvonor.app.data.fcm.replies

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.RemoteInput
import com.welvonor.app.ServerTest
import com.welvonor.app.launch
import com.welvonor.app.match
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.seeded
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** N09: a quick reply typed into a message notification is sent to the sender. */
class NotificationMessageReplyIntentSreviceTest : ServerTest() {

    @Test
    fun aQuickReplySendsTheMessage() {
        val me = signedInUser()
        val anna = seeded("Anna")
        match(me, anna)
        launch(MainActivity::class.java)
        val reply = Intent(app, NotificationMessageReplyIntentSrevice::class.java).putExtra("notify_id", anna.toInt())
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(BaseNotificationReplyService.EXTRA_REPLY).build()), reply,
            Bundle().apply { putCharSequence(BaseNotificationReplyService.EXTRA_REPLY, "On my way") })
        Robolectric.buildIntentService(NotificationMessageReplyIntentSrevice::class.java, reply).create().handleIntent()
        // the notification then shows the reply (it otherwise lands in the next test's app)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun replyShown() = notifications.activeNotifications.singleOrNull { it.notification.extras.getCharSequence("android.text")?.toString() == "On my way" }
        waitFor { server.state.messages.any { it["m"] == "On my way" } && replyShown() != null }
        val message = server.state.messages.single { it["m"] == "On my way" }
        assertEquals(listOf(me, anna), listOf(message["from"], message["to"]))
        assertEquals(anna.toInt(), replyShown()?.id)
    }
}
