/*
 * Tests the prompts that ask a signed-in user for missing profile fields, one step at a time in
 * the container activity. The first test blanks the name, gender, place and email. It walks
 * through the name, email, gender and post code steps, checking each saved value on the server. It
 * also checks that a malformed email is refused before it is sent, and that a refused empty post
 * code leaves Accept ready for a retry. The second test covers an underage birthday being refused,
 * the place taken from a simulated location, and the photo prompt's source list.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptBirthdayFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptCoordinatesFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptEmailFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptGenderFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptNameFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPhotoFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPostCodeFragment
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class PromptsContainerFragmentTest : ServerTest() {

    @Test
    fun eachMissingFieldIsAskedAndSavedAndAMalformedEmailIsRefused() {
        val id = signedInUser()
        val user = server.state.user(id)!!
        // Clearing these fields and the account email makes each of the prompts appear. The order
        // the test waits in is name, email, gender, then post code.
        user["name"] = ""
        user.remove("gender")
        user["geoCity"] = ""
        user["lat"] = "52.5" // coordinates known, post code not
        server.state.account(id)!!.email = null
        val prompts = startApp(FragmentContainerActivity::class.java)

        waitFor { prompts.shown<PromptNameFragment>()?.view != null }
        val name = prompts.shown<PromptNameFragment>()!!.requireView()
        name.findViewById<EditText>(R.id.editText).setText("Sam")
        name.findViewById<View>(R.id.btnOk).performClick()
        waitFor { user["name"] == "Sam" }

        waitFor { prompts.shown<PromptEmailFragment>()?.view != null }
        val email = prompts.shown<PromptEmailFragment>()!!.requireView()
        email.findViewById<EditText>(R.id.editText).setText("sam.mail.test")
        email.findViewById<View>(R.id.btnOk).performClick()
        // A malformed address is refused on the screen with an error, and the null email on the
        // server shows that it was never sent.
        waitFor { email.findViewById<TextInputLayout>(R.id.tiEditText).error != null }
        assertEquals("Email is not valid", email.findViewById<TextInputLayout>(R.id.tiEditText).error.toString())
        assertNull(server.state.account(id)!!.email)
        email.findViewById<EditText>(R.id.editText).setText("sam@mail.test")
        email.findViewById<View>(R.id.btnOk).performClick()
        waitFor { server.state.account(id)!!.email == "sam@mail.test" }

        waitFor { prompts.shown<PromptGenderFragment>()?.view != null }
        val gender = prompts.shown<PromptGenderFragment>()!!.requireView()
        gender.findViewById<View>(R.id.containerFemale).performClick()
        gender.findViewById<View>(R.id.btnContinue).performClick()
        waitFor { user["gender"] != null }
        assertEquals("female", user["gender"])

        waitFor { prompts.shown<PromptPostCodeFragment>()?.view != null }
        val code = prompts.shown<PromptPostCodeFragment>()!!.requireView()
        val accept = code.findViewById<View>(R.id.accept)
        // the device's animations run slow (its animator duration scale), so that the server's refusal comes
        // within the button's fade, as it does on a quick connection
        ValueAnimator.setDurationScale(100f)
        accept.performClick() // an empty code, which the server refuses
        waitFor { code.findViewById<EditText>(R.id.editText).error != null }
        // The looper is advanced past the slowed fade, so that the state checked below is the one
        // left once the animation has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // past the fade's end
        assertTrue("Accept is shown and enabled for a retry", accept.isShown && accept.isEnabled)
        assertFalse(code.findViewById<View>(R.id.progressBar).isShown)
        // The refused code must not be stored, so zipcode stays null until a valid code is
        // accepted.
        assertNull(user["zipcode"])
        code.findViewById<EditText>(R.id.editText).setText("10115")
        accept.performClick()
        waitFor { user["zipcode"] == "10115" }
        assertEquals("10115", user["zipcode"])
    }

    @Test
    fun theBirthdayPlaceAndPhotoPromptsAndAnUnderAgeBirthdayIsRefused() {
        val id = signedInUser()
        val user = server.state.user(id)!!
        user.remove("birthDate")
        user["geoCity"] = ""
        user["zipcode"] = "10115" // post code known, coordinates not
        val prompts = startApp(FragmentContainerActivity::class.java)

        waitFor { prompts.shown<PromptBirthdayFragment>()?.view != null }
        val birthday = prompts.shown<PromptBirthdayFragment>()!!.requireView()
        val ok = birthday.findViewById<View>(R.id.btnOk)
        birthday.findViewById<EditText>(R.id.editD).setText("15")
        birthday.findViewById<EditText>(R.id.editM).setText("03")
        birthday.findViewById<EditText>(R.id.editY).setText("2015")
        // A 2015 birth year is under age: the OK button stays disabled and the description string
        // is shown as the error.
        assertFalse(ok.isEnabled)
        assertEquals(app.getString(R.string.landing_registration_step_birthday_description),
            birthday.findViewById<TextView>(R.id.error_bd).text.toString())
        birthday.findViewById<EditText>(R.id.editY).setText("1996")
        assertTrue(ok.isEnabled)
        ok.performClick()
        // The day, month and year fields are sent as year-month-day; for example, 15, 03 and 1996
        // become "1996-03-15".
        waitFor { user["birthDate"] == "1996-03-15" }
        // Only one birth_date was ever sent, which shows that the refused underage date never
        // reached the server.
        assertEquals(listOf("1996-03-15"), server.state.requests.mapNotNull { it.param("birth_date") })

        // The place: the user allows it and the phone reports where it is.
        waitFor { prompts.shown<PromptCoordinatesFragment>()?.view != null }
        // Permissions are granted and the network provider is enabled before Allow is tapped, so
        // the prompt can ask for a location straight away.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        prompts.shown<PromptCoordinatesFragment>()!!.requireView().findViewById<View>(R.id.btnAllow).performClick()
        // The location is simulated after the tap, when the prompt is already waiting for an
        // update.
        shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 52.52; longitude = 13.4 })
        waitFor { user["lat"] != null }
        // The coordinates are stored on the server as strings.
        assertEquals(listOf("52.52", "13.4"), listOf(user["lat"], user["lon"]))

        // The photo: the prompt offers where a photo comes from (the upload itself is the media screens' job).
        (user["photos"] as MutableList<*>).clear()
        val again = startApp(FragmentContainerActivity::class.java)
        waitFor { again.shown<PromptPhotoFragment>()?.view != null }
        again.shown<PromptPhotoFragment>()!!.requireView().findViewById<View>(R.id.btnOk).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.find<ListView>() != null }
        // The third item of the source list must be the Facebook photo option; the upload itself
        // is not tested here.
        assertEquals(app.getString(R.string.facebookPhoto), ShadowDialog.getLatestDialog().window!!.decorView.find<ListView>()!!.adapter.getItem(2))
    }
}
