/*
 * Models a settings object that Gson fills from JSON through the SerializedName keys and that
 * Android passes between components as a Parcelable with a hand-written byte layout. Raw values
 * sit in private nullable backing fields, and public properties replace a missing value with a
 * fixed default when read. writeToParcel and CREATOR must write and read the same fields in the
 * same order. Nullable values go through the presence-flag helpers at the end of the file. The
 * nested ScreenRoute uses the same pattern for three route codes, and equals and hashCode are
 * written out over the constructor fields using their raw values.
 */
package com.welvonor.app.data.model.pojo.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.activities.promo.steps.LookingFor

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. The
 * parcel reader passes all values positionally, so adding, removing or reordering a parameter
 * needs matching edits in writeToParcel, createFromParcel, equals and hashCode.
 */
data class Kasha(
    var type: String? = null,
    @SerializedName("skippable")
    private var _isSkippable: Boolean? = true,
    @SerializedName("autoClose")
    val isAutoClose: Boolean = true,
    val days: Int? = 3,
    val sku: String = "1month_trial_sub_9_99",
    val price: Double = 9.99,
    val popupData: FunnelResponse.PopupTrial? = null,
    val bundles: List<Bundle>? = null,
    val users: List<User>? = null,
    val upsaleText: Int = 1,
    val info: Boolean = false,
    val filterFlow: Int = 1,
    @Expose
    @SerializedName("lookingFor")
    private var _lookingFor: Int? = null,
    val countLabel: String? = null,
    val countUsers: Int? = null,
    val countLiked: Long? = null,
    val videoUrl: String? = null,
    @SerializedName("bundleStyle")
    val bundleStyle: Int? = null,
    @SerializedName("infoButOpacity")
    private var _infoButOpacity: Float? = null,
    @SerializedName("closeButOpacity")
    private var _closeButOpacity: Float? = null,
    @SerializedName("closeButOpacityUpsale")
    private var _closeButOpacityUpsale: Float? = null,
    @SerializedName("infoButOpacityUpsale")
    private var _infoButOpacityUpsale: Float? = null,
    @SerializedName("bgShadowOpacity")
    private var _bgShadowOpacity: Float? = null,
    @SerializedName("resultRouts")
    private var _resultRouts: ScreenRoute? = null,
    @SerializedName("upsaleRouts")
    private var _upsaleRouts: ScreenRoute? = null,
    @SerializedName("spinnerType")
    private var _spinnerType: Int? = null,
    val continueBtnAnim: Boolean = false,
    @SerializedName("continueBtnShow")
    val continueBtnShow: Boolean = true,
    val tryBuyForShowSkip: Boolean = false,
    val skipButtonShowDelay: Int = 0,
    val imageUrl: String? = null,
) : Parcelable {

    // Falls back to true when the stored value is null, so a null from the parcel reader or from
    // JSON still reads as skippable.
    var isSkippable: Boolean
        get() = _isSkippable ?: true
        set(value) {
            this._isSkippable = value
        }

    // Decodes the stored code: 1 gives LTR, 2 SHORT_TERM and 3 FRIENDS. Null or any other number
    // falls back to LTR, so a stored 7 reads as LTR while _lookingFor keeps 7 for equality and
    // parceling.
    var lookingFor: LookingFor
        get() = when (_lookingFor) {
            1 -> LookingFor.LTR
            2 -> LookingFor.SHORT_TERM
            3 -> LookingFor.FRIENDS
            else -> LookingFor.LTR
        }
        set(value) {
            // Encodes back to the same 1–3 codes, and any other LookingFor value is stored as 1,
            // so it reads back as LTR.
            this._lookingFor = when (value) {
                LookingFor.LTR -> 1
                LookingFor.SHORT_TERM -> 2
                LookingFor.FRIENDS -> 3
                else -> 1
            }
        }

    // Button opacities read as 1F when unset, while bgShadowOpacity below reads as 0F. The
    // nullable field still records whether a value was set, and equals, hashCode and the parcel
    // all see that.
    var infoButOpacity: Float
        get() = _infoButOpacity ?: 1F
        set(value) {
            this._infoButOpacity = value
        }

    var closeButOpacity: Float
        get() = _closeButOpacity ?: 1F
        set(value) {
            this._closeButOpacity = value
        }

    var closeButOpacityUpsale: Float
        get() = _closeButOpacityUpsale ?: 1F
        set(value) {
            this._closeButOpacityUpsale = value
        }

    var infoButOpacityUpsale: Float
        get() = _infoButOpacityUpsale ?: 1F
        set(value) {
            this._infoButOpacityUpsale = value
        }

    var bgShadowOpacity: Float
        get() = _bgShadowOpacity ?: 0F
        set(value) {
            this._bgShadowOpacity = value
        }

    // The type is inferred as Int from the getter, which gives 0 when no spinnerType was set.
    var spinnerType
        get() = _spinnerType ?: 0
        set(value) {
            this._spinnerType = value
        }

    // Both route getters return the shared ScreenRoute.DEFAULT when nothing was set, so all three
    // of its routes resolve to ROUTE_CLOSE_TO_FINDER. Because that object has setters, changing a
    // route on the returned instance changes it for every Kasha without its own routes.
    var resultRouts
        get() = _resultRouts ?: ScreenRoute.DEFAULT
        set(value) {
            this._resultRouts = value
        }

    var upsaleRouts
        get() = _upsaleRouts ?: ScreenRoute.DEFAULT
        set(value) {
            this._upsaleRouts = value
        }

    // Declared in the body rather than the constructor, so it is neither parceled nor compared in
    // equals or hashCode. A copy rebuilt from a parcel gets this initial value: close to finder on
    // cancel and close, and stay on alert cancel.
    var infoRouts = ScreenRoute(
        ScreenRoute.ROUTE_CLOSE_TO_FINDER,
        ScreenRoute.ROUTE_CLOSE_TO_FINDER,
        ScreenRoute.ROUTE_STAY
    )

    companion object {

        const val FILTER_FLOW_TYPE_BASIC = 1
        const val FILTER_FLOW_TYPE_LONG = 2
        const val FILTER_FLOW_TYPE_SAFE = 3

        const val BUNDLE_STYLE_GREEN = 0
        const val BUNDLE_STYLE_VIOLET = 1
        const val BUNDLE_STYLE_GREEN_SOLID = 2
        const val BUNDLE_STYLE_VIOLET_SOLID = 3
        const val BUNDLE_STYLE_GREEN_SOLID_WITH_BLACK_TEXT = 4
        const val BUNDLE_STYLE_WHITE_SOLID = 5

        // Reads fields in exactly the order writeToParcel writes them. For a nullable value a
        // nonzero int flag comes first, and only then is the value read; for example, flag 0 for
        // days yields null without consuming another int.
        @JvmField
        val CREATOR: Parcelable.Creator<Kasha> = object : Parcelable.Creator<Kasha> {
            override fun createFromParcel(parcel: Parcel): Kasha {
                // Arguments are positional and must line up with the constructor: the first read
                // becomes type, the flagged boolean becomes _isSkippable, and so on through
                // imageUrl.
                return Kasha(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readSerializable() as FunnelResponse.PopupTrial?,
                    if (parcel.readInt() != 0) {
                        // The writer puts the element count right after the presence flag, so a
                        // two-entry list appears as 1, 2, then the two entries. Bundle entries
                        // carry no class name and are rebuilt directly through Bundle.CREATOR.
                        val size: Int = parcel.readInt()
                        arrayListOf<Bundle>().apply {
                            repeat(size) {
                                add(Bundle.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    if (parcel.readInt() != 0) {
                        val size: Int = parcel.readInt()
                        arrayListOf<User>().apply {
                            repeat(size) {
                                // Users were written with writeParcelable, which records the class
                                // name, so they are read with readParcelable and a class loader
                                // that must resolve User. The non-null assertion throws if an
                                // entry comes back null.
                                add(parcel.readParcelable(Kasha::class.java.classLoader)!!)
                            }
                        }
                    } else null,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) ScreenRoute.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) ScreenRoute.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            // Required by Parcelable.Creator for typed arrays; every slot starts out null.
            override fun newArray(size: Int): Array<Kasha?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Holds three route codes, one per screen event, with the same nullable-field-and-fallback
    // pattern as the outer class. The generated data-class equals and hashCode compare the raw
    // nullable fields.
    data class ScreenRoute(
        @SerializedName("onCancel")
        private var _onCancel: Int? = null,
        @SerializedName("onClose")
        private var _onClose: Int? = null,
        @SerializedName("onAlertCancel")
        private var _onAlertCancel: Int? = null
    ) : Parcelable {

        /**
         * Each of the three getters returns ROUTE_CLOSE_TO_FINDER (1) when its field is null, so
         * ScreenRoute(null, 2, null) reads as 1, 2, 1.
         */
        var onCancel: Int
            get() = _onCancel ?: ROUTE_CLOSE_TO_FINDER
            set(value) {
                this._onCancel = value
            }

        var onClose: Int
            get() = _onClose ?: ROUTE_CLOSE_TO_FINDER
            set(value) {
                this._onClose = value
            }

        var onAlertCancel: Int
            get() = _onAlertCancel ?: ROUTE_CLOSE_TO_FINDER
            set(value) {
                this._onAlertCancel = value
            }

        companion object {

            const val ROUTE_STAY = 0
            const val ROUTE_CLOSE_TO_FINDER = 1
            const val ROUTE_UPSALE = 2
            const val ROUTE_ALERT = 3

            /**
             * A single instance shared by every caller. All its fields are null, so each getter
             * reads ROUTE_CLOSE_TO_FINDER.
             */
            val DEFAULT = ScreenRoute()

            @JvmField
            val CREATOR: Parcelable.Creator<ScreenRoute> = object : Parcelable.Creator<ScreenRoute> {
                // Mirrors writeToParcel with three flag-and-value pairs, in the order onCancel,
                // onClose, onAlertCancel.
                override fun createFromParcel(parcel: Parcel): ScreenRoute {
                    return ScreenRoute(
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<ScreenRoute?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Writes only the raw nullable fields, so a null survives the round trip as null instead
         * of turning into the fallback route.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeNullableInt(_onCancel)
                writeNullableInt(_onClose)
                writeNullableInt(_onAlertCancel)
            }
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

    }

    // Every value written here has a read at the same position in createFromParcel. Inserting a
    // write without the matching read shifts every later field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            // Writes two ints when set (flag 1, then 1 or 0) and a single 0 when null.
            writeNullableBoolean(_isSkippable)
            writeInt(if (isAutoClose) 1 else 0)
            writeNullableInt(days)
            writeString(sku)
            writeDouble(price)
            // popupData goes through Java serialization, and the reader casts it back to
            // FunnelResponse.PopupTrial?.
            writeSerializable(popupData)
            // A null list writes a single 0. Otherwise it writes flag 1, the size, then each
            // Bundle through its own writeToParcel with no class name, which matches the
            // CREATOR-based read.
            if (bundles != null) {
                writeInt(1)
                writeInt(bundles.size)
                for (bundle in bundles) {
                    bundle.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
            // Users go through writeParcelable instead, which prefixes each entry with its class
            // name and passes the caller's flags along.
            if (users != null) {
                writeInt(1)
                writeInt(users.size)
                for (user in users) {
                    writeParcelable(user, flags)
                }
            } else {
                writeInt(0)
            }
            writeInt(upsaleText)
            writeInt(if (info) 1 else 0)
            writeInt(filterFlow)
            writeNullableInt(_lookingFor)
            writeString(countLabel)
            writeNullableInt(countUsers)
            writeNullableLong(countLiked)
            writeString(videoUrl)
            writeNullableInt(bundleStyle)
            writeNullableFloat(_infoButOpacity)
            writeNullableFloat(_closeButOpacity)
            writeNullableFloat(_closeButOpacityUpsale)
            writeNullableFloat(_infoButOpacityUpsale)
            writeNullableFloat(_bgShadowOpacity)
            // Copied into a local val because _resultRouts is a mutable property, and Kotlin will
            // not smart-cast it to non-null after the null check.
            val resultRoutes = _resultRouts
            if (resultRoutes != null) {
                writeInt(1)
                resultRoutes.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            val upsaleRoutes = _upsaleRouts
            if (upsaleRoutes != null) {
                writeInt(1)
                upsaleRoutes.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeNullableInt(_spinnerType)
            writeInt(if (continueBtnAnim) 1 else 0)
            writeInt(if (continueBtnShow) 1 else 0)
            writeInt(if (tryBuyForShowSkip) 1 else 0)
            writeInt(skipButtonShowDelay)
            writeString(imageUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Compares the raw backing fields, not the defaulted properties. An instance with
    // _infoButOpacity null and one with 1F read the same opacity but are not equal, and infoRouts
    // is not compared at all.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Kasha) return false

        if (type != other.type) return false
        if (_isSkippable != other._isSkippable) return false
        if (isAutoClose != other.isAutoClose) return false
        if (days != other.days) return false
        if (sku != other.sku) return false
        // Double.compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which
        // keeps this consistent with price.hashCode below.
        if (price.compareTo(other.price) != 0) return false
        if (popupData != other.popupData) return false
        if (bundles != other.bundles) return false
        if (users != other.users) return false
        if (upsaleText != other.upsaleText) return false
        if (info != other.info) return false
        if (filterFlow != other.filterFlow) return false
        if (_lookingFor != other._lookingFor) return false
        if (countLabel != other.countLabel) return false
        if (countUsers != other.countUsers) return false
        if (countLiked != other.countLiked) return false
        if (videoUrl != other.videoUrl) return false
        if (bundleStyle != other.bundleStyle) return false
        if (_infoButOpacity != other._infoButOpacity) return false
        if (_closeButOpacity != other._closeButOpacity) return false
        if (_closeButOpacityUpsale != other._closeButOpacityUpsale) return false
        if (_infoButOpacityUpsale != other._infoButOpacityUpsale) return false
        if (_bgShadowOpacity != other._bgShadowOpacity) return false
        if (_resultRouts != other._resultRouts) return false
        if (_upsaleRouts != other._upsaleRouts) return false
        if (_spinnerType != other._spinnerType) return false
        if (continueBtnAnim != other.continueBtnAnim) return false
        if (continueBtnShow != other.continueBtnShow) return false
        if (tryBuyForShowSkip != other.tryBuyForShowSkip) return false
        if (skipButtonShowDelay != other.skipButtonShowDelay) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    // Folds the same fields as equals, in the same order, with the multiply-by-31 step. Nulls add
    // 0 and booleans add 1 or 0, so with type null and _isSkippable null the first two steps give
    // 0 and then 31*0+0=0.
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (_isSkippable?.hashCode() ?: 0)
        result = 31 * result + (if (isAutoClose) 1 else 0)
        result = 31 * result + (days?.hashCode() ?: 0)
        result = 31 * result + sku.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (popupData?.hashCode() ?: 0)
        result = 31 * result + (bundles?.hashCode() ?: 0)
        result = 31 * result + (users?.hashCode() ?: 0)
        result = 31 * result + upsaleText.hashCode()
        result = 31 * result + (if (info) 1 else 0)
        result = 31 * result + filterFlow.hashCode()
        result = 31 * result + (_lookingFor?.hashCode() ?: 0)
        result = 31 * result + (countLabel?.hashCode() ?: 0)
        result = 31 * result + (countUsers?.hashCode() ?: 0)
        result = 31 * result + (countLiked?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (bundleStyle?.hashCode() ?: 0)
        result = 31 * result + (_infoButOpacity?.hashCode() ?: 0)
        result = 31 * result + (_closeButOpacity?.hashCode() ?: 0)
        result = 31 * result + (_closeButOpacityUpsale?.hashCode() ?: 0)
        result = 31 * result + (_infoButOpacityUpsale?.hashCode() ?: 0)
        result = 31 * result + (_bgShadowOpacity?.hashCode() ?: 0)
        result = 31 * result + (_resultRouts?.hashCode() ?: 0)
        result = 31 * result + (_upsaleRouts?.hashCode() ?: 0)
        result = 31 * result + (_spinnerType?.hashCode() ?: 0)
        result = 31 * result + (if (continueBtnAnim) 1 else 0)
        result = 31 * result + (if (continueBtnShow) 1 else 0)
        result = 31 * result + (if (tryBuyForShowSkip) 1 else 0)
        result = 31 * result + skipButtonShowDelay.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

}

// Nullable values are written as a presence flag followed by the value itself.
private fun Parcel.writeNullableBoolean(value: Boolean?) {
    // The boolean itself is also encoded as an int, because the reader decodes it with readInt()
    // != 0.
    if (value != null) {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    } else {
        writeInt(0)
    }
}

/**
 * Used by both classes. The reader must test the flag with readInt() != 0 before reading the Int,
 * or every later field is misaligned.
 */
private fun Parcel.writeNullableInt(value: Int?) {
    if (value != null) {
        writeInt(1)
        writeInt(value)
    } else {
        writeInt(0)
    }
}

/**
 * Only the value is a long; the flag stays an int, which matches the reader calling readInt()
 * before readLong().
 */
private fun Parcel.writeNullableLong(value: Long?) {
    if (value != null) {
        writeInt(1)
        writeLong(value)
    } else {
        writeInt(0)
    }
}

/**
 * Same layout using writeFloat. NaN is still a non-null value, so it is written with flag 1.
 */
private fun Parcel.writeNullableFloat(value: Float?) {
    if (value != null) {
        writeInt(1)
        writeFloat(value)
    } else {
        writeInt(0)
    }
}
