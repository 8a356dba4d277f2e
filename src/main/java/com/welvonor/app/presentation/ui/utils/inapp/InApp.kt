/*
 * Models in-app notification payloads as a sealed set of Gson-mapped data classes that read short
 * JSON keys and turn type codes or feature names into drawable and string resources. Assigning
 * jsonResponse on an instance stores the raw JSON and at once runs parseDeepLink. That step turns
 * the "deeplink" value into a local IN_APP link through LocalDeeplinkHelper and writes it into the
 * transient deeplink field of ActivityInApp, SystemFeedBackInApp or SystemInApp. UniversalInApp is
 * skipped there, because its typed InAppDeepLink builds its own Uri when asked.
 */
package com.welvonor.app.presentation.ui.utils.inapp

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.R
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.service.WebSocketService
import com.welvonor.app.data.util.LocalDeeplinkHelper
import org.json.JSONObject

sealed class InApp {

    data class ActivityInApp(
        @SerializedName("type") val type: String,
        @SerializedName("vibro") val vibro: Boolean,
        @SerializedName("n") val name: String,
        @SerializedName("m") var message: String? = null,
        @SerializedName("s") val senderId: Long,
        @SerializedName("p") var picture: String?,
        var blur: Boolean = false,
        var action: String? = null,
        @Expose(deserialize = false) @Transient var deeplink: String? = null
    ) : InApp()

    data class SystemFeedBackInApp(
        @SerializedName("type") val type: String,
        @SerializedName("vibro") val vibro: Boolean? = false,
        @SerializedName("n") var title: String? = null,
        @SerializedName("m") var subtitle: String? = null,
        @SerializedName("s") val senderId: Long,
        var icon: Int = 0,
        var action: String? = null,
        @Expose(deserialize = false) @Transient var deeplink: String? = null
    ) : InApp() {
        /**
         * A nonzero icon is matched against WebSocketService.SystemType ordinals, with INFO and
         * WARNING sharing the warning drawable. An unmatched nonzero icon gives 0 and does not
         * fall back to type.
         */
        val iconDrawable: Int get() {
            return when {
                icon != 0 -> {
                    when (icon) {
                        WebSocketService.SystemType.INFO.ordinal, WebSocketService.SystemType.WARNING.ordinal -> R.drawable.ic_inapp_warning
                        WebSocketService.SystemType.SUCCESS.ordinal -> R.drawable.ic_inapp_success
                        WebSocketService.SystemType.ERROR.ordinal -> R.drawable.ic_inapp_error
                        else -> 0
                    }
                }
                else -> {
                    // The type string is used only when icon is 0, and any unknown type yields 0.
                    when (type) {
                        "message_sent_success" -> R.drawable.ic_inapp_success
                        "message_sent_failed" -> R.drawable.ic_inapp_error
                        "spent_top_pick" -> R.drawable.ic_inapp_warning
                        "story_disapproved" -> R.drawable.ic_inapp_warning
                        "story_approved" -> R.drawable.ic_inapp_success
                        "story_upload_error" -> R.drawable.ic_inapp_error
                        "likes_limit" -> R.drawable.ic_inapp_warning
                        "compatibility_quiz_success" -> R.drawable.ic_inapp_success
                        "compatibility_quiz_can_quit" -> R.drawable.ic_inapp_success
                        else -> 0
                    }
                }
            }
        }
    }

    /**
     * Has the same key mapping as SystemFeedBackInApp, but icon has no default and no drawable is
     * derived from it here.
     */
    data class SystemInApp(
        @SerializedName("type") val type: String,
        @SerializedName("vibro") val vibro: Boolean,
        @SerializedName("n") var title: String? = null,
        @SerializedName("m") var subtitle: String? = null,
        @SerializedName("s") val senderId: Long,
        val icon: Int,
        var action: String? = null,
        @Expose(deserialize = false) @Transient var deeplink: String? = null
    ) : InApp()

    /**
     * The k, o and v keys give a feature name plus its count before and after a change.
     */
    data class FeaatureInApp(
        @SerializedName("k") val feature: String,
        @SerializedName("o") val startCount: Int,
        @SerializedName("v") val endCount: Int
    ) : InApp() {
        /**
         * A feature not listed here, such as "respin", falls back to the like drawable.
         */
        val icon get() = when (feature) {
            "unblur" -> R.drawable.ic_baraban_unblur
            "rollback" -> R.drawable.ic_baraban_rollback
            "chat_request" -> R.drawable.ic_message_features
            "puzzle_answers" -> R.drawable.ic_btn_dis_puzzle
            "boost" -> R.drawable.ic_baraban_boost
            "compatibility" -> R.drawable.ic_img_features_compatibility
            else -> R.drawable.ic_profile_like
        }

        /**
         * The sign of the change chooses the title. For example, o=5 and v=3 gives -2, which means
         * spent, while equal counts give 0 and count as earned.
         */
        val titleStringRes get() =
            if (endCount - startCount < 0)
                R.string.inapp_you_spent
            else
                R.string.inapp_you_earned

        /**
         * Null means there is no plural text for the feature, so callers must handle it.
         * "puzzle_answers" has an icon but no plural here.
         */
        val subtitlePluralRes: Int? get() = when (feature) {
            "chat_request" -> R.plurals.feature_earn_or_spent_chat_request
            "unblur" -> R.plurals.feature_earn_or_spent_unblur
            "rollback" -> R.plurals.feature_earn_or_spent_rollback
            "boost" -> R.plurals.feature_earn_or_spent_boost
            "respin" -> R.plurals.feature_earn_or_spent_respin
            "compatibility" -> R.plurals.feature_earn_or_spent_compatibility
            else -> null
        }

        /**
         * The magnitude of the change, so 5→3 and 3→5 both give 2, to pair with the spent or
         * earned title.
         */
        val featureCount get() =
            Math.abs(endCount - startCount)

    }

    /**
     * Here the deeplink key is deserialized into InAppDeepLink rather than being filled from
     * jsonResponse.
     */
    data class UniversalInApp(
        @SerializedName("type") val type: String,
        @SerializedName("r") val receiverId: Long?,
        @SerializedName("n") val title: String?,
        @SerializedName("m") val message: String?,
        @SerializedName("p") val picture: String?,
        @SerializedName("deeplink") val deepLink: InAppDeepLink?,
        @SerializedName("i") val icon: String?,
    ) : InApp() {

        data class InAppDeepLink(
            val key: String?,
            val data: Data?
        ) {

            /**
             * Gives null whenever asUri gives null.
             */
            fun asString(): String? {
                return asUri()?.toString()
            }

            /**
             * Checks in a fixed order: a null key gives null, a null data gives a plain link, and
             * then userId wins over storyId, which wins over promo. For example, data holding both
             * user_id and story_id yields a user link. If data has none of these, it gives a plain
             * link.
             */
            fun asUri(): Uri? {
                if (key == null) {
                    return null
                }

                if (data == null) {
                    return LocalDeeplinkHelper.createLocalLink(key, LocalDeeplinkHelper.DeepLinkType.IN_APP.toString())
                }

                if (data.userId != null) {
                    return LocalDeeplinkHelper.createLocalLinkWithUser(
                        key, data.userId,
                        LocalDeeplinkHelper.DeepLinkType.IN_APP.toString()
                    )
                }

                if (data.storyId != null) {
                    return LocalDeeplinkHelper.createLocalLinkWithStoryId(
                        key, data.storyId,
                        LocalDeeplinkHelper.DeepLinkType.IN_APP.toString()
                    )
                }

                if (data.promo != null) {
                    // The promo object is serialized back to JSON with a fresh Gson, and that text
                    // is embedded in the link.
                    val json = Gson().toJson(data.promo, PromoOffer::class.java)
                    return LocalDeeplinkHelper.createLocalLinkWithPromo(key, json,
                        LocalDeeplinkHelper.DeepLinkType.IN_APP.toString())
                }

                return LocalDeeplinkHelper.createLocalLink(key, LocalDeeplinkHelper.DeepLinkType.IN_APP.toString())
            }

            data class Data(
                @SerializedName("user_id") val userId: Long?,
                @SerializedName("story_id") val storyId: Long?,
                @SerializedName("promo") val promo: PromoOffer?
            )
        }

        /**
         * Maps the "i" string to a drawable, and a null or unknown value gives 0.
         */
        val inAppIconResId: Int get() {
            return when (icon) {
                ICON_TYPE_SUCCESS -> R.drawable.ic_inapp_success
                ICON_TYPE_ATTENTION -> R.drawable.ic_inapp_warning
                ICON_TYPE_FAIL -> R.drawable.ic_inapp_error
                ICON_TYPE_TIMER_UPSALE -> R.drawable.ic__timer_upsale_inapp
                else -> 0
            }
        }

        companion object {
            private const val ICON_TYPE_SUCCESS = "success"
            private const val ICON_TYPE_ATTENTION = "attention"
            private const val ICON_TYPE_FAIL = "fail"
            private const val ICON_TYPE_TIMER_UPSALE = "timer_upsale"
        }
    }

    // Turns the raw "deeplink" value of the response into a local in-app link
    private fun parseDeepLink() {
        // UniversalInApp has no deeplink field to fill, so nothing is parsed for it.
        if (this is UniversalInApp) return

        // Does nothing when there is no stored JSON or it lacks a "deeplink" key.
        this.jsonResponse?.let { json ->
            if (json.has("deeplink")) {
                val deeplink: Any = json.get("deeplink")
                // A string deeplink is kept as-is and not wrapped in a local link. Any other
                // value, such as JSONObject.NULL or an object without "key", gives null.
                var parseDeeplink: String? = if (deeplink is String) deeplink
                else if (deeplink is JSONObject && deeplink.has("key")) {
                    val deeplinkUri = deeplink.getString("key")
                    // A "data" entry that is missing or is not an object leads to a plain local
                    // link built from key alone.
                    if (deeplink.has("data") && deeplink.optJSONObject("data").let { it != null }) {
                        val objectData = deeplink.optJSONObject("data")
                        if (objectData.has("user_id")) {
                            // If user_id is present but not numeric, optLong gives -1. As in
                            // asUri, user_id is checked before story_id, but a promo entry is not
                            // handled in this path.
                            val userId = objectData.optLong("user_id", -1L)
                            LocalDeeplinkHelper.createLocalLinkWithUser(
                                deeplinkUri,
                                userId,
                                LocalDeeplinkHelper.DeepLinkType.IN_APP.toString()
                            ).toString()
                        } else if (objectData.has("story_id")) {
                            val storyId = objectData.optLong("story_id", -1L)
                            LocalDeeplinkHelper.createLocalLinkWithStoryId(
                                deeplinkUri,
                                storyId,
                                LocalDeeplinkHelper.DeepLinkType.IN_APP.toString()
                            ).toString()
                        } else {
                            LocalDeeplinkHelper.createLocalLink(
                                deeplinkUri,
                                LocalDeeplinkHelper.DeepLinkType.IN_APP.toString()
                            ).toString()
                        }
                    } else {
                        LocalDeeplinkHelper.createLocalLink(
                            deeplinkUri,
                            LocalDeeplinkHelper.DeepLinkType.IN_APP.toString()
                        ).toString()
                    }
                } else null

                // A null result leaves any earlier deeplink untouched, and FeaatureInApp has no
                // deeplink to set.
                parseDeeplink?.let { parseDeeplink ->
                    when (this) {
                        is ActivityInApp -> this.deeplink = parseDeeplink
                        is SystemFeedBackInApp -> this.deeplink = parseDeeplink
                        is SystemInApp -> this.deeplink = parseDeeplink
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Each assignment reparses, so setting a new JSON can overwrite deeplink, while setting null
     * changes nothing.
     */
    var jsonResponse: JSONObject? = null
        set(value) {
            field = value
            // Must run after the field is stored, because parseDeepLink reads jsonResponse.
            parseDeepLink()
        }
}
