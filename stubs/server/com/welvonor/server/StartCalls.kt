/*
 * Part of the server stand-in (see StandInServer.kt): the calls of the start: warmup, the owner, the funnel,
 * counters, new user data, filters, location, GDPR, the token refresh, logout and the tracking calls.
 */
package com.welvonor.server

/** The error a user's `state` answers on every signed-in call but reactivation and logout. */
val ACCOUNT_STATES = mapOf("photoVerification" to 1010, "banned" to 1011, "removed" to 1012, "deactivated" to 1013)

val TRACKING_CALLS = listOf("android/app", "android/device", "android/install", "android/update",
    "android/google_play/referrer", "android/push", "android/push/promo", "android/push/token", "android/push/enabled",
    "android/gaid", "android/branch", "android/appsflyer", "android/ad/click", "android/ad/show",
    "android/networkperformance")

internal fun StandInServer.startCalls() {
    on("GET", "android/warmup", auth = false) {
        linkedMapOf<String, Any?>(
            "websocketUrl" to state.base, "uploadPhotoUrl" to "${state.base}/", "uploadPhotoPk" to "pk",
            "uploadPhotoApp" to "app", "uploadAudioUrl" to "${state.base}/", "uploadAudioPk" to "pk",
            "uploadAudioApp" to "app", "stickersRevision" to 1, "loginType" to 1, "gdprEnabled" to true, "gdprType" to 1,
            "regTypes" to listOf("email", "phone"), "deviceParamsTrack" to emptyList<String>(),
            "phoneCodeData" to mapOf("countryCode" to "DE", "countryName" to "Germany", "codeE164" to "49",
                "phoneCodes" to listOf("49")),
            "supportId" to supportIds(),
            "onboardingConfig" to mapOf("default" to mapOf("type" to "fullScreen",
                "imageUrl" to "${state.base}/media/4a2a7a/landing.png", "registrationTypes" to mapOf("email" to true,
                    "phone" to true, "facebook" to true, "snapchat" to true, "wechat" to true, "huaweiId" to true)))
        ) + state.warmup
    }
    on("GET", "user/me") { call -> mapOf("user" to owner(call)) }
    on("POST", "user/me") { call ->
        val account = state.account(call.userId)!!
        if (account.password != call.param("old_password") && call.param("old_password") != null) throw ApiError(1003, "Wrong password")
        (call.param("password") ?: call.param("pwd"))?.let { account.password = it }
    }
    on("GET", "funnel/settings") {
        linkedMapOf<String, Any?>("popupTrial" to null, "hearts" to true, "roulette" to false, "rouletteVersion" to 1, "realFinder" to true,
            "finderType" to 1, "currency" to "USD", "currencySymbol" to "$") + state.funnel
    }
    on("GET", "user/counters") { call ->
        val unreadMessages = state.messages.count { it["to"] == call.userId && it["read"] != true }
        val unreadEvents = state.events.count { it["owner"] == call.userId && it["read"] != true }
        mapOf("notifications" to unreadEvents, "finder" to 0, "messages" to unreadMessages, "me" to 0)
    }
    on("POST", "user") { call ->
        val user = call.me
        call.params.forEach { (key, value) -> userField(user, key, value) }
    }
    on("POST", "sympathy/filters") { call ->
        state.filters.getOrPut(call.userId) { linkedMapOf() }.putAll(call.params)
        call.param("looking_for_gender")?.let {
            userField(call.me, "looking_for_gender", it)
            // the looking-for filter answers the looking-for prompt: it is asked no more
            call.me.computeIfPresent("prompt") { _, p -> (p as Map<*, *>) - "lookingForGender" }
        }
    }
    on("POST", "user/geo/coord") { call ->
        call.me["lat"] = call.param("lat")
        call.me["lon"] = call.param("lon")
        // the address comes bracketed, `[]` when the device found none; its city is the part before the country, less the post code,
        // or the part before that where it is only a region's two-letter code (`Mountain View, CA 94043, USA`)
        call.param("addr")?.removeSurrounding("[", "]")?.takeIf { it.isNotEmpty() }?.let { call.me["geoCity"] = if (',' !in it) it else
            it.split(',').dropLast(1).map { p -> p.split(' ').filter { w -> w.isNotEmpty() && w.none(Char::isDigit) }.joinToString(" ") }
                .let { parts -> parts.getOrNull(parts.size - 2)?.takeIf { parts.last().matches(Regex("[A-Z]{2}")) } ?: parts.last() } }
    }
    on("GET", "privacy/gdpr") { call -> mapOf("agreements" to (state.settings[call.userId]?.get("gdpr")?.split(',')
        ?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList<Int>())) }
    on("POST", "privacy/gdpr") { call ->
        state.settings.getOrPut(call.userId) { linkedMapOf() }.put("gdpr", call.require("agreements").trim('[', ']'))
        Unit
    }
    on("POST", "refresh", auth = false) { call ->
        val userId = state.refreshTokens.remove(call.param("refresh_token")) ?: throw ApiError(1002, "Refresh token is not valid")
        state.signIn(userId)
    }
    on("POST", "logout") { call ->
        state.accessTokens.values.removeAll { it == call.userId }
        state.refreshTokens.values.removeAll { it == call.userId }
        Unit
    }
    TRACKING_CALLS.forEach { path ->
        on("POST", path, auth = false) { call -> state.tracked += mapOf("path" to path) + call.params; onboardingAnswer(call) }
    }
    on("GET", "ping", auth = false) { emptyMap<String, Any>() }
}

/** The owner as `user/me` sends them. */
internal fun StandInServer.owner(call: Call): Map<String, Any?> = state.view(call.userId, call.userId).also {
    it["visitors"] = mapOf("show" to true, "count" to state.events.count { e -> e["owner"] == call.userId && e["type"] == 3 })
    it.putIfAbsent("prompt", prompt(state, call.userId))
    quizProgress(call.userId)?.let { progress -> it["compatibility"] = progress }
    it.computeIfPresent("kasha") { _, kasha -> kashaBundles(kasha) }
}

/** Stores a profile field the app sends under its form name, in the key the app's `User` reads. */
internal fun userField(user: MutableMap<String, Any?>, key: String, value: String) {
    when (key) {
        "birth_date" -> {
            user["birthDate"] = value
            value.take(4).toIntOrNull()?.let { user["age"] = 2026 - it }
        }
        "gender" -> user["gender"] = genderName(value)
        "looking_for_gender" -> user["lookingForGender"] = value.split(',').mapNotNull { it.trim().toIntOrNull() }
        else -> user[key] = value
    }
}

/** A gender as the app sends it (`1`, `2`, `3`), in the word the stand-in stores. */
internal fun genderName(value: Any?) = when ("$value") { "1" -> "male"; "2" -> "female"; "3" -> "non-binary"; else -> "$value" }
