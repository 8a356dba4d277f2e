/*
 * Holds onboarding settings read by Gson, with nullable backing fields behind properties that fill
 * in defaults, so callers never get a null screen or screen type. The female and male screens fall
 * back to the default screen, which falls back to a full-screen layout with every sign-in option
 * off. A flag and a delay decide whether to wait for AppsFlyer.
 */
package com.welvonor.app.auth.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnBoardingConfig(
    @SerializedName("default") private var _default: Screen? = null,
    @SerializedName("female") private var _female: Screen? = null,
    @SerializedName("male") private var _male: Screen? = null,
    var waitForAppsFlyer: Boolean = false,
    var waitForAppsFlyerDelay: Int? = null,
) {

    fun isNeedWaitForAppsFlyer(): Boolean {
        // Kotlin binds ?: tighter than > and && loosest, so this reads as flag && ((delay ?: 0) >
        // 0); a null or zero delay gives false even when the flag is set.
        return waitForAppsFlyer && waitForAppsFlyerDelay ?: 0 > 0
    }

    /**
     * While _default is null, each read builds a new Screen, so changes made to that returned
     * object are not kept.
     */
    var default
        get() = _default ?: Screen(ONBOARDING_TYPE_FULL_SCREEN, null, null, RegistrationType())
        set(value) {
            _default = value
        }

    /**
     * An unset female screen reads through default, so it follows later changes to default.
     */
    var female
        get() = _female ?: default
        set(value) {
            _female = value
        }

    var male
        get() = _male ?: default
        set(value) {
            _male = value
        }

    /**
     * Every option defaults to false, so a key missing from the JSON turns that sign-in method
     * off.
     */
    data class RegistrationType(
        @Expose @SerializedName("email") val email: Boolean = false,
        @Expose @SerializedName("facebook") val facebook: Boolean = false,
        @Expose @SerializedName("google") val google: Boolean = false,
        @Expose @SerializedName("snapchat") val snapchat: Boolean = false,
        @Expose @SerializedName("wechat") val wechat: Boolean = false,
        @Expose @SerializedName("phone") val phone: Boolean = false,
        @Expose @SerializedName("huaweiId") val huaweiId: Boolean = false,
    )

    data class Screen(
        @SerializedName("type") private var _type: String?,
        @SerializedName("videoUrl") var videoUrl: String?,
        @SerializedName("imageUrl") var imageUrl: String?,
        @SerializedName("registrationTypes") var registrationTypes: RegistrationType?
    ) {
        /**
         * A missing type in the JSON reads as full screen.
         */
        var type
            get() = _type ?: ONBOARDING_TYPE_FULL_SCREEN
            set(value) {
                _type = value
            }
    }

    companion object {
        const val ONBOARDING_TYPE_FULL_SCREEN = "fullScreen"
        const val ONBOARDING_TYPE_VERTICAL_SCROLL_IMAGE = "verticalScrollImage"
        const val ONBOARDING_TYPE_HILY_MAN = "hilyman"
    }

}
