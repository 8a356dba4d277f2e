package com.welvonor.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests of the main screen's account states, games, banners and background work share (part B of the main area). */
abstract class MainExtrasTest : MainAreaTest() {

    /** Hands the main screen a local link, as the app's own links and pushes reach it. */
    fun MainActivity.open(link: String) = MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
        .apply { isAccessible = true }.invoke(this, Intent("com.welvonor.app.DeepLink", Uri.parse("hily://local/$link")))

    /** Signs in a user matched with [other], starts the app and opens their thread through its link, with the sockets of both connected. */
    fun openThreadWith(other: Long): ThreadActivity {
        val me = signedInUser()
        server.state.likes += listOf(me to other, other to me)
        val main = startMain()
        waitFor { server.socket.connected(me) }
        main.open("thread?user_id=$other")
        return Robolectric.buildActivity(ThreadActivity::class.java, nextStarted()!!).setup().get()
    }

    /** Lets the main looper's clock run on by [millis], for animations that take that long. */
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
