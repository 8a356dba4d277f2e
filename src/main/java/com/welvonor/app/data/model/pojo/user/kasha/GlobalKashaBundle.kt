/*
 * Holds one priced bundle offer (labels, price, trial and currency data) that Gson fills from JSON
 * and that Android passes between components as a Parcelable. The nullable backing fields for
 * currency, currency symbol and type may arrive as null, so the public properties substitute
 * defaults on read. writeToParcel and CREATOR.createFromParcel serialize every constructor field
 * by hand and must keep exactly the same field order and encoding, or every later field is read
 * from the wrong bytes.
 */
package com.welvonor.app.data.model.pojo.user.kasha

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.payments.shop.FeaturesPrice
import com.welvonor.app.data.util.emptyMutableList
import kotlinx.parcelize.parcelableCreator

data class GlobalKashaBundle(
    val topLabel: String? = null,
    val price: Double = 0.0,
    val bottomLabel: String? = null,
    val label: String? = null,
    val title: String? = null,
    val periodPrice: String? = null,
    val totalPrice: String? = null,
    val oldPrice: String? = null,
    val key: String? = null,
    val trial: Boolean = false,
    val trialDuration: Int = 7,
    val order: Int? = null,
    val pricePerFeature: String? = null,
    var lastScreen: Boolean = false,
    var bundleDuration: String? = null,
    @Expose
    @SerializedName("currency")
    private var _currency: String? = "USD",
    @Expose
    @SerializedName("currencySymbol")
    private var _currencySymbol: String? = "$",
    @SerializedName("features")
    val featuresPrice: FeaturesPrice? = null,
    @SerializedName("type")
    private var _type: String? = null,
    val bundlePrice: String? = "",
    val infoTitle: String? = "",
    val bottomSecondLabel: String? = "",
    val buttonTitle: String? = "",
    val buttonSubtitle: String? = "",
    val infoButtonTitle: String? = "",
    val infoButtonSubtitle: String? = "",
    val featuresInfo: List<KashaFetureInfo> = emptyMutableList(),
    val pulse: Boolean = false,
    @SerializedName("pulsAnim")
    var pulsAnim: Boolean = false,
) : Parcelable {

    /**
     * Falls back to "USD" whenever the backing field is null, for example when the JSON carries
     * "currency": null or the parcel held a null string.
     */
    var currency: String
        get() = _currency ?: "USD"
        set(value) {
            _currency = value
        }

    var currencySymbol: String
        get() = _currencySymbol ?: "$"
        set(value) {
            _currencySymbol = value
        }

    /**
     * A missing type counts as a subscription, so a bundle without a type reports isFeature as
     * false.
     */
    var type: String
        get() = _type ?: BUNDLE_TYPE_SUBSCRIPTION
        set(value) {
            _type = value
        }

    /**
     * True only for an exact, case-sensitive match with "feature".
     */
    val isFeature
        get() = type == BUNDLE_TYPE_FEATURE

    companion object {
        const val BUNDLE_TYPE_FEATURE = "feature"
        const val BUNDLE_TYPE_SUBSCRIPTION = "subscription"

        @JvmField
        val CREATOR: Parcelable.Creator<GlobalKashaBundle> = object : Parcelable.Creator<GlobalKashaBundle> {
            override fun createFromParcel(parcel: Parcel): GlobalKashaBundle {
                // Each read must match the position and encoding of the corresponding write in
                // writeToParcel.
                return GlobalKashaBundle(
                    topLabel = parcel.readString(),
                    price = parcel.readDouble(),
                    bottomLabel = parcel.readString(),
                    label = parcel.readString(),
                    title = parcel.readString(),
                    periodPrice = parcel.readString(),
                    totalPrice = parcel.readString(),
                    oldPrice = parcel.readString(),
                    key = parcel.readString(),
                    trial = parcel.readInt() != 0,
                    trialDuration = parcel.readInt(),
                    order = if (parcel.readInt() != 0) parcel.readInt() else null,
                    pricePerFeature = parcel.readString(),
                    lastScreen = parcel.readInt() != 0,
                    bundleDuration = parcel.readString(),
                    _currency = parcel.readString(),
                    _currencySymbol = parcel.readString(),
                    featuresPrice = if (parcel.readInt() != 0) FeaturesPrice.CREATOR.createFromParcel(parcel) else null,
                    _type = parcel.readString(),
                    bundlePrice = parcel.readString(),
                    infoTitle = parcel.readString(),
                    bottomSecondLabel = parcel.readString(),
                    buttonTitle = parcel.readString(),
                    buttonSubtitle = parcel.readString(),
                    infoButtonTitle = parcel.readString(),
                    infoButtonSubtitle = parcel.readString(),
                    featuresInfo = mutableListOf<KashaFetureInfo>().apply {
                        // The count written before the entries decides how many KashaFetureInfo
                        // objects to read; a count of 0 yields an empty mutable list.
                        repeat(parcel.readInt()) {
                            val feature = parcelableCreator<KashaFetureInfo>().createFromParcel(parcel)
                            add(feature)
                        }
                    },
                    pulse = parcel.readInt() != 0,
                    pulsAnim = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GlobalKashaBundle?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topLabel)
        parcel.writeDouble(price)
        parcel.writeString(bottomLabel)
        parcel.writeString(label)
        parcel.writeString(title)
        parcel.writeString(periodPrice)
        parcel.writeString(totalPrice)
        parcel.writeString(oldPrice)
        parcel.writeString(key)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (trial) 1 else 0)
        parcel.writeInt(trialDuration)
        if (order != null) {
            parcel.writeInt(1) // Flag to indicate order is not null
            parcel.writeInt(order)
        } else {
            parcel.writeInt(0) // Flag to indicate order is null
        }
        parcel.writeString(pricePerFeature)
        parcel.writeInt(if (lastScreen) 1 else 0)
        parcel.writeString(bundleDuration)
        // Writes the raw backing fields rather than the defaulting getters, so a null stays null
        // across the parcel and the default is applied again on the receiving side.
        parcel.writeString(_currency)
        parcel.writeString(_currencySymbol)
        if (featuresPrice != null) {
            parcel.writeInt(1) // Flag to indicate featuresPrice is not null
            // Written without a class-name header, matching the direct CREATOR call in
            // createFromParcel.
            featuresPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0) // Flag to indicate featuresPrice is null
        }
        parcel.writeString(_type)
        parcel.writeString(bundlePrice)
        parcel.writeString(infoTitle)
        parcel.writeString(bottomSecondLabel)
        parcel.writeString(buttonTitle)
        parcel.writeString(buttonSubtitle)
        parcel.writeString(infoButtonTitle)
        parcel.writeString(infoButtonSubtitle)
        // The size comes first so the reader knows how many entries follow.
        parcel.writeInt(featuresInfo.size)
        featuresInfo.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (pulse) 1 else 0)
        // This is the last field; a new field must be added at the same position in both
        // writeToParcel and createFromParcel.
        parcel.writeInt(if (pulsAnim) 1 else 0)
    }
}
