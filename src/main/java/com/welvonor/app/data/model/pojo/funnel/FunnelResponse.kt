/*
 * Models a configuration response that Gson builds from JSON, with nested types for the trial
 * popup, stories, age range, promo features, boosts and registration questions. Many keys live in
 * nullable private backing fields named by @SerializedName, and each public property reads its
 * backing field and substitutes a fixed default when it is null, so those properties never return
 * null. Writing a property stores into the same backing field. Nested types that implement
 * Parcelable use a hand-written field order, and each Parcel constructor must read fields back in
 * exactly the order writeToParcel wrote them. getModelFallback parses an embedded JSON string into
 * a minimal instance.
 */
package com.welvonor.app.data.model.pojo.funnel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.promo.PromoOffer
import java.io.Serializable

data class FunnelResponse(
    val popupTrial: PopupTrial,
    val hearts: Boolean,
    val roulette: Boolean,
    val showBoostPromo: Boolean = false,
    val storiesConfig: StoriesConfig?,
    @Expose @SerializedName("ads") private var _ads: Ads? = null,
    @Expose @SerializedName("currency") private var _currency: String?,
    @Expose @SerializedName("currencySymbol") private var _currencySymbol: String?,
    val chatRequestTypeUpdate: Boolean = false,
    val ageRangeConf: AgeRangeConfig?,
    val inappNotifications: String = "",
    val smallMutual: Boolean = false,
    var noTutorFinder: Boolean = false,
    @Expose @SerializedName("boostConfig") private var _boostConfig: BoostConfig? = null,
    @SerializedName("coordPromptSkippable") var isCoordPromptSkippable: Boolean = false,
    var useIceList: Boolean = false,
    val isTopPicks: Boolean = false,
    val storiesFilterEnabled: Boolean = false,
    @Expose @SerializedName("mutualScreen") private var _mutualScreen: String? = null,
    @SerializedName("promoSales") var promoSales: PromoOffer?,
    val regQuestion: RegQuestions?,
    val pulseMixLimits: Boolean = false,
    val useNewColorsInFinder: Boolean = false,
    @Expose @SerializedName("boostPlace") private var _boostPlace: String? = null,
    @Expose @SerializedName("editProfileFlow") var _editProfileFlow: Boolean? = false,
    @Expose @SerializedName("completeProfileFlow") private var _completeProfileFlow: Boolean? = false,
    @SerializedName("showGdprConsent") private var _showGdprConsent: Boolean? = false,
    @Expose @SerializedName("isHotStories") private var _isHotStories: Boolean? = false,
    @Expose @SerializedName("ideaTabs") val ideaTabs: ArrayList<IdeaTabs>? = null,
    @SerializedName("onStartMutuals") private var _onStartMutuals: Boolean? = false,
    @SerializedName("inAppVibration") var inAppVibration: Boolean? = false,
    var realFinder: Boolean = true,
    var storiesReactionButtonSplit: Int? = 0,
    @SerializedName("dynamicPromo") private var _dynamicPromo: Boolean? = null,
    @SerializedName("disableAdsMixlimit") private var _disableAdsMixlimit: Boolean? = false,
    @SerializedName("bitmojiOnMutual") private var _bitmojiOnMutual: Boolean? = null,
    @SerializedName("bitmojiInThread") private var _bitmojiInThread: Boolean? = null,
    @SerializedName("skippableRate") var _skippableRate: Boolean? = null,
    var kashaRedirect: KashaRedirect? = null,
    val promoFeature: PromoFeature?,
    @SerializedName("centerMatchesSeparation") var _centerMatchesSeparation: Boolean? = null,
    @SerializedName("centerManualReadEvents") var _centerManualReadEvents: Boolean? = null,
    @SerializedName("holiday") var _isHoliday: Boolean? = null,

    @SerializedName("finderType") private val finderType: Int? = FINDER_TYPE_BASIC,
    var rouletteVersion: Int? = null,
    var limitedLikes: LimitedLikes? = null
) : BaseModel() {

    // While no value is stored, each read returns a fresh empty Ads, so changes made to that
    // returned object are lost; assign it through the setter to keep them.
    var ads: Ads
        get() = _ads ?: Ads()
        set(value) {
            _ads = value
        }

    // The code and the symbol fall back independently, so a response that sends only the currency
    // code still reports "$" as its symbol.
    var currency: String
        get() = _currency ?: DEFAULT_CURRENCY_CODE
        set(value) {
            _currency = value
        }

    var currencySymbol: String
        get() = _currencySymbol ?: DEFAULT_CURRENCY_SYMBOL
        set(value) {
            _currencySymbol = value
        }

    // Returns the single shared BoostConfig.FALLBACK for every response lacking the key, so
    // changing its properties changes what all those responses see.
    var boostConfig: BoostConfig
        get() = _boostConfig ?: BoostConfig.FALLBACK
        set(value) {
            _boostConfig = value
        }

    // Defaults to "icebreaker", and boostPlace below defaults to "finder"; the getters return any
    // stored string as-is without checking it.
    var mutualScreen: String
        get() = _mutualScreen ?: "icebreaker"
        set(value) {
            _mutualScreen = value
        }

    var boostPlace: String
        get() = _boostPlace ?: "finder"
        set(value) {
            _boostPlace = value
        }

    // _editProfileFlow is public, so other code can write null to it directly; this getter then
    // reports false.
    var editProfileFlow: Boolean
        get() = _editProfileFlow ?: false
        set(value) {
            _editProfileFlow = value
        }

    var completeProfileFlow: Boolean
        get() = _completeProfileFlow ?: false
        set(value) {
            _completeProfileFlow = value
        }

    var showGdprConsent: Boolean
        get() = _showGdprConsent ?: false
        set(value) {
            _showGdprConsent = value
        }

    var isHotStories: Boolean
        get() = _isHotStories ?: false
        set(value) {
            _isHotStories = value
        }

    var onStartMutuals: Boolean
        get() = _onStartMutuals ?: false
        set(value) {
            _onStartMutuals = value
        }

    var dynamicPromo: Boolean
        get() = _dynamicPromo ?: false
        set(value) {
            _dynamicPromo = value
        }

    var bitmojiOnMutual: Boolean
        get() = _bitmojiOnMutual ?: false
        set(value) {
            _bitmojiOnMutual = value
        }

    var bitmojiInThread: Boolean
        get() = _bitmojiInThread ?: false
        set(value) {
            _bitmojiInThread = value
        }

    var disableAdsMixlimit: Boolean
        get() = _disableAdsMixlimit ?: false
        set(value) {
            _disableAdsMixlimit = value
        }

    // Like _editProfileFlow, _skippableRate is public and nullable, so a direct null write reads
    // back here as false.
    var skippableRate: Boolean
        get() = _skippableRate ?: false
        set(value) {
            _skippableRate = value
        }

    // Unlike the other Boolean flags in this class, a missing or null value reads as true.
    var centerMatchesSeparation: Boolean
        get() = _centerMatchesSeparation ?: true
        set(value) {
            _centerMatchesSeparation = value
        }

    var centerManualReadEvents: Boolean
        get() = _centerManualReadEvents ?: false
        set(value) {
            _centerManualReadEvents = value
        }

    var isHoliday: Boolean
        get() = _isHoliday ?: false
        set(value) {
            _isHoliday = value
        }

    // Accepts every instance: no field is checked, so a response missing popupTrial still passes.
    override fun validate(): Boolean {
        return true
    }

    // Reads the raw finderType: 2 gives true, while 1, null or any other number gives false.
    fun isVerticalFinder(): Boolean {
        return finderType != null && finderType == FINDER_TYPE_VERTICAL
    }

    // Serializable rather than Parcelable, so Trial, Sub and Bundles must stay Serializable as
    // well. Java serialization fails at runtime unless every Bundle held in the lists can be
    // serialized.
    data class PopupTrial(
        val type: String,
        val trial: Trial,
        val sub: Sub,
        val buttonsType: String,
        val viewType: Int = 0,
        val bundles: Bundles?,
        val lockedFeaturesOnTrial: ArrayList<String>?,
        val screenStyle: String?,
        @SerializedName("spinnerType") private var _spinnerType: Int? = null
    ) : Serializable {

        /**
         * Reads 0 when the key is missing or null.
         */
        var spinnerType: Int
            get() = _spinnerType ?: 0
            set(value) {
                _spinnerType = value
            }

        data class Trial(
            val bundleKey: String,
            val periodPrice: Double,
            val trialDuration: Int
        ) : Serializable

        data class Sub(
            val bundleKey: String,
            val periodPrice: Double,
            val title: String,
            val label: String
        ) : Serializable

        data class Bundles(
            @Expose
            @SerializedName("trial")
            private var _trial: ArrayList<Bundle>? = null,
            @Expose
            @SerializedName("sub")
            private var _sub: ArrayList<Bundle>? = null,
            @Expose
            @SerializedName("upsale")
            private var _upsale: ArrayList<Bundle>? = null
        ) : Serializable {

            /**
             * Each getter in Bundles returns a new empty list while the field is null, so adding
             * to that list without assigning it back leaves the stored list null.
             */
            var trial: ArrayList<Bundle>
                get() = _trial ?: ArrayList()
                set(value) {
                    _trial = value
                }

            var sub: ArrayList<Bundle>
                get() = _sub ?: ArrayList()
                set(value) {
                    _sub = value
                }

            var upsale: ArrayList<Bundle>
                get() = _upsale ?: ArrayList()
                set(value) {
                    _upsale = value
                }
        }

        /**
         * Values that type, viewType, screenStyle and lockedFeaturesOnTrial entries can be
         * compared against; nothing in this class checks incoming values against them.
         */
        companion object {
            const val TYPE_TRIAL = "trial"
            const val TYPE_INSTANT = "instant"
            const val TYPE_LIMIT_MIX = "mixLimit"
            const val TYPE_MIX_LIMIT_UPSALE = "mixLimitUpsale"

            const val VIEW_TYPE_0 = 0
            const val VIEW_TYPE_1 = 1
            const val VIEW_TYPE_2 = 2
            const val VIEW_TYPE_FOR_FEATURE = 3

            const val STYLE_WHITE = "styleWhite"
            const val STYLE_DEFAULT = "styleDefault"

            const val LOCKED_FEATURE_CHAT_REQUEST = "chat_request"
            const val LOCKED_FEATURE_UNLIMITED_LIKES = "unlimited_likes"
            const val LOCKED_FEATURE_MESSAGE_PRIORITY = "msg_priority"
            const val LOCKED_FEATURE_EXT_FILTERS = "ext_filters"
            const val LOCKED_FEATURE_BOOST = "boost"
        }
    }

    // duration and preset default to 0 and an empty string. minDuration and minSize keep null in
    // their backing fields, so the Parcel format can record whether a value was present.
    data class StoriesConfig(
        var duration: Long = 0,
        val enable: Boolean = false,
        var preset: String = "",
        @SerializedName("minDuration") private var _minDuration: Long? = null,
        @SerializedName("minSize") private var _minSize: Long? = null,
    ) : Parcelable {

        /**
         * Reads fields in the order writeToParcel writes them: duration, enable as 1 or 0, preset,
         * then a presence flag before each optional long. preset uses !! because writeToParcel
         * writes it from a non-null String.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readLong() else null
        )


        /**
         * Falls back to DEFAULT_MIN_SIZE_KB (1000), and minDuration falls back to
         * DEFAULT_MIN_DURATION_MILLIS (2000).
         */
        var minSize: Long
            get() = _minSize ?: DEFAULT_MIN_SIZE_KB
            set(value) {
                _minSize = value
            }

        var minDuration: Long
            get() = _minDuration ?: DEFAULT_MIN_DURATION_MILLIS
            set(value) {
                _minDuration = value
            }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(duration)
            dest.writeInt(if (enable) 1 else 0)
            dest.writeString(preset)
            // Example: with _minDuration null and _minSize 500, the tail written is 0, 1, 500.
            // Reading it back gives null and 500, and minDuration then reports 2000.
            _minDuration?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
            _minSize?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StoriesConfig> {
            override fun createFromParcel(parcel: Parcel): StoriesConfig {
                return StoriesConfig(parcel)
            }

            override fun newArray(size: Int): Array<StoriesConfig?> {
                return arrayOfNulls(size)
            }

            const val DEFAULT_MIN_SIZE_KB = 1000L
            const val DEFAULT_MIN_DURATION_MILLIS = 2000L
        }
    }

    // The defaults 18, 80 and 15 apply only when the class is built from Kotlin with arguments
    // omitted. A backing field can still be null after JSON parsing or unparcelling, and the
    // getters then return the same constants.
    data class AgeRangeConfig(
        @Expose @SerializedName("min") private var _min: Float? = DEFAULT_START_MIN_AGE,
        @Expose @SerializedName("max") private var _max: Float? = DEFAULT_START_MAX_AGE,
        @Expose @SerializedName("fork") private var _fork: Float? = DEFAULT_AGE_GAP
    ) : Parcelable {

        var min: Float
            get() = _min ?: DEFAULT_START_MIN_AGE
            set(value) {
                _min = value
            }

        var max: Float
            get() = _max ?: DEFAULT_START_MAX_AGE
            set(value) {
                _max = value
            }

        var fork: Float
            get() = _fork ?: DEFAULT_AGE_GAP
            set(value) {
                _fork = value
            }

        /**
         * Passes null explicitly for absent values rather than relying on the parameter defaults,
         * so a null field stays null after a round trip instead of being filled.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readFloat() else null,
            if (parcel.readInt() != 0) parcel.readFloat() else null,
            if (parcel.readInt() != 0) parcel.readFloat() else null
        )

        /**
         * Each float is preceded by a 1 or 0 flag. For example, min 21, max null and fork 10 write
         * 1, 21.0, 0, 1, 10.0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            _min?.let {
                dest.writeInt(1)
                dest.writeFloat(it)
            } ?: dest.writeInt(0)
            _max?.let {
                dest.writeInt(1)
                dest.writeFloat(it)
            } ?: dest.writeInt(0)
            _fork?.let {
                dest.writeInt(1)
                dest.writeFloat(it)
            } ?: dest.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AgeRangeConfig> {
            override fun createFromParcel(parcel: Parcel): AgeRangeConfig {
                return AgeRangeConfig(parcel)
            }

            override fun newArray(size: Int): Array<AgeRangeConfig?> {
                return arrayOfNulls(size)
            }

            const val DEFAULT_START_MIN_AGE = 18f
            const val DEFAULT_START_MAX_AGE = 80f
            const val DEFAULT_AGE_GAP = 15f
        }
    }

    // Holds one constant whose value is "custom"; nothing in this class converts
    // inappNotifications to this enum.
    enum class ActionInappNotifications(val value: String) {
        CUSTOM("custom")
    }

    companion object {
        /**
         * Minimal JSON that sets only popupTrial and hearts. The literal 8.9900000000000002 parses
         * to the Double 8.99.
         */
        const val FALLBACK = """{"popupTrial":{"type":"trial","trial":{"bundleKey":"trial_1month_14_99_7days","periodPrice":14.99,"trialDuration":7},"sub":{"bundleKey":"sub_3_months_8_99","periodPrice":8.9900000000000002,"title":"3 months","label":"Save 40%"},"buttonsType":"swipe"},"hearts":false}"""

        fun getModelFallback(): FunnelResponse {
            // Uses a default Gson instance, so @Expose is ignored here. Fields whose keys are
            // absent from FALLBACK, such as storiesConfig and the backing fields, are left unset,
            // so defaults must be read through the getters.
            return Gson().fromJson(FALLBACK, FunnelResponse::class.java)
        }

        const val DEFAULT_CURRENCY_CODE = "USD"
        const val DEFAULT_CURRENCY_SYMBOL = "$"
        /**
         * Private, so code outside this class can test the finder layout only through
         * isVerticalFinder.
         */
        private const val FINDER_TYPE_BASIC = 1
        private const val FINDER_TYPE_VERTICAL = 2

        /**
         * Candidate values for rouletteVersion, which itself defaults to null.
         */
        const val ROULETTE_VERSION_OLD = 1
        const val ROULETTE_VERSION_NEW = 2
    }

    // Reward counts start at 0. An instance with both counts at 0 is what the ads getter returns
    // when nothing was stored.
    data class Ads(
        var rewardsChatRequest: Int = 0,
        var rewardsUnblur: Int = 0
    )

    // A plain class rather than a data class, so two tabs with the same title and order are not
    // equal and use identity hash codes.
    class IdeaTabs(val title: String = "", val order: String = "")

    data class KashaRedirect(var key: String? = null, var data: String? = null)

    data class PromoFeature(
        val featureName: String?,
        val descr: String?,
        val title: String?,
        val icon: String?,
        val sections: ArrayList<Section>?,
        val button: Button?
    ) : Parcelable {

        /**
         * Mirrors writeToParcel. It reads four nullable strings, then a flag and, when the flag is
         * 1, a count followed by that many Sections, then a flag and an optional Button.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                arrayListOf<Section>().apply {
                    repeat(parcel.readInt()) {
                        add(Section.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            if (parcel.readInt() != 0) Button.CREATOR.createFromParcel(parcel) else null,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(featureName)
            parcel.writeString(descr)
            parcel.writeString(title)
            parcel.writeString(icon)
            // Example: two sections and no button write 1, 2, the first section's title and text,
            // the second section's title and text, then 0.
            sections?.let {
                parcel.writeInt(1)
                parcel.writeInt(sections.size)
                it.forEach { section ->
                    section.writeToParcel(parcel, 0)
                }
            } ?: parcel.writeInt(0)
            button?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PromoFeature> {
            override fun createFromParcel(parcel: Parcel): PromoFeature {
                return PromoFeature(parcel)
            }

            override fun newArray(size: Int): Array<PromoFeature?> {
                return arrayOfNulls(size)
            }
        }

        data class Section(
            val title: String?,
            val text: String?
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Both strings are written in declaration order; writeString accepts null, so no
             * presence flag is needed. Button below uses the same scheme.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(text)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Section> {
                override fun createFromParcel(parcel: Parcel): Section {
                    return Section(parcel)
                }

                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Button(
            val label: String?,
            val deepLink: String?
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(deepLink)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Button> {
                override fun createFromParcel(parcel: Parcel): Button {
                    return Button(parcel)
                }

                override fun newArray(size: Int): Array<Button?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class LimitedLikes(
        var limited: Boolean,
        var currentCount: Int,
        var maxCount: Int,
        var endTs: Long
    )

    data class BoostConfig(
        val type: Int = BOOST_TYPE_BASIC,
        @SerializedName("interactiveViewType") private var _interactiveViewType: String? = null,
        val title: String?,
        val default: Int = 0,
        @Expose @SerializedName("interactiveBoosts") private var _interactiveBoosts: ArrayList<InteractiveBoost>?,
        @Expose @SerializedName("bundle") val subscriptionBundle: Bundle?
    ) {

        /**
         * A null field yields a new empty list on each read, so an element added to that list is
         * not stored.
         */
        var interactiveBoosts: ArrayList<InteractiveBoost>
            get() = _interactiveBoosts ?: ArrayList()
            set(value) {
                _interactiveBoosts = value
            }

        var interactiveViewType: String
            get() = _interactiveViewType ?: INTERACTIVE_BOOST_VIEW_TYPE_BASIC
            set(value) {
                _interactiveViewType = value
            }

        data class InteractiveBoost(
            val id: Long,
            val label: String,
            val subTitle: String,
            val bundle: Bundle
        )

        companion object {
            const val BOOST_TYPE_BASIC = 1
            const val BOOST_TYPE_INTERACTIVE = 2
            const val BOOST_TYPE_SUBSCRIPTION = 3
            const val INTERACTIVE_BOOST_VIEW_TYPE_BASIC = "basic"
            const val INTERACTIVE_BOOST_VIEW_TYPE_MIX = "mix"
            const val INTERACTIVE_BOOST_VIEW_TYPE_HINT = "hint"

            /**
             * Built with an empty list and the basic view type already stored, so its getters
             * return stored values rather than fallbacks. This one instance is shared by every
             * response that lacks a boost config.
             */
            val FALLBACK: BoostConfig = BoostConfig(type = BOOST_TYPE_BASIC, _interactiveViewType = INTERACTIVE_BOOST_VIEW_TYPE_BASIC, title = null, default = 0, _interactiveBoosts = ArrayList(), subscriptionBundle = null)
        }
    }

    // The implicit no-argument constructor lets Gson run these initializers and then overwrite
    // fields from JSON keys, including val and private-set fields. The initial values therefore
    // act as defaults for absent keys.
    class RegQuestions {
        val startScreen = StartScreen()
        val questions = ArrayList<Question>()
        val answers = ArrayList<Answer>()
        var finalScreen: FinalScreen? = null
            private set
        /**
         * Starts as STYLE_FILTER_HORIZONTAL (0) and has a public setter, unlike finalScreen.
         */
        var flowStyle = STYLE_FILTER_HORIZONTAL

        class StartScreen : Serializable {
            /**
             * id -1, the empty strings and "Continue" remain when the JSON omits those keys;
             * visible stays false unless it is sent.
             */
            val id = -1
            val key = "filtersOnStart"
            val title = ""
            val subTitle = ""
            val buttonText = "Continue"
            var image: String? = null
                private set
            var nextQuestionId: Int? = null
                private set
            var visible: Boolean = false
                private set
        }

        class Question : Serializable {
            val id = -1
            val key = ""
            val title = ""
            val answerIds = ArrayList<Int>()

            var multiSelect: Boolean = false
                private set
            var multiNextQuestionId: Int? = null
                private set
            val buttonText = "Continue"
        }


        class Answer : Serializable {
            val id = -1
            val key = ""
            val title = ""

            var image: String? = null
                private set
            var video: String? = null
                private set
            var nextQuestionId: Int? = null
                private set

            /**
             * Equality uses only id, so answers with the same id count as duplicates in sets or
             * distinct() even when their other fields differ. An Answer whose id was never sent
             * shares -1 with every other such Answer.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as Answer
                if (id != other.id) return false
                return true
            }

            /**
             * Returns id itself, consistent with equals comparing only id.
             */
            override fun hashCode(): Int {
                return id
            }

            /**
             * Prefers image: with both set it returns image, with only video set it returns video,
             * and with neither set it returns null.
             */
            fun getMediaUrl(): String? = when {
                image != null && video != null -> image
                video != null -> video
                image != null -> image
                else -> null
            }
        }

        class FinalScreen : Serializable {
            val key = "filtersOnStart_final"
            val title = ""
            var delay: Long = 0
                private set
            /**
             * Starts at LOADER_STYLE_ROBOT (0). The constants below skip the value 3.
             */
            var loaderStyle: Int = LOADER_STYLE_ROBOT

            companion object {
                const val LOADER_STYLE_ROBOT = 0
                const val LOADER_STYLE_GOLDBERG = 1
                const val LOADER_STYLE_USERS_GRID = 2
                const val LOADER_STYLE_HEARTS = 4
                const val LOADER_STYLE_PULSAR = 5
            }
        }

        companion object {
            const val STYLE_FILTER_HORIZONTAL = 0
            const val STYLE_FILTER_VERTICAL = 1
        }
    }
}
