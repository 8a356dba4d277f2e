/*
 * Builds a screen with Robolectric and checks that injection gives it the same database and
 * preferences helper objects the application holds. It also checks that the preferences helper
 * wraps that same database helper. assertSame compares identity, so an equal but separate instance
 * fails.
 */
package com.welvonor.app.presentation.di.app

import com.welvonor.app.AppTest
import com.welvonor.app.presentation.AppDelegateImpl
import com.welvonor.app.presentation.ui.activities.UpdateActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The app's dependency graph: a screen gets the same app-wide helpers the application holds. */
class DaggerAppComponentTest : AppTest() {

    @Test
    fun screensAreInjectedWithTheAppSingletons() {
        val app = RuntimeEnvironment.getApplication() as AppDelegateImpl
        val activity = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        assertSame(app.mDataBaseHelper, activity.mDatabaseHelper)
        assertSame(app.mPreferencesHelper, activity.mPreferencesHelper)
        assertSame(app.mDataBaseHelper, app.mPreferencesHelper.databaseHelper)
    }
}
