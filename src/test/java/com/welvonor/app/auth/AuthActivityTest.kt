package com.welvonor.app.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.facebook.FacebookActivity
import com.google.android.material.button.MaterialButton
import com.huawei.hms.auth.api.signin.HuaweiIdSignIn
import com.huawei.hms.auth.api.signin.HuaweiIdSignInClient
import com.huawei.hms.support.api.hwid.SignInHuaweiId
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.startedForResult
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.auth.registration.fragments.GenderFragment
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment
import com.welvonor.server.Account
import com.welvonor.server.sent
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

class AuthActivityTest : ServerTest() {

    @Test
    fun landingShowsItsButtonsAndSocialSignInsEndBackOnIt() {
        // Every registration type is turned on, so the landing offers each button the loops below
        // tap.
        server.state.warmup["onboardingConfig"] = mapOf("default" to mapOf("type" to "hilyman",
            "registrationTypes" to mapOf("email" to true, "phone" to true, "facebook" to true, "snapchat" to true,
                "wechat" to true, "huaweiId" to true)))
        val auth = startApp(AuthActivity::class.java)
        waitFor { auth.shown(R.string.sign_in) != null }
        assertNotNull(auth.shown(R.string.sign_in))
        assertNotNull(auth.shown(R.string.email))
        // A shown button whose text colour equals its background tint in its current state would
        // be unreadable; the failure message names that button's text.
        for (button in auth.views().filterIsInstance<MaterialButton>().filter { it.isShown }) {
            assertNotEquals("${button.text}", button.backgroundTintList!!.getColorForState(button.drawableState, 0), button.currentTextColor)
        }
        // These sign-ins get no answering page here, so after settling the landing must still
        // offer the same button.
        for (social in listOf(R.string.login_snapchat, R.string.login_wechat_button, R.string.login_huawei_id)) {
            auth.tap(social)
            settle()
            assertNotNull(auth.shown(social))
        }

        auth.tap(R.string.login_facebook)
        // startedForResult passes over earlier started activities until it finds FacebookActivity.
        val login = startedForResult(auth, FacebookActivity::class.java)
        // the host's part: Facebook's login page, which can't be had here, opens for the app and the user backs out of it
        val page = Robolectric.buildActivity(FacebookActivity::class.java, login.intent)
            .also { shadowOf(it.get()).setCallingActivity(auth.componentName) }.setup().get()
        // The back press goes to the page's showing dialog; it finishes the page, and the page's
        // result code and intent are handed back to the landing as Android would.
        waitFor { page.fragments().any { it is DialogFragment && it.dialog?.isShowing == true } }
        page.fragments().filterIsInstance<DialogFragment>().first().dialog!!.onBackPressed()
        waitFor { page.isFinishing }
        shadowOf(auth).receiveResult(login.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        settle()
        assertNotNull(auth.shown(R.string.login_facebook))
        // After the back-out the landing still works: Sign in opens the form with its
        // forgot-password link.
        auth.tap(R.string.sign_in)
        waitFor { auth.shown(R.string.sign_in_forgot_pass) != null }
    }

    @Test
    fun afterARotationTheLandingIsTheOneItWasAndTwoBacksStillLeave() {
        startApp(AuthActivity::class.java)
        // recreate() stands for a rotation; the rebuilt screen must show the landing again.
        val turned = Robolectric.buildActivity(AuthActivity::class.java, Intent(app, AuthActivity::class.java)).setup().recreate().get()
        waitFor { turned.shown(R.string.sign_in) != null }
        assertNotNull(seen(turned), turned.shown(R.string.sign_in))
        turned.onBackPressedDispatcher.onBackPressed()
        // The test expects the activity to be finishing after two back presses.
        turned.onBackPressedDispatcher.onBackPressed()
        assertTrue(seen(turned), turned.isFinishing)
    }

    @Test
    fun afterARotationTheOpenSignInFormIsStillShown() {
        startApp(AuthActivity::class.java)
        val screen = Robolectric.buildActivity(AuthActivity::class.java, Intent(app, AuthActivity::class.java)).setup()
        waitFor { screen.get().shown(R.string.sign_in) != null }
        screen.get().tap(R.string.sign_in)
        waitFor { screen.get().shown(R.string.sign_in_forgot_pass) != null }
        // The form was opened before the rotation, so the rebuilt screen must show the form, not
        // the landing.
        val turned = screen.recreate().get()
        waitFor { turned.shown(R.string.sign_in_forgot_pass) != null }
        assertNotNull(seen(turned), turned.shown(R.string.sign_in_forgot_pass))
    }

    /**
     * Without this, the account one test sets would reach the following tests.
     */
    @After
    fun noHuaweiAccount() = HuaweiIdSignIn.clearTestAccount()

    @Test
    fun theHuaweiIdButtonSignsANewUserInAfterTheirConsent() {
        server.state.warmup["onboardingConfig"] = mapOf("default" to mapOf("type" to "hilyman",
            "registrationTypes" to mapOf("email" to true, "huaweiId" to true)))
        val auth = startApp(AuthActivity::class.java)
        waitFor { auth.shown(R.string.login_huawei_id) != null }
        HuaweiIdSignIn.setTestAccount(SignInHuaweiId("hw-open-7", "hw-union-7", "kim@huawei.test"))
        auth.tap(R.string.login_huawei_id)
        var page: ShadowActivity.IntentForResult? = null
        waitFor {
            // Started activities are passed over until the HMS sign-in action; break leaves the
            // loop when none is queued, so waitFor tries again.
            while (page?.intent?.action != HuaweiIdSignInClient.ACTION_SIGN_IN) page = shadowOf(auth).nextStartedActivityForResult ?: break
            page?.intent?.action == HuaweiIdSignInClient.ACTION_SIGN_IN
        }
        // the host's part: HMS's sign-in page answers with the account
        shadowOf(auth).receiveResult(page!!.intent, Activity.RESULT_OK, page!!.intent)
        waitFor { auth.fragment<GdprPagerDialogFragment>()?.view != null }
        assertNotNull(seen(auth), auth.fragment<GdprPagerDialogFragment>())
        // Until consent is given, no account exists for this id.
        assertTrue(server.state.accounts.none { it.social["8"] == "hw-open-7" })

        // consent given, the new user is registered, signed in on the device and led to the sign-up steps
        laterOnTheLastPage(auth.fragment<GdprPagerDialogFragment>()!!.requireView())
        // Both must hold: the gender step shows and the auth record is saved on the device.
        waitFor { auth.fragment<GenderFragment>()?.view != null && app.mDataBaseHelper.getAuth() != null }
        assertNotNull(seen(auth), auth.fragment<GenderFragment>())
        // single() also fails if consent registered the id twice.
        val id = server.state.accounts.single { it.social["8"] == "hw-open-7" }.userId
        assertEquals(id, app.mDataBaseHelper.getAuth()!!.userId)
    }

    @Test
    fun aLettersLinkWithTokensLogsInByItself() {
        val id = server.state.addUser("Kim", "female", 26)["id"] as Long
        server.state.accounts += Account(id, "kim@mail.test", "secret123")
        startApp(AuthActivity::class.java)
        // on another device Kim asks to confirm her address: the stand-in's letter carries a link that signs her in
        val request = Request.Builder().url("${server.url}/user/email").header("Authorization", "Bearer ${server.state.signIn(id)["accessToken"]}")
        OkHttpClient().newCall(request.post(FormBody.Builder().add("email", "kim@mail.test").build()).build()).execute().close()
        // Opening that link as a view intent must lead on to MainActivity.
        startApp(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(server.state.sent.links["kim@mail.test"])))
        // A user/me request made as Kim proves the app signed in with the link's tokens.
        assertTrue(server.state.requests.any { it.path == "user/me" && it.userId == id })
    }
}
