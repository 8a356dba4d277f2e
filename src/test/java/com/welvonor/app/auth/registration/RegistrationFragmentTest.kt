/*
 * Runs the email sign-up through its registration steps on AuthActivity against the test server
 * and checks what each step stores there. step waits until a fragment of the wanted type is
 * resumed and shown, then returns the last resumed one, or fails with seen's summary. next
 * settles, clicks the last shown Continue button in the fragment and settles again so the
 * following step can appear. The first test goes through gender, looking for, name, email,
 * password, birthday, location and photo, and checks that refused input keeps a step open. The
 * second swaps a multiple-choice gender step into the registration's container to check its
 * selection rules.
 */
package com.welvonor.app.auth.registration

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.shoot
import com.welvonor.app.auth.fragments
import com.welvonor.app.auth.laterOnTheLastPage
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.auth.registration.data.RegScreenConfiguration
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.auth.registration.fragments.BirthdayFragment
import com.welvonor.app.auth.registration.fragments.GenderFragment
import com.welvonor.app.auth.registration.fragments.GenderMultipleFragment
import com.welvonor.app.auth.registration.fragments.InputFragment
import com.welvonor.app.auth.registration.fragments.LocationFragment
import com.welvonor.app.auth.registration.fragments.PhotoFragment
import com.welvonor.app.auth.registration.ui.GenderEmojiView
import com.welvonor.app.auth.shown
import com.welvonor.app.auth.seen
import com.welvonor.app.auth.started
import com.welvonor.app.auth.settle
import com.welvonor.app.auth.tap
import com.welvonor.app.auth.views
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment
import com.welvonor.server.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RegistrationFragmentTest : ServerTest() {

    /**
     * Each test sets this before it calls step, which reads it.
     */
    private lateinit var auth: AuthActivity

    /** The shown step, once it is there. */
    private inline fun <reified T : Fragment> step(): T {
        waitFor { auth.fragments().any { it is T && it.isResumed && it.view?.isShown == true } }
        // lastOrNull picks the newest resumed instance when a step type repeats, as GenderFragment
        // and InputFragment do in the first test.
        return auth.fragments().filterIsInstance<T>().lastOrNull { it.isResumed } ?: throw AssertionError(seen(auth))
    }

    private fun Fragment.next() {
        settle()
        // A step can hold more than one Continue button, so the shown one that comes latest in
        // depth-first order is clicked.
        requireView().views().filterIsInstance<Button>().last { it.isShown && it.text == getString(R.string.continue_) }
            .performClick()
        settle()
    }

    private fun Fragment.type(text: String) = requireView().views().filterIsInstance<EditText>().first { it.isShown }.setText(text)

    @Test
    fun emailSignUpGoesThroughTheStepsAndThePhotoIsUploaded() {
        server.state.warmup["onboardingConfig"] = mapOf("default" to mapOf("type" to "hilyman",
            "registrationTypes" to mapOf("email" to true)))
        server.state.accounts += Account(server.state.addUser("Kim", "female", 26)["id"] as Long, "kim@mail.test", "x")
        auth = startApp(AuthActivity::class.java)
        waitFor { auth.shown(R.string.sign_up_email) != null }
        auth.tap(R.string.sign_up_email)
        laterOnTheLastPage(step<GdprPagerDialogFragment>().requireView())

        // One GenderFragment type serves both the own-gender and the looking-for screens, and the
        // looking-for title shows that the second has opened.
        step<GenderFragment>().also { auth.tap(R.string.male) }.next()
        waitFor { auth.shown(R.string.reg_look_for_select_title) != null }
        step<GenderFragment>().also { auth.tap(R.string.female) }.next()
        step<InputFragment>().apply { type("Alex") }.next()

        val email = step<InputFragment>()
        email.apply { type("kim@mail.test") }.next()
        waitFor { server.state.requests.any { it.path == "validate" && it.param("email") == "kim@mail.test" } }
        settle()
        // The validate request for the taken address must leave the email step resumed, so a
        // second address is typed.
        assertTrue(email.isResumed)
        email.apply { type("alex@mail.test") }.next()
        step<InputFragment>().apply { type("secret123") }.next()
        // The account is created after the password step, and the gender chosen first is stored as
        // male.
        waitFor { server.state.accounts.any { it.email == "alex@mail.test" } }
        val id = server.state.accounts.single { it.email == "alex@mail.test" }.userId
        assertEquals("male", server.state.user(id)!!["gender"])

        val birthday = step<BirthdayFragment>()
        val fields = birthday.requireView().views().filterIsInstance<EditText>()
        // Fields are told apart by hint: the year gets 2015 and day and month get 05. The step
        // stays open on that date, and with year 1995 the server stores 1995-05-05.
        fields.forEach { it.setText(when (it.hint) { auth.getString(R.string.reg_birthday_yyyy_hint) -> "2015"; else -> "05" }) }
        birthday.next()
        assertTrue(birthday.isResumed)
        fields.forEach { if (it.hint == auth.getString(R.string.reg_birthday_yyyy_hint)) it.setText("1995") }
        birthday.next()
        waitFor { server.state.user(id)!!["birthDate"] == "1995-05-05" }
        assertEquals("1995-05-05", server.state.user(id)!!["birthDate"])

        // Location permissions are granted and both providers get the same last known location
        // before the location step asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val here = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 52.52; longitude = 13.40; time = System.currentTimeMillis() }
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here)
        step<LocationFragment>()
        auth.tap(R.string.allow_location)
        // simulateLocation is fed on each poll until the server user has a latitude, which is
        // stored as the string 52.52.
        waitFor { locations.simulateLocation(here); server.state.user(id)!!["lat"] != null }
        assertEquals("52.52", server.state.user(id)!!["lat"])

        // The sign-up's photo step through the media pipeline: the shot is uploaded and becomes the new user's avatar.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        step<PhotoFragment>()
        auth.tap(R.string.take_a_picture)
        // shoot supplies the camera picture, after which the sign-up ends in MainActivity.
        shoot(auth)
        assertTrue(seen(auth), started(MainActivity::class.java))
        waitFor { server.state.uploads.isNotEmpty() }
        val upload = server.state.uploads.single()
        // The single upload's owner is the new user's id and its type is 2, and its id becomes the
        // id of the user's avatar.
        assertEquals(listOf<Any>(id, 2), listOf(upload["owner"], upload["type"]))
        assertEquals(upload["id"], (server.state.user(id)!!["avatar"] as Map<*, *>)["id"])
    }

    @Test
    fun theOneScreenGenderStepSelectsTheTappedGenderAndLookingFor() {
        server.state.warmup["onboardingConfig"] = mapOf("default" to mapOf("type" to "hilyman",
            "registrationTypes" to mapOf("email" to true)))
        auth = startApp(AuthActivity::class.java)
        waitFor { auth.shown(R.string.sign_up_email) != null }
        auth.tap(R.string.sign_up_email)
        laterOnTheLastPage(step<GdprPagerDialogFragment>().requireView())
        // The vertical flow's gender step, put in as the sign-up puts in a MULTIPLE gender step
        val registration = step<GenderFragment>().requireParentFragment()
        registration.childFragmentManager.beginTransaction().replace(R.id.container, GenderMultipleFragment.newInstance(
            RegScreenConfiguration.GenderConfiguration(SplitFlow.VERTICAL, GenderFragment.GenderScreenType.MULTIPLE)))
            .addToBackStack(null).commit()
        // The six emoji views split into rows of three: the first row is own gender and the second
        // is looking for, each ordered male, female, non-binary as the asserts show.
        val (gender, lookingFor) = step<GenderMultipleFragment>().requireView().views().filterIsInstance<GenderEmojiView>().chunked(3)
        // Returns the string resources of a row's selected items.
        fun selected(row: List<GenderEmojiView>) = row.filter { it.isSelected }.map { it.genderItem.text }

        tap(gender[0])
        settle()
        assertEquals(listOf(R.string.male), selected(gender))
        // Picking male for own gender leaves female selected for looking for.
        assertEquals(listOf(R.string.female), selected(lookingFor))
        tap(lookingFor[2])
        settle()
        // Looking for allows several choices, so adding non-binary keeps female.
        assertEquals(listOf(R.string.female, R.string.non_binary), selected(lookingFor))
        tap(lookingFor[1])
        tap(gender[1])
        settle()
        assertEquals(listOf(R.string.female), selected(gender))
        // After tapping female in looking for and then female in own gender, own gender is female
        // alone and looking for is non-binary alone.
        assertEquals(listOf(R.string.non_binary), selected(lookingFor))
    }
}
