/*
 * Drives the sign-in screens of AuthActivity against the test server by typing into the email
 * form, tapping buttons and following the password-recovery letter's link, then checks what the
 * server recorded and which activity starts. The private signIn helper fills the shown email form
 * and lets the app settle so the sign-in button's enabled state catches up. It clicks the button
 * only when it is enabled, so a false result means nothing was sent. logins counts the server's
 * login requests, which lets a test prove that refused input never reached it. Each test seeds the
 * server state (users, accounts, onboarding config) before it starts the activity.
 */
package com.welvonor.app.auth

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.auth.email.EmailInputsView
import com.welvonor.app.auth.login.fragment.LoginFragment
import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment
import com.welvonor.app.auth.phone.ui.PhoneInputsView
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword
import com.welvonor.app.presentation.ui.fragments.login.recovery.ForgotPasswordFragment
import com.welvonor.server.Account
import com.welvonor.server.sent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginFragmentTest : ServerTest() {

    /**
     * Counts only requests whose path is exactly login, so a zero after malformed input shows the
     * form held them back.
     */
    private fun logins() = server.state.requests.count { it.path == "login" }

    /** Opens the email sign-in form from the landing, types and returns the sign-in button's state. */
    private fun AuthActivity.signIn(email: String, password: String): Boolean {
        val form = views().filterIsInstance<EmailInputsView>().first { it.isShown }
        form.emailInput.setText(email)
        form.passInput.setText(password)
        // The button's enabled state follows the typed text through the app's own work, so it is
        // read only after settle has let that work run.
        settle()
        val button = fragment<LoginFragment>()!!.requireView().views().filterIsInstance<Button>()
            .first { it.text == getString(R.string.sign_in) }
        if (button.isEnabled) button.performClick()
        // Returns whether the button was enabled: true means the form was submitted, false means
        // the form refused the input and sent nothing.
        return button.isEnabled
    }

    @Test
    fun emailSignInAndPasswordRecovery() {
        val id = server.state.addUser("Kim", "female", 26)["id"] as Long
        server.state.accounts += Account(id, "kim@mail.test", "secret123")
        val auth = startApp(AuthActivity::class.java)
        waitFor { auth.shown(R.string.sign_in) != null }
        auth.tap(R.string.sign_in)
        waitFor { auth.shown(R.string.sign_in_forgot_pass) != null }

        // Both an empty email and one without a top-level domain leave the button disabled, so
        // logins stays at zero.
        assertFalse(auth.signIn("", "secret123"))
        assertFalse(auth.signIn("kim@mail", "secret123"))
        assertEquals(0, logins())

        // A well-formed email with the wrong password is sent, and the failure shows as a
        // CornerDialogFragment whose text contains the incorrect email or password message.
        assertTrue(auth.signIn("kim@mail.test", "wrong-pass"))
        // The test waits for the dialog's view and not just the fragment, because the message is
        // read from that view's hierarchy.
        waitFor { auth.fragments().any { it is CornerDialogFragment && it.view != null } }
        val failed = auth.fragments().filterIsInstance<CornerDialogFragment>().singleOrNull()?.requireView()
        assertNotNull(seen(auth), failed?.views()?.filterIsInstance<TextView>()
            ?.firstOrNull { it.text.contains(auth.getString(R.string.login_incorrect_email_pass)) })
        // The dialog's go-back button returns to the sign-in form, where the forgot-password link
        // is tapped next.
        failed!!.views().filterIsInstance<Button>().single { it.text == auth.getString(R.string.login_error_go_back) }.performClick()

        auth.tap(R.string.sign_in_forgot_pass)
        waitFor { auth.fragment<ForgotPasswordFragment>()?.view != null }
        tap(auth.fragment<ForgotPasswordFragment>()!!.requireView().findViewById(R.id.btnNext))
        // The server records the recovery link it mails for each address, and the test waits for
        // it because the link is opened below.
        waitFor { server.state.sent.links["kim@mail.test"] != null }
        // the letter-sent screen tells where the letter went and what to do with it
        waitFor { auth.shown(R.string.forget_password_text) != null }
        assertNotNull(seen(auth), auth.shown(R.string.forget_password_text))
        assertNotNull(seen(auth), auth.shown(auth.getString(R.string.verify_email_sent_your_letter, "kim@mail.test")))

        // the letter's link, opened as a browser does
        val again = startApp(AuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(server.state.sent.links["kim@mail.test"])))
        // A second AuthActivity opened with the letter's link as an ACTION_VIEW intent must show
        // the recovery fragment. Its first two shown fields take the new password and its repeat.
        waitFor { again.fragment<FragmentRecoveryPassword>()?.view != null }
        val recovery = again.fragment<FragmentRecoveryPassword>()!!.requireView()
        recovery.type(0, "newSecret1")
        recovery.type(1, "newSecret1")
        tap(recovery.findViewById(R.id.btnConfirm))
        // The new password must reach the server's account record before the app returns to the
        // email form.
        waitFor { server.state.account(id)!!.password == "newSecret1" }
        assertEquals("newSecret1", server.state.account(id)!!.password)

        waitFor { again.views().any { it is EmailInputsView && it.isShown } }
        // Signing in with the new password must start MainActivity, and the server must then see
        // user/me for this user's id.
        assertTrue(again.signIn("kim@mail.test", "newSecret1"))
        assertTrue(started(MainActivity::class.java))
        assertTrue(server.state.requests.any { it.path == "user/me" && it.userId == id })
    }

    @Test
    fun anEmailSignInAfterALeftPhoneLoginOpensTheApp() {
        // Turns on both email and phone registration in the onboarding config, so the sign-in
        // screen offers the switch to phone.
        server.state.warmup["onboardingConfig"] = mapOf("default" to mapOf("type" to "hilyman",
            "registrationTypes" to mapOf("email" to true, "phone" to true)))
        val id = server.state.addUser("Kim", "female", 26)["id"] as Long
        // The account carries both an email and a phone number, so either sign-in path can find
        // the same user.
        server.state.accounts += Account(id, "kim@mail.test", "secret123", "49612345678")
        val auth = startApp(AuthActivity::class.java)
        waitFor { auth.shown(R.string.sign_in) != null }
        auth.tap(R.string.sign_in)
        waitFor { auth.shown(R.string.reg_use_phone) != null }
        auth.tap(R.string.reg_use_phone)
        waitFor { auth.views().any { it is PhoneInputsView && it.isShown } }
        // Only the local number is typed, because the country code comes from the phone form's
        // code view.
        auth.views().filterIsInstance<PhoneInputsView>().first { it.isShown }.phoneCodeInput.setText("612345678")
        settle()
        auth.fragment<LoginFragment>()!!.requireView().views().filterIsInstance<Button>()
            .first { it.text == auth.getString(R.string.reg_phone_send_code_btn) }.performClick()
        // Sending the code opens PhoneValidationFragment, which the test then leaves with back.
        waitFor { auth.fragment<PhoneValidationFragment>()?.view != null }

        // Kim leaves the code screen and signs in with her email instead
        auth.onBackPressedDispatcher.onBackPressed()
        // Back must remove the validation fragment and show the switch back to email before that
        // switch is tapped.
        waitFor { auth.fragment<PhoneValidationFragment>() == null && auth.shown(R.string.reg_use_email) != null }
        auth.tap(R.string.reg_use_email)
        waitFor { auth.views().any { it is EmailInputsView && it.isShown } }
        assertTrue(auth.signIn("kim@mail.test", "secret123"))
        // The email sign-in after the abandoned phone attempt must still start MainActivity, and
        // seen explains any failure.
        assertTrue(seen(auth), started(MainActivity::class.java))
    }
}
