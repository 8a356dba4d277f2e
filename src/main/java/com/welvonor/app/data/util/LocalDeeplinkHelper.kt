/*
 * Builds and reads in-app deep links whose host is "local". The create functions assemble a URI
 * from an action path segment and query parameters such as user_id, story_id, promo and
 * deepLinkType. The getters pull those values back out of an Intent's data URI. Each create
 * function returns the action unchanged when it already holds the local scheme prefix (and, for
 * the variants, their parameter name), so an existing link is not wrapped twice. Getters fall back
 * to an empty string, -1, UNKNOWN or null when the Intent carries no data.
 */
package com.welvonor.app.data.util

import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.promo.PromoOffer
import java.io.StringReader

object LocalDeeplinkHelper {

    const val PAGE_VIEW = "local_deeplink"

    enum class DeepLinkType {
        CHAT_BOT,
        FCM,
        IN_APP,
        PROMO_FEATURE,
        UNKNOWN;

        companion object {
            /**
             * Matches the exact, case-sensitive constant name, so lowercase or any other text maps
             * to UNKNOWN.
             */
            fun fromString(deepLinkType: String): DeepLinkType {
                return when (deepLinkType) {
                    CHAT_BOT.toString() -> CHAT_BOT
                    FCM.toString() -> FCM
                    IN_APP.toString() -> IN_APP
                    PROMO_FEATURE.toString() -> PROMO_FEATURE
                    else -> UNKNOWN
                }
            }
        }
    }

    fun isIntentExist(intent: Intent): Boolean {
        return intent.data?.host == "local"
    }

    fun getPath(intent: Intent): String {
        return try {
            // Returns the first path segment, for example "chat" for local/chat?deepLinkType=FCM,
            // and an empty string when there is no data or no segment.
            intent.data?.pathSegments?.getOrNull(0) ?: ""
        } catch (e: NullPointerException) {
            ""
        }
    }

    fun getUserId(intent: Intent): Long {
        intent.data?.toString()?.let {
            val userId = getQueryString(it, "user_id")
            // A missing or empty user_id yields -1, while "user_id=42" yields 42.
            return if (userId.isEmpty()) -1 else userId.toLong()
        }
        return -1
    }

    fun getPromo(intent: Intent): PromoOffer? {
        return runCatching {
            intent.data?.toString()?.let {
                // Takes the raw text between "promo=" and "&deepLinkType" rather than a decoded
                // query parameter, because createLocalLinkWithPromo inserts the JSON as-is just
                // before deepLinkType.
                val raw = it.substringAfter("promo=").substringBefore("&deepLinkType")
                if (raw.isEmpty()) return null
                val trimmed = raw.trim()
                // Lenient reading lets Gson accept loosely formed JSON. Any parse error is caught
                // by runCatching, logged, and turned into null.
                return Gson().fromJson(JsonReader(StringReader(trimmed)).also { it.isLenient = true }, PromoOffer::class.java)
            }
            null
        }.onFailure {
            AnalyticsLogger.logException(it)
        }.getOrNull()
    }

    fun getDeepLinkType(intent: Intent): DeepLinkType {
        intent.data?.toString()?.let {
            val deepLinkType = getQueryString(it, "deepLinkType")
            return if (deepLinkType.isEmpty()) DeepLinkType.UNKNOWN else {
                DeepLinkType.fromString(deepLinkType)
            }
        }
        return DeepLinkType.UNKNOWN
    }

    fun isDeepLinkFormat(deepLinkString: String?): Boolean {
        // A null string counts as not a deep link.
        return deepLinkString?.contains("hily://local") ?: false
    }

    private fun getQueryString(url: String?, tag: String?): String {
        if (tag == null) return ""
        // The whole URL is parsed again on each call, and a missing parameter gives an empty
        // string.
        return (Uri.parse(url)?.getQueryParameter(tag)) ?: ""
    }

    fun createLocalLink(action: String, deepLinkType: String): Uri {
        return if (action.contains("hily://local", true)) {
            Uri.parse(action)
        } else {
            Uri.parse("hily://local/$action?deepLinkType=$deepLinkType")
        }
    }

    fun createLocalLinkWithUser(action: String, userId: Long, deepLinkType: String): Uri {
        return if (action.contains("hily://local", true) && action.contains("user_id", true)) {
            Uri.parse(action)
        } else {
            // For action "profile", userId 7 and type "FCM", this yields the local link
            // profile?user_id=7&deepLinkType=FCM.
            Uri.parse("hily://local/$action?user_id=$userId&deepLinkType=$deepLinkType")
        }
    }

    fun createLocalLinkWithStoryId(action: String, storyId: Long, deepLinkType: String): Uri {
        return if (action.contains("hily://local", true) && action.contains("story_id", true)) {
            Uri.parse(action)
        } else {
            Uri.parse("hily://local/$action?story_id=$storyId&deepLinkType=$deepLinkType")
        }
    }

    fun createLocalLinkWithPromo(action: String, promoJson: String, deepLinkType: String): Uri {
        return if (action.contains("hily://local", true) && action.contains("promo", true)) {
            Uri.parse(action)
        } else {
            // promoJson goes in unencoded, which is why getPromo reads it back by text position.
            Uri.parse("hily://local/$action?promo=$promoJson&deepLinkType=$deepLinkType")
        }
    }
}
