/*
 * Checks the screen shown after a first subscription. One test buys the trial product on the
 * paywall with a signed purchase the server allows, then builds the screen from the intent that
 * followed. The other builds the screen directly and recreates it. Both find the boost row by its
 * text, tap its chevron and wait for the boost's benefit text. After each test the in-app purchase
 * client's test purchase is cleared, so it does not carry over into the next test.
 */
package com.welvonor.app.presentation.ui.activities.congratulation

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.huawei.hms.support.api.iap.json.IapClient
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.TRIAL_SKU
import com.welvonor.app.buyOnPaywall
import com.welvonor.app.nextStarted
import com.welvonor.app.shows
import com.welvonor.app.trail
import com.welvonor.app.tree
import com.welvonor.server.storeSign
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class CongratulationActivityTest : ServerTest() {

    @After
    fun noPurchase() = IapClient.clearTestPurchase()

    @Test
    fun `a first subscription opens the congratulation, which lists the unlocked features and shows a feature's details`() {
        // The purchase data is signed with storeSign, and its token is put on the server's allowed
        // list before buying.
        val data = """{"productId":"$TRIAL_SKU","purchaseToken":"token-1","kind":2}"""
        server.state.allowedPurchases += "token-1"
        buyOnPaywall(signedInUser("Sam", "male", 30), data, storeSign(data))
        val next = nextStarted()
        // trail() supplies the failure message when the next screen is not the congratulation.
        assertEquals(trail(), CongratulationActivity::class.java.name, next?.component?.className)
        val screen = Robolectric.buildActivity(CongratulationActivity::class.java, next).setup().get()
        val boost = app.getString(R.string.congratulation_profile_boost_x_1)
        waitFor { screen.shows(boost) }
        assertTrue(screen.shows(app.getString(R.string.congratulation_chat_request)))

        // The row is the parent of the boost text, and its chevron is looked up inside that row.
        val row = screen.window.decorView.tree().filterIsInstance<TextView>().first { it.text.toString() == boost }.parent as View
        row.findViewById<View>(R.id.ivChevron).performClick()
        waitFor { screen.shows(app.getString(R.string.congratulation_boost_benefit1)) }
        assertTrue(screen.shows(app.getString(R.string.congratulation_boost_benefit1)))
        // Opening the details is tracked under the screen's TRACK_EVENT_OPEN_DETAILS action.
        assertTrue(server.state.tracked.any { it["action"] == CongratulationActivity.TRACK_EVENT_OPEN_DETAILS })
    }

    @Test
    fun `after a rotation the congratulation still opens a feature's details, and back then leaves it`() {
        signedInUser("Sam", "male", 30)
        val controller = Robolectric.buildActivity(CongratulationActivity::class.java, Intent(app, CongratulationActivity::class.java)).setup()
        val boost = app.getString(R.string.congratulation_profile_boost_x_1)
        waitFor { controller.get().shows(boost) }
        // recreate rebuilds the activity from its saved state, as a rotation does; the list must
        // show again before the tap.
        val screen = controller.recreate().get()
        waitFor { screen.shows(boost) }

        val row = screen.window.decorView.tree().filterIsInstance<TextView>().first { it.text.toString() == boost }.parent as View
        row.findViewById<View>(R.id.ivChevron).performClick()
        waitFor { screen.shows(app.getString(R.string.congratulation_boost_benefit1)) }
        assertTrue(screen.shows(app.getString(R.string.congratulation_boost_benefit1)))
        // Two backs are needed: the first closes the details, and the second leaves the screen.
        screen.onBackPressed()
        screen.onBackPressed()
        assertTrue("back from the details, then back from the list, leaves", screen.isFinishing)
    }
}
