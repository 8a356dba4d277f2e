package com.welvonor.app.presentation.ui.fragments.finder.boost

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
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
import java.time.Duration

class BoostFragmentTest : ServerTest() {

    @Test
    fun `boosting without hearts opens promo 21 offering boosts, with hearts the profile is boosted and its result shows when it ends`() {
        val id = signedInUser("Sam", "male", 30)
        server.state.user(id)!!["hearts"] = 20

        val main = startApp(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/boost_profile?deepLinkType=UNKNOWN")))
        waitFor { server.state.requests.any { it.path == "shop/profileboost" && it.method == "GET" } && main.shows("20") }
        main.tap(R.id.boost)
        // The promo offers hearts as the boosts they pay for, ahead of the subscriptions.
        waitFor { main.shows("Get 2 boosts") }
        assertTrue(trail(main), main.shows("Get 2 boosts"))
        assertEquals(trail(main), "21", server.state.requests.lastOrNull { it.path == "shop/promo" }?.param("purchaseContext"))
        assertEquals(20, server.state.user(id)!!["hearts"])

        main.onBackPressed()
        server.state.user(id)!!["hearts"] = 80
        main.tap(R.id.boost)
        val boosted = main.getString(R.string.profile_is_boosted)
        waitFor { main.shows(boosted) }
        assertTrue(trail(main), main.shows(boosted))
        assertEquals(30, server.state.user(id)!!["hearts"])

        // Anna likes the boosted profile; the boost ends, its countdown runs out and the screen offers the result.
        server.like(seeded("Anna"), id)
        server.state.user(id)!!["boostTo"] = System.currentTimeMillis() / 1000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BOOST_SECONDS))
        waitFor { main.window.decorView.findViewById<View>(R.id.result)?.isShown == true }
        main.tap(R.id.result)
        waitFor { main.shows("x4.0 likes") }
        assertTrue(trail(main), main.shows("x4.0 likes") && main.shows("x4.0 views"))
    }
}
