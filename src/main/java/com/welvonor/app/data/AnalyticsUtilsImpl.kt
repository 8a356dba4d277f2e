/*
 * Implements AnalyticsUtils by sending purchases and subscriptions to Fabric Answers as
 * PurchaseEvent records; the methods that take a User have empty bodies. Both money methods first
 * check that Fabric is initialized. They then build an event with a currency, a price, an item
 * type ("inapp" or "subs") and a success flag. trackSubscribe posts that work to the main thread,
 * while trackPurchase logs on the caller's thread.
 */
package com.welvonor.app.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.PurchaseEvent
import com.welvonor.app.data.model.pojo.user.User
import io.fabric.sdk.android.Fabric
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject

/**
 * Created through javax.inject constructor injection with an Android Context.
 */
class AnalyticsUtilsImpl @Inject
constructor(
    val context: Context
) : AnalyticsUtils {

    override fun trackRegistration(user: User) {}

    override fun trackCoreLT0(user: User) {}

    override fun trackFirstLikeLT0(user: User) {}

    override fun trackFirstMessageLT0(user: User) {}

    override fun trackFirstMutualLT0(user: User) {}

    override fun track10MessagesLT0(user: User) {}

    override fun trackReturnLT1(user: User) {}

    override fun trackShowRewardedVideoLT0(user: User) {}

    override fun trackPurchase(price: Double, currencyCode: String) {
        // Skips logging entirely until Fabric has been initialized.
        if (!Fabric.isInitialized()) return
        try {
            // BigDecimal.valueOf uses the Double's decimal string form, so a price of 4.99 becomes
            // exactly 4.99 and not its long binary expansion.
            Answers.getInstance().logPurchase(PurchaseEvent()
                .putCurrency(Currency.getInstance(currencyCode))
                .putItemPrice(BigDecimal.valueOf(price))
                .putItemType("inapp")
                .putSuccess(true))
        } catch (e: Exception) {
            // Currency.getInstance throws for a currency code it doesn't recognize; that exception
            // lands here and is reported to Crashlytics instead of reaching the caller.
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    override fun trackSubscribe(price: Double, currencyCode: String) {
        if (!Fabric.isInitialized()) return
        try {
            // The event is built only when the main looper runs this block, so price and currency
            // are read there, after this method has already returned.
            Handler(Looper.getMainLooper()).post {
                Answers.getInstance().logPurchase(PurchaseEvent()
                    .putCurrency(Currency.getInstance(currencyCode))
                    .putItemPrice(BigDecimal.valueOf(price))
                    .putItemType("subs")
                    .putSuccess(true))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }
}
