/*
 * Sets the signed-in user's state on the server and checks which fragment appears. One test
 * changes the state on a running main screen before each of three calls, each made from a
 * different place, and waits for the matching fragment to resume. The other tests start the
 * fragment container with the state already set and follow its button. For a removed account the
 * button leads to settings; for a deactivated one it leads to a restart through the splash.
 */
package com.welvonor.app.presentation.ui.activities.main

import android.view.View
import com.welvonor.app.MainExtrasTest
import com.welvonor.app.R
import com.welvonor.app.nextStarted
import com.welvonor.app.trail
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity
import com.welvonor.app.presentation.ui.fragments.BannedFragment
import com.welvonor.app.presentation.ui.fragments.RemovedFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A server error 1010, 1011 or 1012 on any call brings its blocking screen; a removed account's button opens the settings; reactivation restarts the app. */
class AccountStatesTest : MainExtrasTest() {

    @Test
    fun removedBannedAndUnverifiedAccountsGetTheirScreensOnTheNextCall() {
        val me = signedInUser()
        val main = startMain()
        val bar = main.findViewById<BottomBarLayout>(R.id.bottomBar)
        // Each step pairs a state with the action that makes the next server call and with the
        // fragment that must then be resumed.
        val steps = listOf<Triple<String, () -> Unit, Class<*>>>(
            Triple("removed", { bar.getTabItem(TabControl.MESSAGES).performClick() }, RemovedFragment::class.java),
            Triple("banned", { main.open("profile?user_id=${seeded("Anna")}") }, BannedFragment::class.java),
            Triple("photoVerification", { bar.getTabItem(TabControl.NOTIFICATION).performClick() }, PhotoStartVerificationFragment::class.java))
        for ((state, call, screen) in steps) {
            // The state is set before the call so that this call's response reflects it; the steps
            // run in list order on the same main screen.
            server.state.user(me)!!["state"] = state
            call()
            waitFor { main.fragments().any { screen.isInstance(it) && it.isResumed } }
            assertTrue("$state shows ${screen.simpleName}; " + trail(main), main.fragments().any { screen.isInstance(it) && it.isResumed })
        }
    }

    @Test
    fun aRemovedAccountIsStoppedAtStartAndItsButtonOpensTheSettings() {
        val me = signedInUser()
        server.state.user(me)!!["state"] = "removed"
        val blocked = startApp(FragmentContainerActivity::class.java)
        waitFor { blocked.fragment<RemovedFragment>()?.isResumed == true }
        blocked.fragment<RemovedFragment>()!!.requireView().findViewById<View>(R.id.btnStart).performClick()
        waitFor { blocked.fragment<SettingsFragment>()?.isResumed == true }
        assertTrue(trail(blocked), blocked.fragment<SettingsFragment>()?.isResumed == true)
    }

    @Test
    fun aDeactivatedAccountIsStoppedAtStartAndReactivationStartsTheAppAgain() {
        val me = signedInUser()
        server.state.user(me)!!["state"] = "deactivated"
        val blocked = startApp(FragmentContainerActivity::class.java)
        waitFor { blocked.fragment<DeactivateAccountFragment>()?.isResumed == true }
        assertTrue(blocked.fragment<DeactivateAccountFragment>()?.isResumed == true)
        blocked.fragment<DeactivateAccountFragment>()!!.requireView().findViewById<View>(R.id.active).performClick()

        // The restart is checked by the target class of the started intent and by the server
        // having dropped the state key.
        val restart = nextStarted() ?: throw AssertionError(trail(blocked))
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        assertFalse("reactivated", server.state.user(me)!!.containsKey("state"))
        assertTrue(blocked.isFinishing)
        // Starting main with the restart intent checks that the app opens again for the
        // reactivated account.
        startApp(MainActivity::class.java, restart)
    }
}
