/*
 * Checks that a funnel-configured promo sale takes the paywall's place at start. The server's
 * offers and prices must show, and the show must be tracked with its key. A purchase attempt,
 * which billing leaves unpaid, must be tracked as an error, with no payment request and no change
 * to the user's VIP time.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial

import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.shows
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.tapFirst
import com.welvonor.app.trail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DynamicPromoTest : ServerTest() {

    @Test
    fun `the promo sale instead of the paywall shows the server's offer and buying answers unpaid`() {
        val id = signedInUser("Sam", "male", 30)
        server.state.funnel["promoSales"] = mapOf("type" to "promoSales", "title" to "Sale")

        val main = startApp(MainActivity::class.java)
        waitFor { main.shows("Subscription sale") }
        assertTrue(trail(main), main.shows("Subscription sale"))
        // each subscription's offer with its price: the trial, the monthly one, the longer one's saving on the monthly price
        assertTrue(trail(main), listOf("1 week", "$9.99", "1 month", "$19.99", "-33%", "$59.97", "$39.99").all { main.shows(it) })
        // The last promo request must carry purchase context 12, and the show must be tracked
        // under the matching key promo_12.
        assertEquals("12", server.state.requests.last { it.path == "shop/promo" }.param("purchaseContext"))
        assertTrue(server.state.tracked.any { it["path"] == "promo/show" && it["trackingKey"] == "promo_12" })

        main.tapFirst<PulsingContinueButton>()
        waitFor { server.state.tracked.any { it["action"] == "bought_error" } }
        assertTrue(trail(main), server.state.tracked.any { it["action"] == "bought_error" })
        // An unpaid purchase sends no payment call and leaves vipTo at 0, so the user gains no
        // subscription time.
        assertFalse(server.state.requests.any { it.path == "payments/huawei" })
        assertEquals(0L, server.state.user(id)!!["vipTo"])
    }
}
