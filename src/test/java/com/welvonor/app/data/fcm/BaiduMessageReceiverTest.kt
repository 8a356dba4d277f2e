/*
 * Drives the app's push receiver with broadcasts shaped like the push service's, then checks the
 * notification and the test server's records. messagePushShown signs in, matches a seeded user,
 * starts the main screen, broadcasts a message push and waits for the one notification it posts.
 * The tap and dismiss tests then use that notification's content and delete intents, and find
 * their tracking calls by path, an o value and the delivery id passed to the helper. The bind test
 * broadcasts a bind result and looks for its channel id among the token calls.
 */
package com.welvonor.app.data.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.baidu.android.pushservice.PushMessageReceiver
import com.welvonor.app.ServerTest
import com.welvonor.app.launch
import com.welvonor.app.match
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.seeded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The notifications the app shows. */
val ServerTest.notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

/**
 * Anna's message push, broadcast as the push service would, shown while the signed-in owner's app runs; answers
 * Anna's id and the notification.
 */
fun ServerTest.messagePushShown(delivery: String): Pair<Long, android.app.Notification> {
    val me = signedInUser()
    val anna = seeded("Anna")
    match(me, anna)
    // The main screen is started before the broadcast, so the push arrives while the app is
    // running.
    launch(MainActivity::class.java)
    // The sender id is the seeded user's id, so the notification and the thread it opens belong to
    // that user. The delivery id comes from the caller, so each test can find its own tracking
    // calls.
    val json = """{"custom_content":{"type":1,"sender_id":$anna,"delivery_id":"$delivery","style_extra":"message","title":"Anna","text":"Are you there?","ls":0}}"""
    // The broadcast is limited to the app's package and carries an empty message, so all of the
    // push's data is in the custom content.
    app.sendBroadcast(Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(app.packageName)
        .putExtra(PushMessageReceiver.EXTRA_MESSAGE, "").putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, json))
    // waitFor polls until the receiver has posted; single() then fails if more than one
    // notification is showing.
    waitFor { notifications.allNotifications.isNotEmpty() }
    return anna to notifications.allNotifications.single()
}

/** A push the push service broadcasts is shown and opened; the token of its bind is sent. */
class BaiduMessageReceiverTest : ServerTest() {

    /**
     * A tracked call counts only when the push tracking path, the o value and the delivery id all
     * match, so a call made for another delivery never counts.
     */
    private fun tracked(o: String, delivery: String) = server.state.tracked.any { it["path"] == "android/push" && it["o"] == o && it["delivery_id"] == delivery }

    @Test
    fun aMessagePushShowsANotificationWhoseTapOpensTheThreadAndIsTracked() {
        val (anna, shown) = messagePushShown("d-1")
        assertEquals("Are you there?", shown.extras.getCharSequence("android.text").toString())

        // The content intent is not fired; the intent it saved is launched directly as the thread
        // screen.
        val tap = shadowOf(shown.contentIntent).savedIntent
        val thread = launch(ThreadActivity::class.java, Intent(tap))
        assertEquals(anna, thread.intent.getParcelableExtra<com.welvonor.app.data.model.pojo.user.User>("user")!!.id)
        // A tap is tracked with o "3" and this test's delivery id; the tracking call arrives in
        // the background, so it is waited for.
        waitFor { tracked("3", "d-1") }
        assertTrue(tracked("3", "d-1"))
    }

    @Test
    fun theTokenFromBindReachesTheTokenCall() {
        val me = signedInUser()
        launch(MainActivity::class.java)
        // A bind result with error code 0 and channel id "channel-42"; the channel id is the value
        // expected to be sent as the token.
        app.sendBroadcast(Intent(PushMessageReceiver.ACTION_BIND).setPackage(app.packageName)
            .putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0).putExtra(PushMessageReceiver.EXTRA_APP_ID, "app")
            .putExtra(PushMessageReceiver.EXTRA_USER_ID, "u").putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, "channel-42")
            .putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, "r"))
        waitFor { server.state.tracked.any { it["path"] == "android/push/token" && it["token"] == "channel-42" } }
        // single fails if the token was sent twice; the call must also carry the owner's id as
        // text in user_id.
        val call = server.state.tracked.single { it["path"] == "android/push/token" && it["token"] == "channel-42" }
        assertEquals(me.toString(), call["user_id"])
    }

    @Test
    fun dismissingAPushIsTrackedAndCancelsIt() {
        // Firing the delete intent stands for the user swiping the notification away.
        messagePushShown("d-2").second.deleteIntent.send()
        // The wait covers both the tracking call with o "4" and the cancelled notification before
        // either is asserted.
        waitFor { tracked("4", "d-2") && notifications.allNotifications.isEmpty() }
        assertTrue(tracked("4", "d-2"))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
