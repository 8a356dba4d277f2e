/*
 * Brings a signed-in user with a post code but an empty city to the coordinates prompt, then taps
 * its allow button once with location permission granted and once with it denied. When permission
 * is granted, Robolectric's shadow LocationManager keeps feeding one fixed network fix until the
 * app posts user/geo/coord. When it is denied, the permission result is handed to the activity by
 * hand. The prompt must then switch to its settings tutorial and settings button text, and nothing
 * may be posted.
 */
package com.welvonor.app.presentation.ui.utils.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.welvonor.app.MainAreaTest
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptCoordinatesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A user without coordinates is asked for them; granted, the device's location reaches the server; denied, the prompt stays. */
class LocationTest : MainAreaTest() {

    /** Starts the app for a user whose post code is known but not their coordinates, up to the coordinates prompt. */
    private fun coordinatesPrompt(): Pair<FragmentContainerActivity, View> {
        val user = server.state.user(signedInUser())!!
        // An empty geoCity together with a zipcode puts the user in the state the prompt exists
        // for: post code known, coordinates not.
        user["geoCity"] = ""
        user["zipcode"] = "10115"
        val prompts = startApp(FragmentContainerActivity::class.java)
        // The wait is for the fragment's view, since the caller reads views from it right away.
        waitFor { prompts.fragment<PromptCoordinatesFragment>()?.view != null }
        return prompts to prompts.fragment<PromptCoordinatesFragment>()!!.requireView()
    }

    @Test
    fun withThePermissionTheCoordinatesReachTheServer() {
        // Both permissions are granted before the prompt opens; the denied test grants none.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val here = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 52.52; longitude = 13.40; time = System.currentTimeMillis() }
        val (_, prompt) = coordinatesPrompt()
        prompt.findViewById<View>(R.id.btnAllow).performClick()
        // The fix is simulated again on every poll, not once, so a location listener the app
        // registers after the tap still receives it.
        waitFor { locations.simulateLocation(here); calls("POST", "user/geo/coord").isNotEmpty() }
        // The server gets the coordinates as text, so 13.40 arrives as "13.4", the shortest form
        // of the double.
        assertEquals(listOf("52.52", "13.4"), calls("POST", "user/geo/coord").first().let { listOf(it.param("lat"), it.param("lon")) })
    }

    @Test
    fun deniedThePermissionThePromptStays() {
        val (prompts, prompt) = coordinatesPrompt()
        prompt.findViewById<View>(R.id.btnAllow).performClick()
        // Robolectric shows no system dialog, so the request made by the tap is read back here and
        // answered by hand.
        val request = shadowOf(prompts).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // Each requested permission gets its own PERMISSION_DENIED entry, so the results array is
        // as long as requestedPermissions.
        prompts.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitFor { prompt.findViewById<View>(R.id.vgTutorialContainer).isShown }
        assertTrue("the way to the settings shows", prompt.findViewById<View>(R.id.vgTutorialContainer).isShown)
        assertEquals(prompts.getString(R.string.prompt_coord_btn_content_open_settings), prompt.findViewById<TextView>(R.id.btnAllow).text.toString())
        // After the denial no coordinates may reach the server.
        assertTrue(calls("POST", "user/geo/coord").isEmpty())
    }
}
