/*
 * Holds one promotional offer as read from JSON through Gson's serialized names, passed between
 * Android components as a Parcelable, and based on DBFlow's BaseModel. Nullable private backing
 * fields keep the raw parsed values, and the public properties in the body turn missing values
 * into defaults when read: an empty list, false, or an empty string. The timer type is worked out
 * from the countdown rather than from what was stored. Equality, hashing and the string form all
 * work on the raw backing fields, so a null and its read-time default count as different.
 */
package com.welvonor.app.data.model.promo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.matchexpire.MatchExpireDTO
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.util.ThemeColor
import com.raizlabs.android.dbflow.structure.BaseModel
import kotlinx.android.parcel.Parcelize

/**
 * The trailing fields have no serialized name, so Gson maps them by their property names. The
 * default of _promoTimerType is the same literal as PROMO_TIMER_LAST_CHANCE.
 */
@Parcelize
data class PromoOffer(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("bundles")
        private var _bundles: ArrayList<PurchaseBundle>? = null,
        @SerializedName("slides")
        private var _slides: ArrayList<Int>? = null,
        @SerializedName("rewarded")
        private var _isRewarded: Boolean? = null,
        @SerializedName("countdown")
        private var _countdownTimer: Int = 0,
        @SerializedName("title")
        private var _title: String? = null,
        @SerializedName("desc")
        var desc: String? = null,
        @SerializedName("matchExpireTime")
        val matchExpireTime: MatchExpireDTO? = null,
        @SerializedName("user")
        var user: User? = null,

        val badge: Badge? = null,
        val trackingKey: String? = null,
        var imageUrl: String? = null,
        var bgColor: ThemeColor? = null,
        var titleColor: ThemeColor? = null,
        var descriptionColor: ThemeColor? = null,
        val infoFeatures: ArrayList<InfoFeature>? = null,
        private var _promoTimerType: String = "LastChance"
) : BaseModel(), Parcelable {

    /**
     * When _bundles is null, each read returns a new empty list that is not stored. Adding to that
     * result changes nothing, so assign a list through the setter instead.
     */
    var bundles: ArrayList<PurchaseBundle>
        get() = _bundles ?: ArrayList()
        set(bundles) {
            _bundles = bundles
        }

    /**
     * Same rule as bundles: a missing value reads as a new, unstored empty list.
     */
    var slides: ArrayList<Int>
        get() = _slides ?: ArrayList()
        set(slides) {
            _slides = slides
        }

    /**
     * A missing "rewarded" key reads as false. Any assignment stores a non-null value.
     */
    var rewarded: Boolean
        get() = _isRewarded ?: false
        set(rewarded) {
            _isRewarded = rewarded
        }

    /**
     * The value 0 is what makes promoTimerType read as the last-chance type.
     */
    var countdownTimer: Int
        get() = _countdownTimer
        set(countdownTimer) {
            _countdownTimer = countdownTimer
        }

    /**
     * A missing title reads as an empty string, never null.
     */
    var title: String
        get() = _title ?: ""
        set(title) {
            _title = title
        }

    /**
     * The getter never reads _promoTimerType. A countdown of 0 gives "LastChance", and 30 or -5
     * gives "Reminder". The setter only changes the stored field, which affects equals, hashCode,
     * toString and the parcel.
     */
    var promoTimerType: String
        get() = if (countdownTimer == 0) PROMO_TIMER_LAST_CHANCE else PROMO_TIMER_REMINDER
        set(_promoTimerType) {
            this._promoTimerType = _promoTimerType
        }

    /**
     * sortedBy is stable, so bundles with equal order keep their list order. The result is null
     * when there are no bundles.
     */
    val sortedFirstBundle: PurchaseBundle?
        get() = bundles.sortedBy { bundle -> bundle.order }.firstOrNull()

    /**
     * Returns fewer than three bundles when the list is shorter, and an empty list when there are
     * none.
     */
    val sortedThreeBundles: List<PurchaseBundle>
        get() = bundles.sortedBy { bundle -> bundle.order }.take(3)

    /**
     * Backing fields are compared rather than the defaulted properties. An offer with _bundles
     * null is therefore not equal to one with an empty list, even though both read bundles as
     * empty.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoOffer) return false

        return type == other.type &&
                _bundles == other._bundles &&
                _slides == other._slides &&
                _isRewarded == other._isRewarded &&
                _countdownTimer == other._countdownTimer &&
                _title == other._title &&
                desc == other.desc &&
                matchExpireTime == other.matchExpireTime &&
                user == other.user &&
                badge == other.badge &&
                trackingKey == other.trackingKey &&
                imageUrl == other.imageUrl &&
                bgColor == other.bgColor &&
                titleColor == other.titleColor &&
                descriptionColor == other.descriptionColor &&
                infoFeatures == other.infoFeatures &&
                _promoTimerType == other._promoTimerType
    }

    /**
     * Uses the same fields in the same order as equals, with null counted as 0, so equal offers
     * hash the same.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (_bundles?.hashCode() ?: 0)
        result = 31 * result + (_slides?.hashCode() ?: 0)
        result = 31 * result + (_isRewarded?.hashCode() ?: 0)
        result = 31 * result + _countdownTimer.hashCode()
        result = 31 * result + (_title?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (matchExpireTime?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (trackingKey?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (descriptionColor?.hashCode() ?: 0)
        result = 31 * result + (infoFeatures?.hashCode() ?: 0)
        result = 31 * result + _promoTimerType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoOffer(type=$type, _bundles=$_bundles, _slides=$_slides, _isRewarded=$_isRewarded, _countdownTimer=$_countdownTimer, _title=$_title, desc=$desc, matchExpireTime=$matchExpireTime, user=$user, badge=$badge, trackingKey=$trackingKey, imageUrl=$imageUrl, bgColor=$bgColor, titleColor=$titleColor, descriptionColor=$descriptionColor, infoFeatures=$infoFeatures, _promoTimerType=$_promoTimerType)"
    }

    /**
     * Returns 0 because no parcelled field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested badge style, compared field by field on its three nullable values.
     */
    @Parcelize
    data class Badge(var title: String?, var bgColor: ThemeColor?, var textColor: ThemeColor?) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Badge) return false

            return title == other.title &&
                    bgColor == other.bgColor &&
                    textColor == other.textColor
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            result = 31 * result + (textColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Badge(title=$title, bgColor=$bgColor, textColor=$textColor)"
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The TYPE_ constants are values for type. The two PROMO_TIMER_ constants are the only results
     * promoTimerType can return.
     */
    companion object {
        @Deprecated("Since start use dynamic promo")
        const val TYPE_LIMIT_MIX = "mixLimit"
        const val TYPE_FEATURE_LIMITS = "featureLimits"
        const val TYPE_PROMO_SALE = "promoSales"
        const val TYPE_PROMO_MATCH_EXPIRING = "limitedMutualPromo"
        const val TYPE_RESUBSCRIBE_SCREEN = "resubscribe_screen"
        const val TYPE_RESUBSCRIBE_ALERT = "resubscribe_alert"
        const val TYPE_PROMO_TIMER_UPSALE = "timer_upsale"
        const val TYPE_LIMIT_MIX_V_2 = "mixLimitV2"

        const val PROMO_TIMER_LAST_CHANCE = "LastChance"
        const val PROMO_TIMER_REMINDER = "Reminder"
    }
}
