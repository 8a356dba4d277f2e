package com.welvonor.app.data.util

import com.welvonor.app.MainExtrasTest
import com.welvonor.app.trail
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own API calls and photo loads are timed and reach the tracking host in packs, as the warmup configures. */
class RequestTrackerTest : MainExtrasTest() {

    @After
    fun stopTracking() = RequestTracker.destroy() // it lives as long as the process

    @Test
    fun apiCallsAndPhotoLoadsReachTheTrackingHostInPacks() {
        signedInUser()
        server.state.warmup["requestTrackerConfig"] = mapOf("api" to mapOf("enabled" to true, "packSize" to 3),
            "media" to mapOf("enabled" to true, "packSize" to 1))
        startMain()
        fun packs(key: String) = server.state.tracked.filter { it["path"] == "android/networkperformance" && it[key] != null }
        waitFor { packs("apiData").isNotEmpty() && packs("mediaData").isNotEmpty() }
        assertTrue(trail(), packs("apiData").any { "${server.url}/user/me" in it["apiData"]!! && "fullTime" in it["apiData"]!! })
        assertTrue(trail(), packs("mediaData").any { "${server.url}/media/" in it["mediaData"]!! })
    }
}
