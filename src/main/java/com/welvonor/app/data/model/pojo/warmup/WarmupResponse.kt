/*
 * Holds the server's warmup configuration: update flags, upload endpoints, login and registration
 * options, onboarding, request tracking and region. @SerializedName maps JSON keys such as
 * "supportId" and "notAllowedCountry" onto differently named properties. Some settings are stored
 * in private nullable fields and read through public properties that substitute a default when the
 * field is null. Nothing is checked after parsing, because validate accepts every instance.
 */
package com.welvonor.app.data.model.pojo.warmup

import com.google.gson.annotations.SerializedName
import com.welvonor.app.auth.domain.CountryEntity
import com.welvonor.app.auth.domain.OnBoardingConfig
import com.welvonor.app.data.model.pojo.BaseModel

data class WarmupResponse(
    val needUpdate: Boolean = false,
    val forceUpdate: Boolean = false,
    val datePattern: String? = null,
    val loginType: Int = 0,
    val stickersRevision: Int = 0,
    val websocketUrl: String? = null,
    val uploadPhotoPk: String? = null,
    val uploadPhotoUrl: String? = null,
    val uploadAudioPk: String? = null,
    val uploadAudioApp: String? = null,
    val uploadAudioUrl: String? = null,
    val regTypes: Array<String>? = null,
    @SerializedName(value = "nearbyEnabled")
    val isNearbyEnable: Boolean = false,
    val uploadPhotoApp: String? = null,
    val isGeoPermissionNeeded: Boolean = false,
    @SerializedName(value = "supportId")
    val supportBot: SupportBot = SupportBot(),
    val addFbOnSteps: Boolean = false,
    val permissionFlow: Int = 0,
    val noZipAfterLocation: Boolean = false,
    @SerializedName(value = "notAllowedCountry")
    val isNotAllowedCountry: Boolean = false,
    val fbScopes: List<String> = "public_profile,email,user_birthday,user_photos,user_gender,user_link".split(","),
    val oldBillingService: Boolean? = null,
    val gdprEnabled: Boolean? = false,
    val gdprType: Int? = null,
    @SerializedName("onboardingConfig")
    private var _onboardingConfig: OnBoardingConfig?,
    var showLookingForGenderOnReg: Boolean = false,
    var lookingForGenderType: Int? = LOOKING_FOR_TYPE_BASIC,
    var requestTrackerConfig: RequestTrackerConfig? = null,
    @SerializedName(value = "region")
    val region: String = REGION_DEFAULT,
    @SerializedName(value = "phoneCodeData")
    val phoneCodeData: CountryEntity,
    val needUpdateNative: Boolean = false,
    val deviceParamsTrack: ArrayList<String>
) : BaseModel() {
    // Falls back to a default config when the server sent none
    var onBoardingConfig
        get() = _onboardingConfig ?: OnBoardingConfig()
        set(value) {
            // Only assigning a value here makes it stick; while the field is null, each read of
            // onBoardingConfig builds a new default OnBoardingConfig, so changes made to that
            // returned object are not kept.
            _onboardingConfig = value
        }

    // The match is exact and case-sensitive: "china" gives true, while "China" or the default
    // "default" gives false.
    fun isChina() = region == REGION_CHINA

    // Always true, so a response missing fields is still accepted as valid.
    override fun validate() = true

    data class RequestTrackerConfig(
        val api: Config?,
        val media: Config?
    ) {
        /**
         * Each value falls back when the server omits it or sends null. For example,
         * {"enabled":true} reads as enabled true, packSize 10 and saveEvery 0.
         */
        data class Config(
            @SerializedName(value = "enabled")
            private var _enabled: Boolean? = null,
            @SerializedName(value = "packSize")
            private var _packSize: Int? = null,
            @SerializedName(value = "saveEvery")
            private var _saveEvery: Int? = null
        ) {
            var enabled: Boolean
                get() = _enabled ?: false
                set(value) {
                    _enabled = value
                }

            var packSize: Int
                get() = _packSize ?: 10
                set(value) {
                    _packSize = value
                }

            var saveEvery: Int
                get() = _saveEvery ?: 0
                set(value) {
                    _saveEvery = value
                }
        }
    }

    // The REGION values are what isChina compares against. The LOOKING_FOR_TYPE values are the
    // options for lookingForGenderType, which defaults to 0 (basic).
    companion object {
        const val LANDING_FLOW_TYPE_BASIC = 1
        const val REGION_CHINA = "china"
        const val REGION_DEFAULT = "default"

        const val LOOKING_FOR_TYPE_BASIC = 0
        const val LOOKING_FOR_TYPE_AUTOSELECT = 1
        const val LOOKING_FOR_TYPE_SPLIT_SCREEN = 2
    }
}
