/*
 * Checks the boost screen against a test server: the hearts a boost costs, the promo shown when
 * they run short, and the result screen after a boost ends. The first test changes the user's
 * hearts and boostTo directly in server state between taps and reads the charge back from it. The
 * second starts from a boost that has already ended and opens its result. It then recreates the
 * activity and checks that the restored result screen still responds.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.seeded
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.shows
import com.welvonor.app.tap
import com.welvonor.app.trail
import com.welvonor.server.BOOST_SECONDS
import com.welvonor.server.like
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.time.Duration

class BoostFragmentTest : ServerTest() {

    @Test
    fun `boosting without hearts opens promo 21 offering boosts, with hearts the profile is boosted and its result shows when it ends`() {
        val id = signedInUser("Sam", "male", 30)
        // Too few for a boost: with 80 hearts the count below falls to 30, a cost of 50, and 20 is
        // under that.
        server.state.user(id)!!["hearts"] = 20

        val main = startApp(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/boost_profile?deepLinkType=UNKNOWN")))
        // Both the shop GET and the shown count are awaited, so the tap below acts on loaded data.
        waitFor { server.state.requests.any { it.path == "shop/profileboost" && it.method == "GET" } && main.shows("20") }
        main.tap(R.id.boost)
        // The promo offers hearts as the boosts they pay for, ahead of the subscriptions.
        waitFor { main.shows("Get 2 boosts") }
        assertTrue(trail(main), main.shows("Get 2 boosts"))
        // lastOrNull gives null when no promo was requested, which fails the equality.
        assertEquals(trail(main), "21", server.state.requests.lastOrNull { it.path == "shop/promo" }?.param("purchaseContext"))
        assertEquals(20, server.state.user(id)!!["hearts"])

        main.onBackPressed()
        // Set on the server only; the next tap is expected to go through on this count.
        server.state.user(id)!!["hearts"] = 80
        main.tap(R.id.boost)
        val boosted = main.getString(R.string.profile_is_boosted)
        waitFor { main.shows(boosted) }
        assertTrue(trail(main), main.shows(boosted))
        assertEquals(30, server.state.user(id)!!["hearts"])

        // Anna likes the boosted profile; the boost ends, its countdown runs out and the screen offers the result.
        server.like(seeded("Anna"), id)
        // An end time of now, in seconds, marks the boost as over.
        server.state.user(id)!!["boostTo"] = System.currentTimeMillis() / 1000
        // Advances the main looper by the boost length so the on-screen countdown can reach zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BOOST_SECONDS))
        waitFor { main.window.decorView.findViewById<View>(R.id.result)?.isShown == true }
        main.tap(R.id.result)
        waitFor { main.shows("x4.0 likes") }
        assertTrue(trail(main), main.shows("x4.0 likes") && main.shows("x4.0 views"))
    }

    @Test
    fun `a boost nobody saw shows x1 ratios, and after the phone turns boost again leaves the result`() {
        val id = signedInUser("Sam", "male", 30)
        server.state.user(id)!!["boostTo"] = System.currentTimeMillis() / 1000 - 60 // a boost that ended a minute ago
        val main = startApp(MainActivity::class.java)
        waitFor { main.window.decorView.findViewById<View>(R.id.btnBoost)?.isShown == true }
        main.tap(R.id.btnBoost)
        // the boost screen has its data once it shows the hearts
        waitFor { main.window.decorView.findViewById<TextView>(R.id.countBoost)?.text?.toString() == "0" }
        main.tap(R.id.result)
        fun result(screen: MainActivity) = screen.supportFragmentManager.fragments.filterIsInstance<BoostResultFragment>().singleOrNull()
        // Gives an empty string while any step is null, which the wait below relies on.
        fun ratio(id: Int) = result(main)?.view?.findViewById<TextView>(id)?.text?.toString().orEmpty()
        waitFor { ratio(R.id.likesX).isNotEmpty() }
        assertEquals(trail(main), listOf("x1.0 views", "x1.0 likes"), listOf(ratio(R.id.viewsX), ratio(R.id.likesX)))

        // the phone turns: Android recreates the activity and its fragments from their saved state
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(main)) as ActivityController<*>
        val turned = controller.recreate().get() as MainActivity
        waitFor { result(turned)?.view != null }
        // Taps boost inside the restored result screen; the test expects this to close that
        // screen.
        result(turned)!!.requireView().findViewById<View>(R.id.boost).performClick()
        waitFor { result(turned) == null }
        assertTrue(trail(turned), result(turned) == null)
    }
}
