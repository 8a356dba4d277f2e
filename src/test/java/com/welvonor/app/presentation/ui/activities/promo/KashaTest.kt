/*
 * Covers the paywall screens that a kasha entry in the user's server record selects, and the promo
 * sale that can replace them. A helper builds that entry with a type, a trial product and three
 * priced bundles. Each test sets the entry and starts the screen or reaches it through the splash.
 * The tests check the prices shown, that failed purchases leave the user unpaid and on the screen,
 * that closing opens main with the redirect link, and which screen the splash picks for each type,
 * for a VIP owner and when a promo sale is set.
 */
package com.welvonor.app.presentation.ui.activities.promo

import android.content.Intent
import android.widget.ImageButton
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.nextStarted
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.shows
import com.welvonor.app.tap
import com.welvonor.app.tapFirst
import com.welvonor.app.trail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class KashaTest : ServerTest() {

    /**
     * The top-level sku matches the middle bundle, the three-day trial; the bundles' bottom labels
     * are the texts the tests wait for.
     */
    private fun kasha(type: String) = mapOf("type" to type, "skippable" to true, "sku" to "1week_trial_sub_9_99", "price" to 9.99,
        "bundles" to listOf(
            mapOf("key" to "1month_sub_19_99", "price" to 19.99, "title" to "1 month@$19.99", "bottomLabel" to "$19.99", "order" to 0),
            mapOf("key" to "1week_trial_sub_9_99", "price" to 9.99, "trial" to true, "trialDuration" to 3,
                "bottomLabel" to "then $9.99 a week", "order" to 1),
            mapOf("key" to "3month_sub_39_99", "price" to 39.99, "title" to "3 months@$39.99", "bottomLabel" to "$39.99", "order" to 2)))

    @Test
    fun `the trial paywall shows its offer, buying answers unpaid and close opens main with the redirect`() {
        val id = signedInUser("Sam", "male", 30)
        server.state.user(id)!!["kasha"] = kasha("filtersDoubleHorizontal")
        // The redirect key finder becomes the local finder link that main is opened with after
        // close.
        server.state.funnel["kashaRedirect"] = mapOf("key" to "finder")

        val paywall = startApp(KashaStepsActivity::class.java)
        waitFor { paywall.shows("then $9.99 a week") }
        assertTrue(trail(paywall), paywall.shows("$39.99"))

        // The purchase never completes, so only bought_error is tracked, no payments request goes
        // out and vipTo stays 0.
        paywall.tap(R.id.action)
        waitFor { server.state.tracked.any { it["action"] == "bought_error" } }
        assertTrue(server.state.tracked.any { it["action"] == "bought_error" })
        assertFalse(server.state.requests.any { it.path == "payments/huawei" })
        assertEquals(0L, server.state.user(id)!!["vipTo"])
        assertFalse(paywall.isFinishing)

        paywall.tap(R.id.close)
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The redirect key is carried in the link, with deepLinkType UNKNOWN appended as a query
        // parameter.
        assertEquals("hily://local/finder?deepLinkType=UNKNOWN", main.dataString)
        assertTrue(paywall.isFinishing)

        // The timer kind shows its bundles with their prices; the blur kind's buy answers unpaid too, and it stays.
        server.state.user(id)!!["kasha"] = kasha("timer")
        // The flow screen is built from whatever intent the splash starts for the timer type,
        // rather than being started directly.
        val flow = Robolectric.buildActivity(KashaFlowActivity::class.java, afterSplash()).setup().get()
        waitFor { flow.shows("waiting for you") && flow.shows("$39.99") }
        assertTrue(trail(flow), flow.shows("waiting for you") && flow.shows("$19.99") && flow.shows("$39.99"))
        // The tapped text is the bundle title 3 months@$39.99 with its @ shown as a line break.
        flow.tap("3 months\n$39.99")
        flow.tapFirst<PulsingContinueButton>() // buys the chosen bundle at its price: unpaid, the screen stays and says so
        waitFor { flow.shows("Oops!") }
        assertTrue(trail(flow), flow.shows("Oops!") && !flow.isFinishing)
        flow.tap("OK")
        flow.tapFirst<ImageButton>() // its close cross
        nextStarted()!!.let {
            assertEquals(MainActivity::class.java.name, it.component?.className)
            assertEquals("hily://local/finder?deepLinkType=UNKNOWN", it.dataString)
        }
        // The blur paywall is reached the same way; its continue button tries the purchase, which
        // fails and is tracked as bought_trialBlurs_failed.
        server.state.user(id)!!["kasha"] = kasha("trialBlurs")
        val blur = Robolectric.buildActivity(KashaBlurActivity::class.java, afterSplash()).setup().get()
        blur.tap(R.id.btnContinue)
        waitFor { server.state.tracked.any { it["action"] == "bought_trialBlurs_failed" } }
        assertTrue(trail(blur), server.state.tracked.any { it["action"] == "bought_trialBlurs_failed" })
        assertFalse(blur.isFinishing)
        assertEquals(0L, server.state.user(id)!!["vipTo"])
    }

    @Test
    fun `a bundle titled in one word shows its title on the paywall`() {
        val id = signedInUser("Sam", "male", 30)
        // Adding a bundles pair to the map replaces the helper's three bundles with these two.
        server.state.user(id)!!["kasha"] = kasha("filtersHorizontal") + ("bundles" to listOf(
            mapOf("key" to "1month_sub_19_99", "price" to 19.99, "title" to "Monthly", "bottomLabel" to "$19.99", "order" to 0),
            mapOf("key" to "1week_trial_sub_9_99", "price" to 9.99, "trial" to true, "trialDuration" to 3,
                "bottomLabel" to "then $9.99 a week", "order" to 1)))

        val paywall = startApp(KashaStepsActivity::class.java)
        waitFor { paywall.shows("Monthly") }
        assertTrue(trail(paywall), paywall.shows("Monthly") && paywall.shows("$19.99"))
    }

    /** The screen the splash opens next for the owner's server state. */
    private fun afterSplash(): Intent {
        // The splash is given a launcher intent and the intent it starts next is returned; on
        // failure the message lists every server path requested so far.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java)).setup()
        return nextStarted() ?: throw AssertionError("the splash opened nothing after ${server.state.requests.map { it.path }}")
    }

    /**
     * The simple class name of the target, or null when the intent has no component.
     */
    private fun Intent.screen() = component?.className?.substringAfterLast('.')

    @Test
    fun `the server state picks the paywall, the promo instead of it, or main`() {
        val id = signedInUser("Sam", "male", 30)
        val user = server.state.user(id)!!
        // Each pair is a kasha type and the screen the splash must open for it; filtersLong and an
        // unknown type both lead to main.
        for ((type, screen) in listOf("timer" to "KashaFlowActivity", "trialBlurs" to "KashaBlurActivity",
                "filtersUpsaleBubbles" to "KashaStepsActivity", "filtersLong" to "MainActivity", "unknownKind" to "MainActivity")) {
            user["kasha"] = kasha(type)
            assertEquals(type, screen, afterSplash().screen())
        }
        // A VIP owner skips every paywall.
        user["vipTo"] = System.currentTimeMillis() / 1000 + 86_400
        user["kasha"] = kasha("timer")
        assertEquals("MainActivity", afterSplash().screen())
        // Resetting vipTo to 0 ends VIP for the promo checks below.
        user["vipTo"] = 0L

        // A promo sale replaces the paywall, but not a filters paywall whose trial step was never seen.
        server.state.funnel["promoSales"] = mapOf("type" to "sales", "title" to "Sale")
        user["kasha"] = kasha("filtersDoubleHorizontal")
        val paywall = afterSplash()
        assertEquals("KashaStepsActivity", paywall.screen())
        // Setting up the steps paywall once is what lets the next splash run choose the promo link
        // instead.
        Robolectric.buildActivity(KashaStepsActivity::class.java, paywall).setup()
        afterSplash().let {
            assertEquals("MainActivity", it.screen())
            assertEquals("hily://local/promo_sales?deepLinkType=UNKNOWN", it.dataString)
        }
        // With the promo set, both a timer paywall and a missing kasha entry give way to the promo
        // link.
        user["kasha"] = kasha("timer")
        assertEquals("hily://local/promo_sales?deepLinkType=UNKNOWN", afterSplash().dataString)
        user.remove("kasha")
        assertEquals("hily://local/promo_sales?deepLinkType=UNKNOWN", afterSplash().dataString)
    }
}
