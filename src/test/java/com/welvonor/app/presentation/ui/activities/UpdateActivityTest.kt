package com.welvonor.app.presentation.ui.activities

import android.content.Intent
import android.view.View
import com.welvonor.app.AppTest
import com.welvonor.app.R
import com.welvonor.app.auth.presentation.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update screen: it sends the user to the store, and skipping (when allowed) goes on to log in. */
class UpdateActivityTest : AppTest() {

    @Test
    fun updateOpensTheStoreAndSkipGoesToLoginWithoutASession() {
        val app = RuntimeEnvironment.getApplication()
        val required = Intent(app, UpdateActivity::class.java).putExtra(UpdateActivity.KEY_REQUIRED, true)
        val forced = Robolectric.buildActivity(UpdateActivity::class.java, required).setup().get()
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
