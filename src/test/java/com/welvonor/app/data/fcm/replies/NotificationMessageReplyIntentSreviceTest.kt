package com.welvonor.app.data.fcm.replies

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.welvonor.app.ServerTest
import com.welvonor.app.data.fcm.messagePushShown
import com.welvonor.app.data.fcm.notifications
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A quick reply typed into a message push's notification is sent to the sender. */
class NotificationMessageReplyIntentSreviceTest : ServerTest() {

    @Test
    fun aQuickReplyFromAMessagePushSendsTheMessage() {
        val (anna, push) = messagePushShown("d-3")
        val me = server.state.accounts.single().userId
        // the system fills the action's RemoteInput with what the user typed and starts the action's service
        val action = NotificationCompat.getAction(push, 0)!!
        val typed = Intent()
        RemoteInput.addResultsToIntent(action.remoteInputs!!, typed, Bundle().apply { putCharSequence(action.remoteInputs!![0].resultKey, "On my way") })
        action.actionIntent!!.send(app, 0, typed)
        val started = generateSequence { shadowOf(app).nextStartedService }.single { it.component?.className == NotificationMessageReplyIntentSrevice::class.java.name }
        Robolectric.buildIntentService(NotificationMessageReplyIntentSrevice::class.java, started).create().handleIntent()
        // the notification then shows the reply (it otherwise lands in the next test's app)
        fun replyShown() = notifications.activeNotifications.singleOrNull { it.notification.extras.getCharSequence("android.text")?.toString() == "On my way" }
        waitFor { server.state.messages.any { it["m"] == "On my way" } && replyShown() != null }
        val message = server.state.messages.single { it["m"] == "On my way" }
        assertEquals(listOf(me, anna), listOf(message["from"], message["to"]))
        assertEquals(anna.toInt(), replyShown()?.id)
    }
}
