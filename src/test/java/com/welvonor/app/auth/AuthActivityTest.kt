package com.welvonor.app.auth

import android.content.Intent
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.data.model.pojo.warmup.DeepLink
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthActivityTest : ServerTest() {

    @Test
    fun landingShowsItsButtonsAndSocialSignInsEndBackOnIt() {
        server.state.warmup["onboardingConfig"] = mapOf("default" to mapOf("type" to "hilyman",
            "registrationTypes" to mapOf("email" to true, "phone" to true, "facebook" to true, "snapchat" to true,
                "wechat" to true, "huaweiId" to true)))
        val auth = startApp(AuthActivity::class.java)
        waitFor { auth.shown(R.string.sign_in) != null }
        assertNotNull(auth.shown(R.string.sign_in))
        assertNotNull(auth.shown(R.string.email))
        for (social in listOf(R.string.login_snapchat, R.string.login_wechat_button, R.string.login_huawei_id)) {
            auth.tap(social)
            settle()
            assertNotNull(auth.shown(social))
        }
        auth.tap(R.string.sign_in)
        waitFor { auth.shown(R.string.sign_in_forgot_pass) != null }
    }

    @Test
    fun deepLinkWithTokensLogsInByItself() {
        val id = server.state.addUser("Kim", "female", 26)["id"] as Long
        val tokens = server.state.signIn(id)
        val link = DeepLink().apply {
            accessToken = tokens["accessToken"] as String
            refreshToken = tokens["refreshToken"] as String
            ownerId = id
        }
        startApp(MainActivity::class.java, Intent().putExtra("deep_link", link))
        assertTrue(server.state.requests.any { it.path == "user/me" && it.userId == id })
    }
}
