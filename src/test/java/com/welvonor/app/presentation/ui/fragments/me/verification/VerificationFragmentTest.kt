package com.welvonor.app.presentation.ui.fragments.me.verification

import android.widget.Button
import android.widget.EditText
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.server.mails
import com.welvonor.server.verifications
import org.junit.Assert.assertEquals
import org.junit.Test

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
}
