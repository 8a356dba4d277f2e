/*
 * Exercises the reward roulette in two forms. The first test turns it on through a funnel flag and
 * runs it from app start. Its spin must land on the prize the server's ROULETTE table picks for
 * this user, a paid re-spin must fail unpaid without fetching a new wheel, and the claim must
 * record one roulette day and close the screen. The second test sets funnel version 2 and opens
 * the roulette by a link. There the claim credits the prize count to the user's feature and shows
 * the daily gifts before got-it closes only the fragment.
 */
package com.welvonor.app.presentation.ui.fragments.roulette

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.welvonor.app.MainExtrasTest
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment
import com.welvonor.server.ROULETTE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The daily roulette the funnel turns on shows at start; the spin lands on the server's prize, a re-spin is paid,
 * the claim reaches the server. The funnel's version 2, opened by its link, claims the prize to the user's features
 * and shows the days' gifts.
 */
class RouletteTest : MainExtrasTest() {

    @Test
    fun theRouletteSpinsToTheServersPrizeARespinIsPaidAndTheClaimIsSent() {
        val me = signedInUser()
        server.state.funnel["roulette"] = true
        val main = startMain()
        // The re-spin button showing is taken as the sign that the wheel has loaded, so the play
        // tap below acts on a ready wheel.
        waitFor { main.fragment<RouletteFragment>()?.view?.findViewById<View>(R.id.respinBtn)?.isShown == true }
        val roulette = main.fragment<RouletteFragment>()!!.requireView()

        roulette.findViewById<View>(R.id.play).performClick()
        // Gives the spin 5_000 of idle time to run its animation before the claim button is
        // awaited.
        idle(5_000)
        waitFor { roulette.findViewById<View>(R.id.claimBtn).isShown }
        // The expected prize is chosen by the user id modulo the table size. Kotlin's mod keeps
        // the index in 0 until size, so an id of 7 with 5 entries picks entry 2.
        val (_, count) = ROULETTE[me.mod(ROULETTE.size)]
        assertEquals("$count", roulette.findViewById<TextView>(R.id.titlePrize).text.toString())

        roulette.findViewById<View>(R.id.respinBtn).performClick()
        waitFor { server.state.tracked.any { it["action"] == "bought_error" } }
        assertTrue(server.state.tracked.any { it["action"] == "bought_error" })
        // Exactly one roulette GET, the initial load, may exist. A second one would mean the
        // unpaid re-spin fetched a new wheel.
        assertEquals("an unpaid re-spin loads no new wheel", 1, calls("GET", "utils/roulette").size)

        roulette.findViewById<View>(R.id.claimBtn).performClick()
        // The saved day and the fragment's removal are awaited together, so the two assertions
        // below see a settled state.
        waitFor { server.state.settings[me]?.get("rouletteDays") == "1" && main.fragment<RouletteFragment>() == null }
        assertEquals("1", server.state.settings[me]?.get("rouletteDays"))
        assertFalse("the claimed roulette closes", main.fragment<RouletteFragment>() != null)
    }

    @Test
    fun theRouletteLinkOpensVersionTwoWhoseClaimCreditsThePrize() {
        val me = signedInUser()
        server.state.funnel["rouletteVersion"] = 2
        // The app starts with a VIEW intent for the roulette link, so the main activity itself
        // must route it to the progressive roulette.
        val main = startApp(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/casinoroyal")))
        // The hidden progress bar is the loaded signal. The ?. chain yields null, not false, while
        // the fragment or its view is absent, so the wait keeps going until the bar really hides.
        waitFor { main.fragment<RouletteProgressiveFragment>()?.view?.findViewById<View>(R.id.progressBar)?.isShown == false }
        val roulette = main.fragment<RouletteProgressiveFragment>()!!

        roulette.btnSpin.performClick()
        idle(5_000)
        waitFor { roulette.btnClaim.isShown }
        // This is the same table lookup as in the first test, but the feature name is kept as
        // well, to check where the prize is credited.
        val (feature, count) = ROULETTE[me.mod(ROULETTE.size)]
        // Version 2 shows the count with an x in front, for example x3 for a count of 3.
        assertEquals("x$count", roulette.requireView().findViewById<TextView>(R.id.titlePrize).text.toString())

        roulette.btnClaim.performClick()
        // The user record must hold feature_<name> equal to the prize count, and the got-it button
        // must show, before the assertions run.
        waitFor { server.state.user(me)!!["feature_$feature"] == count && roulette.btnGotIt.isShown }
        assertEquals(count, server.state.user(me)!!["feature_$feature"])
        assertTrue("the days' gifts show", main.shows("Day 1"))
        roulette.btnGotIt.performClick()
        waitFor { main.fragment<RouletteProgressiveFragment>() == null }
        // isFinishing being false shows that got-it removed only the fragment.
        assertTrue("got it closes the roulette, not the app", main.fragment<RouletteProgressiveFragment>() == null && !main.isFinishing)
    }
}
