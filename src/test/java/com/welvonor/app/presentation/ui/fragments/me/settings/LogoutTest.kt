/*
 * Tests logging out from settings through the account screen and a CornerDialogFragment
 * confirmation. logoutDialog opens the settings link in MainActivity and walks to the dialog, and
 * confirm clicks its positive button, found by its text. With the server up, the test checks the
 * logout request and the removal of the user's tokens. With the server down, the device still
 * drops its stored auth and owner, and the Auth screen starts in both cases.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings

import android.net.Uri
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.auth.fragment
import com.welvonor.app.auth.started
import com.welvonor.app.auth.seen
import com.welvonor.app.auth.fragments
import com.welvonor.app.auth.views
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import android.widget.Button
import com.welvonor.app.auth.tap
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LogoutTest : ServerTest() {

    /** Settings → account → log out; returns the screen once the confirmation shows. */
    private fun logoutDialog(): MainActivity {
        val main = startApp(MainActivity::class.java)
        main.openDeepLink(Uri.parse("hily://local/settings"))
        waitFor { main.fragment<SettingsFragment>()?.view != null }
        tap(main.fragment<SettingsFragment>()!!.requireView().findViewById(R.id.deleteProfileContainer))
        waitFor { main.fragment<DeleteFragment>()?.view != null }
        tap(main.fragment<DeleteFragment>()!!.requireView().findViewById(R.id.logOut))
        waitFor { main.fragments().any { it is CornerDialogFragment && it.view != null } }
        assertTrue(seen(main), main.fragments().any { it is CornerDialogFragment })
        return main
    }

    private fun confirm(main: MainActivity) =
        main.fragments().filterIsInstance<CornerDialogFragment>().single().requireView().views().filterIsInstance<Button>()
            .single { it.text == main.getString(R.string.logout_dialog_positive) }.performClick()

    @Test
    fun logoutFromSettingsEndsTheSessionAndStartsAtTheAuthScreen() {
        val id = signedInUser()
        val main = logoutDialog()
        confirm(main)

        // The Auth start is checked right after the click, without a wait.
        assertTrue(seen(main), started(AuthActivity::class.java))
        assertTrue(server.state.requests.any { it.path == "logout" && it.userId == id })
        // No access token may still point to this user: the count of tokens mapped to its id must
        // be 0.
        assertEquals(0, server.state.accessTokens.values.count { it == id })
        // Local clearing is waited for, because it may finish after the activity has started.
        waitFor { app.mDataBaseHelper.getAuth() == null && app.mDataBaseHelper.getOwnerUser() == null }
        assertNull(app.mDataBaseHelper.getAuth())
        assertNull(app.mDataBaseHelper.getOwnerUser())
        // Starts the Auth screen on the cleared session; a crash there fails the test.
        startApp(AuthActivity::class.java)
    }

    @Test
    fun logoutWithTheServerDownStillEndsTheSessionOnTheDevice() {
        signedInUser()
        val main = logoutDialog()
        server.down = true
        try {
            confirm(main)
            // Logout still moves to the Auth screen even though the server is down.
            assertTrue(seen(main), started(AuthActivity::class.java))
            waitFor { app.mDataBaseHelper.getAuth() == null && app.mDataBaseHelper.getOwnerUser() == null }
            assertNull(app.mDataBaseHelper.getAuth())
            assertNull(app.mDataBaseHelper.getOwnerUser())
        } finally {
            server.down = false
        }
        // Runs after the finally block, so the Auth screen starts with the server up again.
        startApp(AuthActivity::class.java)
    }
}
