package com.welvonor.app.data.local

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session the app keeps between starts: the auth tokens stored through DBFlow in SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseHelperImplTest {

    private fun response(userId: Long, access: String, refresh: String) = AuthResponse().apply {
        this.userId = userId
        accessToken = access
        refreshToken = refresh
        expires = 3600
    }

    @Test
    fun logInStoresTheSessionAndARefreshKeepsItsUserAndLoginType() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = DatabaseHelperImpl(context, PreferencesHelper(context, LocaleHelper(context)))
        assertNull(db.getAuth())
        assertFalse(db.isLogged())

        db.saveAuth(response(7, "access-1", "refresh-1"), "email")
        assertTrue(db.isLogged())
        assertEquals(7L, db.getOwnerId())

        db.updateAuth(response(99, "access-2", "refresh-2"))
        val auth = db.getAuth()!!
        assertEquals(7L, auth.userId)
        assertEquals("email", auth.loginType)
        assertEquals("access-2", auth.accessToken)
        assertEquals("refresh-2", auth.refreshToken)
    }
}
