/*
 * Checks that the app renews an access token the test server has expired, using the refresh call,
 * and stores the new token. Both tests sign in, expire the access token on the server, start the
 * main screen and wait until the stored access token changes. The second test first stores a
 * base64-style refresh token, which the server accepts only exactly as written.
 */
package com.welvonor.app.domain.auth.authenticators

import com.welvonor.app.ServerTest
import com.welvonor.app.auth.domain.AuthInteractor
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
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
        // Both a refresh call and a user/me call for the owner must already be in the server's log
        // when startApp returns.
        assertTrue(server.state.requests.any { it.path == "refresh" })
        assertTrue(server.state.requests.any { it.path == "user/me" && it.userId == id })
        // The new token is stored in the background, so the test waits before comparing.
        waitFor { app.mDataBaseHelper.getAuth()?.accessToken != old }
        assertNotEquals(old, app.mDataBaseHelper.getAuth()?.accessToken)
    }

    @Test
    fun aRefreshTokenInBase64IsSentAsItIs() {
        val id = signedInUser()
        val old = app.mDataBaseHelper.getAuth()!!
        // tokens are often base64 text, with '+', '/' and '=' in them
        val refresh = "c2Vzc2lvbi0x+Lz8/cmVmcmVzaA=="
        // The server maps this exact text to the owner; if its '+', '/' or '=' were altered on the
        // way, the refresh would not match.
        server.state.refreshTokens[refresh] = id
        runBlocking {
            // The session is rewritten keeping the same access token and expiry; only the refresh
            // token changes.
            app.mDataBaseHelper.saveAuth(AuthResponse().apply {
                userId = id
                accessToken = old.accessToken
                refreshToken = refresh
                expires = old.expires
            }, AuthInteractor.sourceConverter(0))
        }
        server.state.expireAccess(id)
        startApp(MainActivity::class.java)
        waitFor { app.mDataBaseHelper.getAuth()?.accessToken != old.accessToken }
        assertNotEquals(old.accessToken, app.mDataBaseHelper.getAuth()?.accessToken)
    }
}
