/*
 * Walks phone sign-up on AuthActivity from start to end: it picks a country from the list the
 * server returns, sends a code, accepts the consent pager, has a wrong code refused, waits out the
 * resend timer and enters the resent code. Time moves by idling Robolectric's main looper, so the
 * 31-second and 2-second jumps pass the resend countdown and the success transition without real
 * waiting. The server records each code it sends under the full number, which lets the test read
 * the code the app should accept.
 */
package com.welvonor.app.auth

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.auth.login.fragment.LoginFragment
import com.welvonor.app.auth.phone.fragment.CountrySearchFragment
import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment
import com.welvonor.app.auth.phone.ui.MaskedEditText
import com.welvonor.app.auth.phone.ui.PhoneInputsView
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.auth.registration.RegistrationFragment
import com.welvonor.server.sent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PhoneValidationTest : ServerTest() {

    @Test
    fun phoneNumberGetsACodeAWrongOneIsRefusedAndTheResentOneLeadsIntoRegistration() {
        // Both email and phone are enabled, so the landing shows the phone login button.
        server.state.warmup["onboardingConfig"] = mapOf("default" to mapOf("type" to "hilyman",
            "registrationTypes" to mapOf("email" to true, "phone" to true)))
        val auth = startApp(AuthActivity::class.java)
        waitFor { auth.shown(R.string.login_phone_button) != null }
        auth.tap(R.string.login_phone_button)
        waitFor { auth.views().any { it is PhoneInputsView && it.isShown } }
        val phone = auth.views().filterIsInstance<PhoneInputsView>().first { it.isShown }

        // Tapping the country code view makes the app fetch phone/countrycodes, and choosing
        // France sets the code view to end in +33.
        tap(phone.phoneCodeView)
        waitFor { auth.shown("France") != null }
        assertTrue(server.state.requests.any { it.path == "phone/countrycodes" })
        auth.tap("France")
        waitFor { phone.phoneCodeView.text.endsWith("+33") }
        assertTrue(phone.phoneCodeView.text.endsWith("+33"))

        phone.phoneCodeInput.setText("612345678")
        settle()
        auth.fragment<LoginFragment>()!!.requireView().views().filterIsInstance<Button>()
            .first { it.text == auth.getString(R.string.reg_phone_send_code_btn) }.performClick()
        waitFor { auth.fragment<com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment>()?.view != null }
        laterOnTheLastPage(auth.fragment<com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment>()!!.requireView())
        waitFor { auth.fragment<PhoneValidationFragment>()?.view != null && server.state.sent.phoneCodes.isNotEmpty() }
        // Codes are keyed by the country code and the typed number joined without a plus: 33 from
        // France and 612345678 give 33612345678.
        val code = server.state.sent.phoneCodes["33612345678"]
        assertNotNull(seen(auth), code)

        val screen = auth.fragment<PhoneValidationFragment>()!!.requireView()
        // The timer is found by the part of its string resource before the first format
        // placeholder, so it matches whatever count it shows.
        val timer = screen.views().filterIsInstance<TextView>().first {
            it.text.startsWith(auth.getString(R.string.reg_phone_validation_timer).substringBefore("%")) }
        val pins = screen.views().filterIsInstance<MaskedEditText>()
        // The first pin field takes a whole six-digit code; 111111 is not the sent code, so the
        // failed hint appears.
        pins[0].setText("111111")
        waitFor { auth.shown(R.string.reg_phone_validation_failed_hint) != null }
        assertNotNull(seen(auth), auth.shown(R.string.reg_phone_validation_failed_hint))

        // Idling the looper 31 seconds runs the countdown out, and the timer view then reads the
        // resend text and is tapped as the resend button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(auth.getString(R.string.reg_phone_validation_resend), timer.text.toString())
        tap(timer)
        // Two send_code requests in all, the first send and the resend, and the resent code must
        // differ from the first.
        waitFor { server.state.requests.count { it.path == "phone/send_code" } == 2 }
        val resent = server.state.sent.phoneCodes["33612345678"]!!
        assertNotEquals(code, resent)

        // The pin fields are cleared on resend, and only then is the new code typed.
        waitFor { pins.all { it.text.isEmpty() } }
        pins[0].setText(resent)
        waitFor { auth.shown(R.string.success) != null }
        // Accepting the right code creates a server account with this full number.
        assertTrue(server.state.accounts.any { it.phone == "33612345678" })
        // the success shows for its transition (400 ms a step, on the screen's clock) before registration opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { auth.fragment<RegistrationFragment>() != null }
        assertNotNull(seen(auth), auth.fragment<RegistrationFragment>())
    }
}
