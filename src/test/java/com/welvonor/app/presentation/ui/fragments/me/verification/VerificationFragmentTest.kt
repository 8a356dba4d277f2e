/*
 * Tests the verification screen's email and Facebook rows. The email test first seeds a second
 * account to create an address conflict, enters that address, and expects a refusal dialog with no
 * mail sent and no confirm screen. It then enters the user's own address and expects one confirm
 * mail, the server's email verification set to -1 and the row showing pending. The Facebook test
 * checks that the row starts FacebookActivity for a result. A cancelled result must send nothing
 * to the server and leave the row confirmable and the screen resumed.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.app.Activity
import android.widget.Button
import com.facebook.FacebookActivity
import android.widget.EditText
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.settle
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.presentation.ui.fragments.me.withText
import com.welvonor.server.Account
import com.welvonor.server.mails
import com.welvonor.server.verifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class VerificationFragmentTest : ServerTest() {

    @Test
    fun emailVerificationRefusesAnotherAccountsAddressThenSendsTheLetter() {
        val id = signedInUser()
        server.state.accounts += Account(server.state.addUser("Kim", "female", 28)["id"] as Long, "kim@mail.test")
        val main = openLink("verification")
        waitFor { main.shown<VerificationFragment>()?.view != null }
        val screen = main.shown<VerificationFragment>()!!
        screen.mEmailContainer.performClick()
        // The input starts filled with the user's own email, which marks the screen as loaded.
        waitFor { main.shown<VerifyEmailVer2Fragment>()?.view?.find<EditText>()?.text?.toString() == "sam@mail.test" }
        val verify = main.shown<VerifyEmailVer2Fragment>()!!.requireView()

        verify.find<EditText>()!!.setText("kim@mail.test")
        verify.find<Button>()!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("the refusal shows", ShadowDialog.getLatestDialog()?.window?.decorView?.withText("Email is taken") != null)
        assertTrue(main.shown<ConfirmEmailVer2Fragment>() == null && server.state.mails.isEmpty())
        // Closing the refusal with OK keeps the verify screen open for the second attempt.
        ShadowDialog.getLatestDialog()!!.window!!.decorView.tapText(main.getString(R.string.ok))

        verify.find<EditText>()!!.setText("sam@mail.test")
        verify.find<Button>()!!.performClick()
        waitFor { main.shown<ConfirmEmailVer2Fragment>() != null }
        assertEquals(listOf(mapOf("to" to "sam@mail.test", "kind" to "confirm")), server.state.mails)
        // An email verification of -1 means it is waiting for the letter, which the pending row
        // text below reflects.
        assertEquals(-1, verifications(server.state.user(id)!!)["email"])
        // The inclusive pop (flag 1) returns to the verification screen so its email status can be
        // read.
        main.supportFragmentManager.popBackStackImmediate(VerifyEmailVer2Fragment::class.java.simpleName, 1)
        assertEquals("the row waits for the letter", main.getString(R.string.verification_pending), screen.mEmailStatus.text.toString())
    }

    @Test
    fun facebookConfirmFindsNoAccountHereAndEndsCleanly() {
        signedInUser()
        val main = openLink("verification")
        waitFor { main.shown<VerificationFragment>()?.view != null }
        val screen = main.shown<VerificationFragment>()!!
        screen.mFacebookContainer.performClick()
        // Takes the intent the click started for a result; its component must name the Facebook
        // login screen.
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component!!.className)
        // No Facebook account can sign in here: its login screen comes back cancelled.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        settle()
        // A cancelled login must not reach the "utils/facebook" endpoint.
        assertTrue(server.state.requests.none { it.path == "utils/facebook" })
        assertEquals(main.getString(R.string.verification_confirm), screen.mFacebookStatus.text.toString())
        // The row stays enabled and the screen resumed, so the user can try again.
        assertTrue(screen.mFacebookContainer.isEnabled && screen.isResumed)
    }
}
