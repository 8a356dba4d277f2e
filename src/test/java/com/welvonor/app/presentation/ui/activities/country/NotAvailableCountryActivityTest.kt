/*
 * Drives sign-in while the server flags the country as not allowed, and expects the app to start
 * NotAvailableCountryActivity instead of going on. The test then builds that screen from the
 * captured intent, enters an email in the input editor fragment and checks that the server
 * received exactly that address.
 */
package com.welvonor.app.presentation.ui.activities.country

import android.widget.EditText
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.auth.fragment
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.auth.shown
import com.welvonor.app.auth.tap
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment
import com.welvonor.server.sent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NotAvailableCountryActivityTest : ServerTest() {

    @Test
    fun aCountryNotAllowedTakesTheEmailForLater() {
        server.state.warmup["notAllowedCountry"] = true
        val auth = startApp(AuthActivity::class.java)
        waitFor { auth.shown(R.string.sign_in) != null }
        auth.tap(R.string.sign_in)
        var next: android.content.Intent? = null
        // The intent is captured inside the wait because reading nextStartedActivity removes it
        // from the queue Robolectric keeps.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(NotAvailableCountryActivity::class.java.name, next?.component?.className)
        // Robolectric only records the start and launches nothing, so the activity is built here
        // from the recorded intent.
        val screen = Robolectric.buildActivity(NotAvailableCountryActivity::class.java, next).setup().get()
        tap(screen.findViewById(R.id.btnNotify))
        waitFor { screen.fragment<InputEditorFragment>()?.view != null }
        val editor = screen.fragment<InputEditorFragment>()!!.requireView()
        editor.findViewById<EditText>(R.id.edit).setText("kim@mail.test")
        tap(editor.findViewById(R.id.btnNext))
        waitFor { server.state.sent.notifyEmails.isNotEmpty() }
        assertEquals(listOf("kim@mail.test"), server.state.sent.notifyEmails)
    }
}
