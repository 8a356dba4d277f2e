/*
 * Tests the GDPR consent screen that the server's funnel flag asks for, from the first tap to the
 * server's stored settings. The consent is given by tapping the action button twice. The test
 * checks the stored "gdpr" value, then reopens the screen from the settings deep link. There the
 * checkbox must already be checked, and its action must send a request for personal data.
 */
package com.welvonor.app.presentation.ui.dialogs.gdpr

import android.net.Uri
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.auth.fragment
import com.welvonor.app.auth.tap
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class GdprSimpleFragmentTest : ServerTest() {

    @Test
    fun consentAskedByTheFunnelReachesTheServerAndPersonalDataIsRequested() {
        val id = signedInUser()
        server.state.funnel["showGdprConsent"] = true
        val main = startApp(MainActivity::class.java)
        waitFor { main.fragment<GdprSimpleFragment>()?.view != null }
        val consent = main.fragment<GdprSimpleFragment>()!!.requireView()
        // The action button is tapped twice, and the stored consent only appears after both taps.
        tap(consent.findViewById(R.id.action))
        tap(consent.findViewById(R.id.action))
        waitFor { server.state.settings[id]?.get("gdpr") != null }
        assertEquals("1, 2, 3, 4", server.state.settings[id]?.get("gdpr"))

        main.openDeepLink(Uri.parse("hily://local/settings"))
        waitFor { main.fragment<SettingsFragment>()?.view != null }
        tap(main.fragment<SettingsFragment>()!!.requireView().findViewById(R.id.gdprConteiner))
        // The test waits until the reopened screen shows the earlier consent as checked, which
        // proves the saved value is read back before the second action is taken.
        waitFor { main.fragment<GdprSimpleFragment>()?.view?.findViewById<android.widget.CheckBox>(R.id.consent)?.isChecked == true }
        tap(main.fragment<GdprSimpleFragment>()!!.requireView().findViewById(R.id.action))
        waitFor { server.state.requests.any { it.path == "privacy/request" } }
        assertEquals("true", server.state.settings[id]?.get("personalDataRequested"))
    }
}
