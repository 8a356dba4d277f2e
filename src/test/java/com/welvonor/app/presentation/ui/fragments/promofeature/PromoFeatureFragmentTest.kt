/*
 * Starts the app for a signed-in user whose funnel announces a new feature, and checks that the
 * announcement and its section text show. It then follows the button's link back into the running
 * main screen. The link must land on the subscription sale, whose promo request carries the
 * expected purchase context.
 */
package com.welvonor.app.presentation.ui.fragments.promofeature

import android.content.Intent
import com.welvonor.app.ServerTest
import com.welvonor.app.nextStarted
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.shows
import com.welvonor.app.tap
import com.welvonor.app.trail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PromoFeatureFragmentTest : ServerTest() {

    @Test
    fun `the funnel's new feature shows and its action opens the deep link, here the trial promo with its offer`() {
        signedInUser("Sam", "male", 30)
        // The funnel entry is plain nested maps. The section text, the button label and the link
        // are exactly what the assertions below look for, so a change here must be matched there.
        server.state.funnel["promoFeature"] = mapOf("featureName" to "stories", "title" to "Stories are here",
            "descr" to "Show your day", "sections" to listOf(mapOf("title" to "Record", "text" to "Up to 15 seconds")),
            "button" to mapOf("label" to "Try it", "deepLink" to "hily://local/trial_promo?deepLinkType=PROMO_FEATURE"))

        val main = startApp(MainActivity::class.java)
        waitFor { main.shows("Stories are here") }
        assertTrue(main.shows("Up to 15 seconds"))
        main.tap("Try it")
        // The button's effect is read as the next started intent, and its data string must equal
        // the link from the funnel entry character for character.
        val link = nextStarted()!!
        assertEquals("hily://local/trial_promo?deepLinkType=PROMO_FEATURE", link.dataString)
        // The running main screen (single task) gets the link as its new intent, as Android hands it.
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(main, link)
        waitFor { main.shows("Subscription sale") }
        assertTrue(trail(main), main.shows("Subscription sale"))
        // Only the most recent shop/promo request is read. Its purchaseContext of 15 must
        // therefore come from the sale that the link opened.
        assertEquals("15", server.state.requests.last { it.path == "shop/promo" }.param("purchaseContext"))
    }
}
