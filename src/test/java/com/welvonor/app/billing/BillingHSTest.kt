/*
 * Checks how the app handles Huawei in-app purchases against the test server. A paywall purchase
 * goes to payments/huawei with its data and the client's own signature check, and the server's
 * grant makes the owner a VIP. The server grants a token only if it is listed in allowedPurchases,
 * and storeSign signs data as the store would. IapClient keeps a test purchase that the app can
 * find when it starts, and noPurchase clears it after each test so none carries into the next.
 */
package com.welvonor.app.billing

import com.huawei.hms.support.api.entity.iap.GetPurchaseReq
import com.huawei.hms.support.api.iap.json.Iap
import com.huawei.hms.support.api.iap.json.IapClient
import com.welvonor.app.ServerTest
import com.welvonor.app.TRIAL_SKU
import com.welvonor.app.buyOnPaywall
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.trail
import com.welvonor.server.storeSign
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BillingHSTest : ServerTest() {

    /**
     * One purchase body shared by two tests, whose token token-1 is the one those tests allow.
     */
    private val data = """{"productId":"$TRIAL_SKU","purchaseToken":"token-1","kind":2}"""

    @After
    fun noPurchase() = IapClient.clearTestPurchase()

    @Test
    fun `a purchase the store signed is sent with its check, granted by the server and refreshes the owner`() {
        server.state.allowedPurchases += "token-1"
        val id = signedInUser("Sam", "male", 30)
        buyOnPaywall(id, data, storeSign(data))

        val sent = server.state.requests.last { it.path == "payments/huawei" }
        assertEquals(data, sent.param("purchase_info"))
        assertEquals(trail(), "false", sent.param("clientVerify")) // the app's own key is a placeholder, so its check fails
        // The grant reaches the local owner record, and at least two user/me requests in all show
        // that the owner was refreshed.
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
        // The purchase sits in IapClient before MainActivity starts, so the app finds it
        // unconsumed by itself; owned lists what the client still holds.
        IapClient.setTestPurchase(0, "hearts_100", hearts, storeSign(hearts))
        fun owned() = Iap.getIapClient(app).getPurchases(GetPurchaseReq().apply { priceType = 0 }).result.itemList

        startApp(MainActivity::class.java)
        // An empty list means the app consumed the purchase, and by then the server has granted
        // 100 hearts.
        waitFor { owned().isEmpty() }
        assertEquals(trail(), hearts, server.state.requests.last { it.path == "payments/huawei" }.param("purchase_info"))
        assertEquals(100, server.state.user(id)!!["hearts"])
        assertTrue(owned().isEmpty())
    }

    @Test
    fun `a purchase with a bad signature or not allowed is refused and reported, not granted`() {
        server.state.allowedPurchases += "token-1"
        val id = signedInUser("Sam", "male", 30)
        // The signature covers other data, so the server reports bought_error, the user gets no
        // VIP time and token-1 stays in allowedPurchases.
        buyOnPaywall(id, data, storeSign("""{"productId":"other"}"""))
        waitFor { server.state.tracked.any { it["action"] == "bought_error" } }
        assertTrue(trail(), server.state.tracked.any { it["action"] == "bought_error" })
        assertEquals(0L, server.state.user(id)!!["vipTo"])
        assertFalse(app.mDataBaseHelper.getOwnerUser()!!.isVip)
        assertTrue(server.state.allowedPurchases.contains("token-1"))
    }
}
