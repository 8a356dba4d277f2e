package com.welvonor.app.presentation.ui.activities

import android.content.Intent
import android.view.View
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.auth.presentation.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A warmup that asks for an update opens the update screen; it sends the user to the store, and skipping (when allowed) goes on to log in. */
class UpdateActivityTest : ServerTest() {

    @Test
    fun aWarmupThatAsksForAnUpdateOpensTheUpdateScreen() {
        server.state.warmup["needUpdate"] = true
        server.state.warmup["forceUpdate"] = true
        val forced = startApp(UpdateActivity::class.java)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.skip).visibility)

        val activity = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.update).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.welvonor.app.huawei", store.dataString)

        activity.findViewById<View>(R.id.skip).performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
