/*
 * Checks which route the auth bridge reports after a login as the test server's state changes.
 * route hands a login success to a fresh AuthPresenter's bridge and returns the class of the
 * exception it reports through originalError. One test walks through the routes by changing the
 * owner's record and the funnel; the other runs with no warmup stored.
 */
package com.welvonor.app.domain.auth

import com.welvonor.app.ServerTest
import com.welvonor.app.auth.bridge.LookingForGenderException
import com.welvonor.app.auth.bridge.OpenFiltersException
import com.welvonor.app.auth.bridge.OpenKashaException
import com.welvonor.app.auth.bridge.OpenMainException
import com.welvonor.app.auth.presentation.AuthPresenter
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthBridgeImplTest : ServerTest() {

    /** The route the bridge signals after a login, as the server's answers say. */
    private fun route(): Class<*>? {
        // The answer may come after onLoginSuccess returns, so it is caught in a local and waited
        // for.
        var route: Class<*>? = null
        AuthPresenter().authBridge.onLoginSuccess { route = it.originalError?.javaClass }
        waitFor { route != null }
        return route
    }

    @Test
    fun routesByTheServersAnswers() {
        server.state.warmup["lookingForGenderType"] = 1
        val id = signedInUser()
        startApp(MainActivity::class.java)
        val user = server.state.user(id)!!

        // Each later change is made on top of the earlier ones, so each route is reached with the
        // earlier state still in place.
        assertEquals(OpenMainException::class.java, route())
        user["kasha"] = mapOf("type" to "trialBlurs")
        assertEquals(OpenKashaException::class.java, route())
        server.state.funnel["regQuestion"] = emptyMap<String, Any>()
        assertEquals(OpenFiltersException::class.java, route())
        user["prompt"] = mapOf("lookingForGender" to true)
        assertEquals(LookingForGenderException::class.java, route())
    }

    @Test
    fun routesWithNoWarmupStored() {
        // the sign-in opened with no start before it, so no warmup answer is stored
        signedInUser()
        // With no warmup answer stored, the route is still the main screen.
        assertEquals(OpenMainException::class.java, route())
    }
}
