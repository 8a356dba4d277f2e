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
import com.welvonor.server.mails
import com.welvonor.server.verifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VerificationFragmentTest : ServerTest() {

    @Test
    fun emailVerificationSendsTheLetter() {
        val id = signedInUser()
        val main = openLink("prompt_email")
        waitFor { main.shown<VerifyEmailVer2Fragment>()?.view?.find<EditText>()?.text?.toString() == "sam@mail.test" }
        val verify = main.shown<VerifyEmailVer2Fragment>()!!.requireView()
        verify.find<Button>()!!.performClick()
        waitFor { main.shown<ConfirmEmailVer2Fragment>() != null }
        assertEquals(listOf(mapOf("to" to "sam@mail.test", "kind" to "confirm")), server.state.mails)
        assertEquals(-1, verifications(server.state.user(id)!!)["email"])
    }

    @Test
    fun facebookConfirmFindsNoAccountHereAndEndsCleanly() {
        signedInUser()
        val main = openLink("verification")
        waitFor { main.shown<VerificationFragment>()?.view != null }
        val screen = main.shown<VerificationFragment>()!!
        screen.mFacebookContainer.performClick()
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component!!.className)
        // No Facebook account can sign in here: its login screen comes back cancelled.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertTrue(server.state.requests.none { it.path == "utils/facebook" })
        assertEquals(main.getString(R.string.verification_confirm), screen.mFacebookStatus.text.toString())
        assertTrue(screen.mFacebookContainer.isEnabled && screen.isResumed)
    }
}
