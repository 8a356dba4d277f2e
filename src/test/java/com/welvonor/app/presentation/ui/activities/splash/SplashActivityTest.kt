/*
 * Starts the app from different device and server states and checks where it leads and what it
 * reports. The cases are sign-in for a fresh install, the main or deactivated screen for a stored
 * session, and the no-connection overlay with its retry while offline. It also covers the open_app
 * and collapse_app tracking and the socket init. Each test judges by the server's recorded
 * requests, tracked events and socket frames, or by the screen that is started.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Where the app's start leads, from what the device holds and what the server answers. */
class SplashActivityTest : ServerTest() {

    /**
     * Lists the path of every request the server recorded so far, in arrival order, duplicates
     * included.
     */
    private fun paths() = server.state.requests.map { it.path }

    @Test
    fun aNewUserGoesToSignInAndAStoredSessionToTheMainScreen() {
        startApp(AuthActivity::class.java)
        assertTrue("android/warmup" in paths())
        // Without a stored session, the start reaches the server but never asks who the user is.
        assertFalse("user/me" in paths())

        signedInUser()
        startApp(MainActivity::class.java)
        assertTrue(paths().containsAll(listOf("user/me", "funnel/settings")))
    }

    @Test
    fun anAccountTheServerDeactivatedOpensTheDeactivatedScreen() {
        val id = signedInUser()
        // Only the server's stored user changes here; the device keeps the session that
        // signedInUser set up.
        server.state.user(id)!!["state"] = "deactivated"
        val screen = startApp(FragmentContainerActivity::class.java)
        waitFor { screen.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(screen.supportFragmentManager.fragments.single() is DeactivateAccountFragment)
    }

    @Test
    fun offlineTheNoConnectionOverlayShowsAndRetryGoesOnOnceBack() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        // Both the device's network and the server go down, so neither a connectivity check nor a
        // request can succeed. The original network info is kept so that it can be restored later.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        server.down = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val overlay = splash.findViewById<View>(R.id.noConnection)
        waitFor { overlay.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, overlay.visibility)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        server.down = false
        // Retry is tapped only after both are back. With no signed-in user in this test, the start
        // then goes on to sign-in.
        overlay.findViewById<View>(R.id.btnRetry).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun comingToTheForegroundTracksOpenAppAndInitsTheSocket() {
        val id = signedInUser()
        startApp(MainActivity::class.java)
        waitFor { server.socket.connected(id) }
        assertTrue(server.state.tracked.any { it["path"] == "android/app" && it["action"] == "open_app" })
        // The first init frame must name the signed-in user's id in its JSON.
        val init = server.socket.received.first { it.first == "init" }.second
        assertTrue(init, init.contains("\"userId\":$id"))
    }

    @Test
    fun leavingTheAppTracksCollapseAppAndNoSecondOpen() {
        val id = signedInUser()
        val main = startApp(MainActivity::class.java)
        waitFor { server.socket.connected(id) }
        fun tracked(action: String) = server.state.tracked.count { it["path"] == "android/app" && it["action"] == action }
        waitFor { tracked("open_app") == 1 }

        // Home: the screen pauses and nothing of the app resumes within its 2 s
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        waitFor { tracked("collapse_app") == 1 }
        // An extra second lets a late duplicate collapse_app, or an open_app from a resume, arrive
        // before the counts are checked; exactly one of each must be seen.
        val settled = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settled }
        assertEquals(1, tracked("collapse_app"))
        assertEquals(1, tracked("open_app"))
    }
}
