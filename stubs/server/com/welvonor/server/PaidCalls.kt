/* Part of the server stand-in (see StandInServer.kt): the calls of onboarding questions, paywalls, purchases and paid features. */
package com.welvonor.server

import com.google.gson.JsonParser
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.Locale

/** The hearts a bought pack adds. */
const val HEARTS_PACK = 100

/** The stand-in's price list: subscriptions (the trial one first) and consumables, as the app's bundles read them. */
val SHOP_BUNDLES = listOf(
    mapOf("key" to "1week_trial_sub_9_99", "price" to 9.99, "trial" to true, "order" to 1, "type" to "subscription", "period" to "1 week"),
    mapOf("key" to "1month_sub_19_99", "price" to 19.99, "trial" to false, "order" to 2, "type" to "subscription", "period" to "1 month", "months" to 1),
    mapOf("key" to "3month_sub_39_99", "price" to 39.99, "trial" to false, "order" to 3, "type" to "subscription", "period" to "3 months", "months" to 3),
    mapOf("key" to "hearts_100", "price" to 4.99, "trial" to false, "order" to 4, "type" to "feature", "hearts" to HEARTS_PACK, "for" to "boost")
)

/** The feature whose limit a purchase context stands for, where consumables pay for it (boosts cost hearts). */
val LIMIT_FEATURES = mapOf(7 to "boost", 21 to "boost")

/** The features a subscription unlocks, with the user-map key of each one's counter. */
val PAID_FEATURES = listOf("boost" to "Boost", "unblur" to "Unblur likes", "rollback" to "Flashback", "chat_request" to "Chat requests")

/** What a boost costs in hearts and how long it lasts (seconds). */
const val BOOST_COST = 50
const val BOOST_SECONDS = 1800L

/** The reasons the cancellation survey offers; the last one asks for a text and leads to the discount. */
val CANCEL_REASONS = listOf("I met someone" to "😍", "Too expensive" to "💸", "Other" to "✍️")

internal fun StandInServer.paidCalls() {
    on("GET", "shop/promo") { call ->
        val context = call.int("purchaseContext")
        val subscribed = call.me["subscribeState"] == "subscribe"
        val feature = LIMIT_FEATURES[context]
        // Sales screens (12, 15) offer the subscriptions on a timer; every other context is a feature's limit.
        val sales = context == 12 || context == 15
        // A feature's limit offers what pays for that feature first, then the subscriptions.
        val bundles = SHOP_BUNDLES.filter { if (sales) it["type"] == "subscription" else !subscribed || it["type"] == "feature" }.sortedBy { feature != null && it["for"] != feature }
        val title = if (sales) "Subscription sale" else "Out of free tries"
        mapOf("type" to if (sales) "promoSales" else "featureLimits", "title" to title, "desc" to "Offer $context",
            "countdown" to if (sales) 900 else 0, "trackingKey" to "promo_$context",
            "bundles" to bundles.mapIndexed { i, it -> withBundlePrice(it) + ("order" to i + 1) + if (sales) saleForm(it) else mapOf("content" to bundleContent(it, title)) })
    }
    on("POST", "promo/show") { call -> state.tracked.add(mapOf("path" to "promo/show") + call.params); Unit }
    on("GET", "sympathy/count") { call ->
        val wanted = (call.me["lookingForGender"] as? List<*>)?.map(::genderName)
        mapOf("count" to state.users.values.count { it["id"] != call.userId && (wanted == null || it["gender"] in wanted) })
    }
    on("POST", "payments/huawei") { call -> payment(call) }
    on("GET", "user/features") { call ->
        val me = call.me
        val subscribed = me["subscribeState"] == "subscribe"
        mapOf("subscribeState" to me["subscribeState"], "vipTo" to me["vipTo"],
            "bundle" to mapOf("bundleKey" to "1month_sub_19_99", "periodPrice" to 19.99, "duration" to 30),
            "features" to PAID_FEATURES.mapIndexed { i, (key, title) ->
                mapOf("type" to 1, "key" to key, "title" to title, "description" to "$title every day",
                    "isLock" to (!subscribed && i > 0),
                    "counters" to mapOf("total" to 5, "current" to ((me["feature_$key"] as? Int) ?: 0),
                        "items" to listOf(mapOf("title" to "Used today", "value" to 5 - ((me["feature_$key"] as? Int) ?: 0)))))
            })
    }
    on("GET", "shop/profileboost") { call ->
        val me = call.me
        val boostTo = (me["boostTo"] as? Long) ?: 0L
        val start = boostTo - BOOST_SECONDS
        // The boost against the three days before it: what reached the owner's centre in each span, and who came during it.
        val events = state.events.filter { it["owner"] == call.userId }
        fun span(from: Long, to: Long) = events.filter { (it["ts"] as Number).toLong() in from..to }
        fun point(from: Long, to: Long, boost: Boolean) = span(from, to).let { got ->
            mapOf("date" to from, "shows" to got.size, "isBoost" to boost, "likes" to got.count { it["type"] == EVENT_LIKE })
        }
        mapOf("boostTo" to boostTo, "current" to ((me["hearts"] as? Int) ?: 0),
            "graph" to if (boostTo > 0) (3 downTo 1).map { point(start - it * 86_400, start - (it - 1) * 86_400 - 1, false) } + point(start, boostTo, true) else null,
            "users" to if (boostTo > 0) span(start, boostTo).map { centerItem(it, me) } else emptyList())
    }
    on("POST", "shop/profileboost") { call ->
        val me = call.me
        val hearts = (me["hearts"] as? Int) ?: 0
        if (hearts < BOOST_COST) throw ApiError(1017, "Not enough hearts")
        me["hearts"] = hearts - BOOST_COST
        me["boostTo"] = System.currentTimeMillis() / 1000 + BOOST_SECONDS
        Unit
    }
    on("GET", "utils/cancelquestions") {
        val price = "9.99"
        mapOf("data" to mapOf("header" to "Why are you leaving?", "subheader" to "Tell us what went wrong", "act" to "reason",
            "options" to CANCEL_REASONS.mapIndexed { i, (value, emoji) ->
                val input = i == CANCEL_REASONS.lastIndex
                mapOf("optId" to i + 1, "value" to value, "emoji" to emoji, "act" to if (input) "input" else "discount",
                    "trackOnClick" to mapOf("key" to "click_cancelReason", "data" to value),
                    "additional" to if (input) mapOf("header" to "What should we do better?", "subheader" to "",
                        "trackOnShow" to mapOf("key" to "pageview_cancelText"), "trackOnClickContinue" to mapOf("key" to "click_cancelText"),
                        "sku" to "")
                    else mapOf("header" to "Stay with 50% off", "subheader" to "Your next month for \$$price",
                        "trackOnShow" to mapOf("key" to "pageview_cancelDiscount"), "trackOnClickContinue" to mapOf("key" to "click_cancelDiscount"),
                        "price" to price, "sku" to "1month_sub_discount_9_99"))
            }))
    }
    on("POST", "utils/cancelquestions") { call ->
        state.settings.getOrPut(call.userId) { linkedMapOf() }.putAll(call.params.mapKeys { "cancel_${it.key}" })
        Unit
    }
}

/** A bundle with its price as the `bundlePrice` text the paywalls buy at. */
private fun withBundlePrice(bundle: Map<String, Any?>): Map<String, Any?> = bundle + ("bundlePrice" to "${bundle["price"]}")

/** The owner's paywall as the app reads it: each of its bundles with its `bundlePrice`. */
@Suppress("UNCHECKED_CAST")
internal fun kashaBundles(kasha: Any?): Any? = (kasha as? Map<String, Any?>)?.let {
    it + ("bundles" to (it["bundles"] as? List<Map<String, Any?>>)?.map(::withBundlePrice))
}

/** What a feature-limit promo shows of a bundle (the app's features-mix content): a hearts pack as the boosts it pays for. */
private fun bundleContent(bundle: Map<String, Any?>, title: String): Map<String, Any?> {
    val boosts = (bundle["hearts"] as? Int)?.div(BOOST_COST)
    return mapOf("viewType" to 16, "title" to if (boosts != null) "Get $boosts boosts" else title,
        "subTitle" to if (boosts != null) "${bundle["hearts"]} hearts, $BOOST_COST for each boost" else "Every feature unlocked",
        "buttonTitle" to "Buy for $${bundle["price"]}")
}

/**
 * What the sale screen shows of a bundle, in the forms its bundle views draw: a trial as its trial (11), the monthly
 * subscription at its price (1), a longer one as its saving against the monthly price over its months (4); its
 * button buys it at its price.
 */
private fun saleForm(bundle: Map<String, Any?>): Map<String, Any?> {
    val price = "$${bundle["price"]}"
    val months = bundle["months"] as? Int
    val full = (SHOP_BUNDLES.first { it["months"] == 1 }["price"] as Double) * (months ?: 0)
    val content = when {
        bundle["trial"] == true -> mapOf("viewType" to 11, "trialTitle" to bundle["period"], "trialDesc" to "Trial", "pricePeriod" to price)
        months == 1 -> mapOf("viewType" to 1, "subscriptionDuration" to bundle["period"], "pricePeriod" to price)
        months != null -> mapOf("viewType" to 4, "discountLabel" to "-${(100 - bundle["price"] as Double * 100 / full).toInt()}%",
            "discountRange" to bundle["period"], "priceOld" to "$%.2f".format(Locale.US, full), "pricePeriod" to price)
        else -> null
    }
    return mapOf("content" to content, "button" to mapOf("title" to "Buy for $price"))
}

/**
 * The onboarding questions' answers reach the server as each question's continue event (`click_<question key>_continue`
 * with the answer keys); it keeps them as the user's filters under the question's key.
 */
internal fun StandInServer.onboardingAnswer(call: Call) {
    val questions = ((state.funnel["regQuestion"] as? Map<*, *>)?.get("questions") as? List<*>).orEmpty().map { (it as? Map<*, *>)?.get("key") }
    val question = call.param("action")?.removeSurrounding("click_", "_continue")?.takeIf { it in questions } ?: return
    if (call.userId != 0L) state.filters.getOrPut(call.userId) { linkedMapOf() }[question] = call.param("data").orEmpty()
}

/** The store's signing key as this server knows it; only a test signs a purchase with it ([storeSign]). */
private val STORE_KEYS: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()

/** The store's signature of a purchase's data, for a test's own purchase. */
fun storeSign(data: String): String = Base64.getEncoder().encodeToString(
    Signature.getInstance("SHA1withRSA").run { initSign(STORE_KEYS.private); update(data.toByteArray()); sign() })

private fun storeSigned(data: String, signature: String?) = runCatching {
    Signature.getInstance("SHA1withRSA").run { initVerify(STORE_KEYS.public); update(data.toByteArray()); verify(Base64.getDecoder().decode(signature)) }
}.getOrDefault(false)

/**
 * A purchase sent by the app: granted only when the store signed it and its token is one a test's own call
 * allowed; then a subscription makes the owner VIP until the purchase's expiry (the first one the owner ever has
 * asks the app for its congratulation, `tutorial`), a consumable adds hearts.
 */
private fun StandInServer.payment(call: Call): Any {
    val info = call.require("purchase_info")
    val data = runCatching { JsonParser.parseString(info).asJsonObject }.getOrNull() ?: throw ApiError(1001, "Bad purchase data")
    val token = data.get("purchaseToken")?.asString
    if (token == null || token !in state.allowedPurchases || !storeSigned(info, call.param("purchase_signature"))) {
        throw ApiError(1030, "Purchase verification failed")
    }
    state.allowedPurchases -= token
    val subscription = data.get("kind")?.asInt == 2 || data.has("expirationDate")
    val first = subscription && call.me["subscribeState"] == "none"
    if (subscription) {
        call.me["vipTo"] = (data.get("expirationDate")?.asLong ?: (System.currentTimeMillis() + 30L * 86_400_000)) / 1000
        call.me["subscribeState"] = "subscribe"
    } else {
        call.me["hearts"] = ((call.me["hearts"] as? Int) ?: 0) + HEARTS_PACK
    }
    return mapOf("status" to "ok", "productId" to data.get("productId")?.asString, "tutorial" to first)
}
