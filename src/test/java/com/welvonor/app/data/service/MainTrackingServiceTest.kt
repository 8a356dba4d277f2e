/*
 * Starts the main screen, takes the tracking service it started from Robolectric's record of
 * started services, and runs that service with location permission and an enabled GPS provider.
 * One simulated fix at 52.52, 13.405 must reach the owner's record on the test server, and exactly
 * one push-state call tagged with the owner's id must be tracked.
 */
package com.welvonor.app.data.service

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.welvonor.app.MainExtrasTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The tracking service the main screen starts names the owner's push state and sends one location fix. */
class MainTrackingServiceTest : MainExtrasTest() {

    @Test
    fun theServiceTheMainScreenStartsTracksPushStateAndSendsTheLocation() {
        val me = signedInUser()
        startMain()
        // first, not single, because other services may also be started; the sequence consumes
        // recorded starts until it reaches the tracking service.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == MainTrackingService::class.java.name }
        // Permission and provider are in place before the service is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        fun pushStates() = server.state.tracked.count { it["path"] == "android/push/enabled" && it["sender_id"] == "$me" }
        Robolectric.buildService(MainTrackingService::class.java, started).create()
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405 })
        // The wait needs the stored latitude and at least one push-state call; the count check
        // afterwards catches a second one.
        waitFor { server.state.user(me)!!["lat"] != null && pushStates() > 0 }
        // The server's record holds the coordinates as text, so they are compared as strings.
        assertEquals("52.52" to "13.405", server.state.user(me)!!["lat"] to server.state.user(me)!!["lon"])
        assertEquals(1, pushStates())
    }
}
