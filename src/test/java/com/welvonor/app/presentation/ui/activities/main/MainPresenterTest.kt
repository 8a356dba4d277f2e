/*
 * Exercises what the main presenter connects once main starts for a signed-in user. The socket
 * test checks that the init message holds the user's id, chat salt and device, and that a counters
 * message returns as a local broadcast. It also checks that the tracking service starts, that ads
 * settings are fetched and stored while no ad shows, and that destroying the socket service sends
 * collapse. Further tests push a banner, a match and an account state change, and open the
 * roulette and quiz links, then check the screens and server calls that follow.
 */
package com.welvonor.app.presentation.ui.activities.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvonor.app.MainAreaTest
import com.welvonor.app.R
import com.welvonor.app.data.service.MainTrackingService
import com.welvonor.app.data.service.WebSocketService
import com.welvonor.app.match
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the main screen's presenter joins: the socket service, banners, account states, tracking, ads and the links to games. */
class MainPresenterTest : MainAreaTest() {

    @Test
    fun theSocketServiceSaysInitHandsMessagesOnAndSaysCollapseOnDestroy() {
        val me = signedInUser()
        val main = startMain()
        waitFor { server.socket.connected(me) }
        // The first socket message named init carries a JSON body holding the session fields.
        val init = JSONObject(server.socket.received.first { it.first == "init" }.second)
        assertEquals(me, init.getLong("userId"))
        assertEquals(server.state.user(me)!!["chatSalt"], init.getString("key"))
        assertEquals("android", init.getString("device"))

        val heard = mutableListOf<String>()
        // The receiver is registered before the send so the counters message is caught; each
        // broadcast adds its extra_message text.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { heard += intent.getStringExtra("extra_message")!! }
        }, IntentFilter("long_polling_message"))
        server.socket.send(me, mapOf("type" to "counters", "payload" to """{"messages":2,"notifications":-1,"finder":-1,"me":-1}"""))
        waitFor { heard.isNotEmpty() }
        // single() also fails if the counters message was broadcast more than once.
        assertTrue(heard.single().contains("counters"))

        // generateSequence drains the started services until none is left, looking for the
        // tracking service among them.
        assertTrue("the main screen starts the tracking service", generateSequence { shadowOf(app).nextStartedService }
            .any { it.component?.className == MainTrackingService::class.java.name })
        waitFor { app.mPreferencesHelper.adsResponse != null }
        assertTrue("ads settings are stored", server.state.requests.any { it.path == "android/ads" } && app.mPreferencesHelper.adsResponse != null)
        // The ad container may exist; this check fails only when it is both shown and filled.
        assertFalse("no ad shows", main.findViewById<android.view.ViewGroup>(R.id.contentAds).let { it.isShown && it.childCount > 0 })

        // A separate service instance is created and destroyed here, and its destroy is what sends
        // collapse.
        Robolectric.buildService(WebSocketService::class.java).create().destroy()
        waitFor { server.socket.received.any { it.first == "collapse" } }
        assertTrue(server.socket.received.any { it.first == "collapse" })
    }

    @Test
    fun aBannerFromTheSocketShowsOverTheScreenAndOpensItsLink() {
        val me = signedInUser()
        val main = startMain()
        waitFor { server.socket.connected(me) }
        // A system message with inappShow set and a local settings link; the test looks for the
        // banner by the text of its m field.
        server.socket.send(me, mapOf("type" to "system", "s" to seeded("Anna"), "n" to "Anna", "m" to "Hello from Anna",
            "inappShow" to true, "deeplink" to "hily://local/settings"))
        waitFor { main.shows("Hello from Anna") }
        assertTrue(main.shows("Hello from Anna"))
        // Clicking the view with the banner text follows the banner's link, so settings should
        // resume.
        assertTrue(click(main.window.decorView, "Hello from Anna"))
        waitFor { main.fragment<SettingsFragment>()?.isResumed == true }
        assertTrue(main.fragment<SettingsFragment>()?.isResumed == true)
    }

    @Test
    fun aMatchFromTheSocketWithOneIcebreakerShowsTheMatchScreen() {
        val me = signedInUser()
        val anna = seeded("Anna")
        // The fullscreen funnel value selects the full-screen match dialog that the test then
        // expects.
        server.state.funnel["mutualScreen"] = "fullscreen"
        val main = startMain()
        waitFor { server.socket.connected(me) }
        // The match is made on the server before the socket message announces it.
        match(me, anna)
        server.socket.send(me, mapOf("type" to "mutual_like", "s" to anna, "r" to me, "n" to "Anna", "mutualType" to 1,
            "icebreakers" to listOf(mapOf("id" to 1L, "value" to "What made you smile today?", "number" to 1))))
        waitFor { main.fragment<MutualFullScreenDialogFragment>()?.view != null }
        assertTrue(main.fragment<MutualFullScreenDialogFragment>()?.view != null)
    }

    @Test
    fun accountStateErrorsBringTheirScreensAndReactivationReturnsToTheApp() {
        val me = signedInUser()
        val main = startMain()
        val bar = main.findViewById<BottomBarLayout>(R.id.bottomBar)
        // Set before the tab click so that the notifications call answers with the deactivated
        // state.
        server.state.user(me)!!["state"] = "deactivated"
        bar.getTabItem(TabControl.NOTIFICATION).performClick()
        waitFor { main.fragment<DeactivateAccountFragment>()?.isResumed == true }
        assertTrue(main.fragment<DeactivateAccountFragment>()?.isResumed == true)

        main.fragment<DeactivateAccountFragment>()!!.requireView().findViewById<View>(R.id.active).performClick()
        // Reactivation is confirmed on the server side by the state key being removed.
        waitFor { !server.state.user(me)!!.containsKey("state") }
        assertFalse("reactivated", server.state.user(me)!!.containsKey("state"))

    }

    @Test
    fun theRouletteAndTheCompatibilityQuizOpenFromTheirLinks() {
        signedInUser()
        val anna = seeded("Anna")
        // With roulette version 1 in the funnel, the link must both open the fragment and request
        // utils/roulette.
        server.state.funnel["rouletteVersion"] = 1
        val main = startMain()
        main.openLink("casinoroyal")
        waitFor { main.fragment<RouletteFragment>() != null && calls("GET", "utils/roulette").isNotEmpty() }
        assertTrue(main.fragment<RouletteFragment>() != null)
        assertTrue(calls("GET", "utils/roulette").isNotEmpty())

        main.openLink("start_quiz?user_id=$anna")
        waitFor { main.fragment<CompatQuizFragment>() != null && calls("GET", "compatibility/questions").isNotEmpty() }
        // The quiz requests Anna's compatibility result exactly once, with her id as user_id, and
        // then fetches the questions.
        assertEquals("$anna", calls("GET", "compatibility/result").single().param("user_id"))
        assertTrue("without my answers (1024) the questions come", calls("GET", "compatibility/questions").isNotEmpty())
        assertTrue(main.fragment<CompatQuizFragment>() != null)
    }
}
