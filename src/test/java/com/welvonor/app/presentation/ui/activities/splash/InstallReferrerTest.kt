/*
 * Checks that at app start the answer from the store's bound referrer service reaches the server
 * as one tracked event. The test first registers a store package, its service component and the
 * intent filter that a referrer client binds through. It then routes that bind to a stub whose
 * answer bundle carries a referrer string and two timestamps. Only after all of this does it start
 * the app and poll the server's tracked events, since a bind attempted earlier would find nothing
 * to connect to.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The install referrer that the store's referrer service hands the start screen is tracked. */
class InstallReferrerTest : ServerTest() {

    @Test
    fun theInstallReferrerIsTrackedAtStart() {
        signedInUser()
        // the host's part, as on a phone that installed the app from the store: the store and its referrer service
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        @Suppress("DEPRECATION")
        packages.installPackage(PackageInfo().apply {
            packageName = store.packageName
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = store.packageName }
        })
        packages.addServiceIfNotPresent(store)
        packages.addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // Binding to the store component returns this stub, so the app's referrer request is
        // answered by c's body. It ignores the request bundle and builds a fresh answer on each
        // call.
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle?) = Bundle().apply {
                putString("install_referrer", "utm_source=store_test")
                putLong("referrer_click_timestamp_seconds", 1_700_000_000)
                putLong("install_begin_timestamp_seconds", 1_700_000_100)
            }
        })
        startApp(MainActivity::class.java)
        // The event arrives asynchronously, so the test polls before reading it; single then also
        // fails if the referrer was tracked twice.
        waitFor { server.state.tracked.any { it["path"] == "android/google_play/referrer" } }
        val tracked = server.state.tracked.single { it["path"] == "android/google_play/referrer" }
        // The timestamps come back as strings and under other keys, in the order install begin
        // then click. With values 100 seconds apart, swapping the two fields fails this check.
        assertEquals(listOf("utm_source=store_test", "1700000100", "1700000000"),
            listOf(tracked["install_referrer"], tracked["install_begin_ts"], tracked["referrer_click_ts"]))
    }
}
