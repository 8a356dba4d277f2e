/*
 * Tests the change-email and change-password screens reached from settings, with the user's email
 * verification set on the server through the verifications map. The first test changes the email
 * and then the password, checking the account, the confirm mail and the success screen. The second
 * sends each change and presses back while holding the server state lock, so the app must end up
 * on settings. The third shows that without a verified email both rows open email verification,
 * and that a malformed new email disables sending and shows an error. settingsRow is the shared
 * step that waits for settings and taps one row.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.settle
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.server.mails
import com.welvonor.server.verifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ChangeEmailFragmentTest : ServerTest() {

    /**
     * Waits for the settings fragment's view, then clicks the row with the given id. The row ids
     * are used exactly as they are spelled in the layout.
     */
    private fun settingsRow(main: MainActivity, row: Int) {
        waitFor { main.shown<SettingsFragment>()?.view != null }
        main.shown<SettingsFragment>()!!.requireView().findViewById<View>(row).performClick()
    }

    @Test
    fun aVerifiedEmailLetsTheEmailAndPasswordChange() {
        val id = signedInUser()
        // An email verification of 1 lets the change rows open their screens. In the third test,
        // without it, the same rows open email verification instead.
        verifications(server.state.user(id)!!)["email"] = 1
        val main = openLink("settings")
        settingsRow(main, R.id.changeEmailContainer)
        // The old-email field shows the account's current address once it has loaded, and that
        // marks the screen as ready.
        waitFor { main.shown<ChangeEmailFragment>()?.view?.findViewById<EditText>(R.id.edit_old_email)?.text?.toString() == "sam@mail.test" }
        val email = main.shown<ChangeEmailFragment>()!!.requireView()
        email.findViewById<EditText>(R.id.edit_new_email).setText("sam.new@mail.test")
        email.findViewById<View>(R.id.btnNext).performClick()
        waitFor { server.state.account(id)!!.email == "sam.new@mail.test" }
        assertEquals("sam.new@mail.test", server.state.account(id)!!.email)
        // The new address must receive exactly one mail, of kind "confirm".
        assertEquals(mapOf("to" to "sam.new@mail.test", "kind" to "confirm"), server.state.mails.single())

        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the change-email entry is popped as well and
        // settings is on top again before the next row is tapped.
        main.supportFragmentManager.popBackStackImmediate(ChangeEmailFragment::class.java.simpleName, 1)
        settingsRow(main, R.id.changPasswordContainer)
        waitFor { main.shown<ChangePasswordFragment>()?.view != null }
        val password = main.shown<ChangePasswordFragment>()!!.requireView()
        password.findViewById<EditText>(R.id.edit_new_pass).setText("n3w-secret")
        password.findViewById<View>(R.id.btnNext).performClick()
        // A password change ends on the success screen; an email change waits for a confirm mail
        // instead.
        waitFor { main.shown<VerificationSuccessFragment>() != null }
        assertEquals("n3w-secret", server.state.account(id)!!.password)
    }

    @Test
    fun backWhileAChangeIsSentLeavesTheAppOnSettings() {
        val id = signedInUser()
        verifications(server.state.user(id)!!)["email"] = 1
        val main = openLink("settings")
        // The server answers only once the screen is gone, as a slow one does.
        fun sendAndGoBack(screen: Fragment) = synchronized(server.state) {
            screen.requireView().findViewById<View>(R.id.btnNext).performClick()
            main.onBackPressed()
            // activity turns null once the fragment is detached from MainActivity.
            waitFor { screen.activity == null }
        }
        settingsRow(main, R.id.changPasswordContainer)
        waitFor { main.shown<ChangePasswordFragment>()?.view != null }
        val password = main.shown<ChangePasswordFragment>()!!
        password.requireView().findViewById<EditText>(R.id.edit_new_pass).setText("n3w-secret")
        sendAndGoBack(password)
        waitFor { server.state.account(id)!!.password == "n3w-secret" }
        // Lets the late answer run, so the checks that follow would see any screen it pushes.
        settle()

        settingsRow(main, R.id.changeEmailContainer)
        waitFor { main.shown<ChangeEmailFragment>()?.view?.findViewById<EditText>(R.id.edit_old_email)?.text?.toString() == "sam@mail.test" }
        val email = main.shown<ChangeEmailFragment>()!!
        email.requireView().findViewById<EditText>(R.id.edit_new_email).setText("sam.new@mail.test")
        sendAndGoBack(email)
        waitFor { server.state.account(id)!!.email == "sam.new@mail.test" }
        settle()
        // Neither the password success screen nor the email confirm screen may appear after the
        // user has left.
        assertNull(main.shown<VerificationSuccessFragment>() ?: main.shown<ConfirmEmailVer2Fragment>())
        assertNotNull(main.shown<SettingsFragment>())
    }

    @Test
    fun changesNeedAVerifiedEmailAndAWellFormedOne() {
        val id = signedInUser()
        val main = openLink("settings")
        settingsRow(main, R.id.changeEmailContainer)
        // Without a verified email, this row opens email verification instead of the change
        // screen.
        waitFor { main.shown<VerifyEmailVer2Fragment>() != null }
        assertNull(main.shown<ChangeEmailFragment>())
        // Pops only the verification screen, returning to settings for the password row.
        main.supportFragmentManager.popBackStackImmediate()
        settingsRow(main, R.id.changPasswordContainer)
        waitFor { main.shown<VerifyEmailVer2Fragment>() != null }
        assertNull(main.shown<ChangePasswordFragment>())

        verifications(server.state.user(id)!!)["email"] = 1
        // Opens settings again after the verification has been set.
        val again = openLink("settings")
        settingsRow(again, R.id.changeEmailContainer)
        waitFor { again.shown<ChangeEmailFragment>()?.view != null }
        val email = again.shown<ChangeEmailFragment>()!!.requireView()
        // "sam.mail.test" has no @, so it is malformed. The send button must stay disabled, the
        // error view must show and the server's email must stay unchanged.
        email.findViewById<EditText>(R.id.edit_new_email).setText("sam.mail.test")
        assertFalse(email.findViewById<View>(R.id.btnNext).isEnabled)
        assertNotNull(email.findViewById<View>(R.id.error).takeIf { it.visibility == View.VISIBLE })
        assertEquals("sam@mail.test", server.state.account(id)!!.email)
    }
}
