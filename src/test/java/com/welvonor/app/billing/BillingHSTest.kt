package com.welvonor.app.billing

import android.app.Activity
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq
import com.huawei.hms.support.api.iap.json.Iap
import com.huawei.hms.support.api.iap.json.IapClient
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.deliverOnMainThread
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity
import com.welvonor.app.tap
import com.welvonor.app.trail
import com.welvonor.server.storeSign
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BillingHSTest : ServerTest() {

    private val sku = "1week_trial_sub_9_99"
    private val data = """{"productId":"$sku","purchaseToken":"token-1","kind":2}"""

    @After
    fun noPurchase() = IapClient.clearTestPurchase()

    /** The paywall of a signed-in owner; taps buy and answers the store's purchase page as the store would. */
    private fun buyOnPaywall(signature: String): Long {
        deliverOnMainThread()
        val id = signedInUser("Sam", "male", 30)
        server.state.user(id)!!["kasha"] = mapOf("type" to "filtersDoubleHorizontal", "sku" to sku, "price" to 9.99,
            "bundles" to listOf(mapOf("key" to "1month_sub_19_99", "price" to 19.99, "order" to 0),
                mapOf("key" to sku, "price" to 9.99, "trial" to true, "order" to 1)))
        val paywall = startApp(KashaStepsActivity::class.java)
        waitFor { paywall.window.decorView.findViewById<android.view.View>(R.id.action) != null }
        IapClient.setTestPurchase(2, sku, data, signature)
        paywall.tap(R.id.action)
        var page: android.content.Intent? = null
        waitFor { shadowOf(paywall).nextStartedActivityForResult?.also { page = it.intent } != null }
        // The store's page answers the activity that started it for its result, as Android delivers it.
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, android.content.Intent::class.java)
            .apply { isAccessible = true }.invoke(paywall, 4002, Activity.RESULT_OK, android.content.Intent()
                .putExtra(IapClient.EXTRA_RETURN_CODE, IapClient.ORDER_STATE_SUCCESS)
                .putExtra(IapClient.EXTRA_PURCHASE_DATA, data).putExtra(IapClient.EXTRA_SIGNATURE, signature))
        waitFor { server.state.requests.any { it.path == "payments/huawei" } }
        assertTrue(trail(paywall) + "; the store's page was $page ${page?.extras}", server.state.requests.any { it.path == "payments/huawei" })
        return id
    }

    @Test
    fun `a purchase the store signed is sent with its check, granted by the server and refreshes the owner`() {
        server.state.allowedPurchases += "token-1"
        val id = buyOnPaywall(storeSign(data))

        val sent = server.state.requests.last { it.path == "payments/huawei" }
        assertEquals(data, sent.param("purchase_info"))
        assertEquals(trail(), "false", sent.param("clientVerify")) // the app's own key is a placeholder, so its check fails
        waitFor { app.mDataBaseHelper.getOwnerUser()?.isVip == true }
        assertTrue(app.mDataBaseHelper.getOwnerUser()!!.isVip)
        assertEquals("subscribe", server.state.user(id)!!["subscribeState"])
        waitFor { server.state.requests.count { it.path == "user/me" } >= 2 }
    }

    @Test
    fun `a bought consumable left unconsumed is sent again at the start and consumed once the server grants it`() {
        val id = signedInUser("Sam", "male", 30)
        val hearts = """{"productId":"hearts_100","purchaseToken":"token-2","kind":0}"""
        server.state.allowedPurchases += "token-2"
        IapClient.setTestPurchase(0, "hearts_100", hearts, storeSign(hearts))
        fun owned() = Iap.getIapClient(app).getPurchases(GetPurchaseReq().apply { priceType = 0 }).result.itemList

        startApp(MainActivity::class.java)
        waitFor { owned().isEmpty() }
        assertEquals(trail(), hearts, server.state.requests.last { it.path == "payments/huawei" }.param("purchase_info"))
        assertEquals(100, server.state.user(id)!!["hearts"])
        assertTrue(owned().isEmpty())
    }

    @Test
    fun `a purchase with a bad signature or not allowed is refused and reported, not granted`() {
        server.state.allowedPurchases += "token-1"
        val id = buyOnPaywall(storeSign("""{"productId":"other"}"""))
        waitFor { server.state.tracked.any { it["action"] == "bought_error" } }
        assertTrue(trail(), server.state.tracked.any { it["action"] == "bought_error" })
        assertEquals(0L, server.state.user(id)!!["vipTo"])
        assertFalse(app.mDataBaseHelper.getOwnerUser()!!.isVip)
        assertTrue(server.state.allowedPurchases.contains("token-1"))
    }
}
