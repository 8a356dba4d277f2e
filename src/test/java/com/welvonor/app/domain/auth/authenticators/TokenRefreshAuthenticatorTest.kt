package com.welvonor.app.domain.auth.authenticators

import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenRefreshAuthenticatorTest : ServerTest() {

    @Test
    fun anExpiredAccessTokenIsRefreshed() {
        val id = signedInUser()
        val old = app.mDataBaseHelper.getAuth()!!.accessToken
        server.state.expireAccess(id)
        startApp(MainActivity::class.java)
        assertTrue(server.state.requests.any { it.path == "refresh" })
        assertTrue(server.state.requests.any { it.path == "user/me" && it.userId == id })
        waitFor { app.mDataBaseHelper.getAuth()?.accessToken != old }
        assertNotEquals(old, app.mDataBaseHelper.getAuth()?.accessToken)
    }
}
