/*
 * Checks the session the application's database helper keeps across a login and a token refresh.
 * The store starts with no session, saveAuth records one together with its login type, and
 * updateAuth must then replace only the tokens.
 */
package com.welvonor.app.data.local

import com.welvonor.app.AppTest
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.presentation.AppDelegateImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The session the app keeps between starts: the auth tokens its DatabaseHelper stores through DBFlow in SQLite. */
class DatabaseHelperImplTest : AppTest() {

    private fun response(userId: Long, access: String, refresh: String) = AuthResponse().apply {
        this.userId = userId
        accessToken = access
        refreshToken = refresh
        expires = 3600
    }

    @Test
    fun logInStoresTheSessionAndARefreshKeepsItsUserAndLoginType() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as AppDelegateImpl
        val db = app.mDataBaseHelper
        // A fresh app holds no session, so getAuth is null and isLogged is false.
        assertNull(db.getAuth())
        assertFalse(db.isLogged())

        db.saveAuth(response(7, "access-1", "refresh-1"), "email")
        assertTrue(db.isLogged())
        assertEquals(7L, db.getOwnerId())

        // The refresh answer carries user id 99, yet the stored user must stay 7 and the login
        // type "email".
        db.updateAuth(response(99, "access-2", "refresh-2"))
        val auth = db.getAuth()!!
        assertEquals(7L, auth.userId)
        assertEquals("email", auth.loginType)
        assertEquals("access-2", auth.accessToken)
        assertEquals("refresh-2", auth.refreshToken)
    }
}
