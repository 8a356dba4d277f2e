/*
 * Holds one purchasable bundle, filled from JSON by Gson and passed between Android components as
 * a Parcelable. The currency, symbol and type values are kept in private nullable fields, and
 * public properties return a fixed fallback when those fields are null. The CREATOR and
 * writeToParcel must handle the same fields in the same order. A nullable Int or nested object is
 * written as a presence flag followed by its data.
 */
package com.welvonor.app.data.model.pojo.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.payments.shop.FeaturesPrice

data class Bundle(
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
    @SerializedName("pulsAnim")
    var pulsAnim : Boolean = false,
) : Parcelable
{
    // Returns "USD" whenever _currency is null, for example after JSON with "currency": null.
    // Callers therefore always get a non-null string, and the setter writes straight to the field
    // that is parcelled.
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

    // A missing or null "type" reads as "subscription", the same value as
    // BUNDLE_TYPE_SUBSCRIPTION, so such a bundle is treated as a subscription.
    var type: String
        get() = _type ?: "subscription"
        set(value) {
            _type = value
        }

    // True only for an exact, case-sensitive match with "feature". A null _type falls back to
    // "subscription" and so gives false.
    val isFeature: Boolean
        get() = type == BUNDLE_TYPE_FEATURE


    companion object {
        const val BUNDLE_TYPE_SUBSCRIPTION = "subscription"
        const val BUNDLE_TYPE_FEATURE = "feature"

        @JvmField
        val CREATOR: Parcelable.Creator<Bundle> = object : Parcelable.Creator<Bundle> {
            // Reads must follow writeToParcel field by field. One extra or missing read shifts
            // every value after it.
            override fun createFromParcel(input: Parcel) = Bundle(
                topLabel = input.readString(),
                price = input.readDouble(),
                bottomLabel = input.readString(),
                label = input.readString(),
                title = input.readString(),
                periodPrice = input.readString(),
                totalPrice = input.readString(),
                oldPrice = input.readString(),
                key = input.readString(),
                trial = input.readInt() != 0,
                trialDuration = input.readInt(),
                order = when (input.readInt() != 0) {
                    // Runs only when the presence flag was nonzero. The ints 1, 5 give order 5,
                    // while a single 0 gives null and reads no second int.
                    true -> input.readInt()
                    else -> null
                },
                pricePerFeature = input.readString(),
                lastScreen = input.readInt() != 0,
                bundleDuration = input.readString(),
                _currency = input.readString(),
                _currencySymbol = input.readString(),
                featuresPrice = when (input.readInt() != 0) {
                    // The nested FeaturesPrice data follows its flag directly in the same parcel,
                    // so its CREATOR reads from the current position.
                    true -> FeaturesPrice.CREATOR.createFromParcel(input)
                    false -> null
                },
                _type = input.readString(),
                pulsAnim = input.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<Bundle>(size)
        }
    }

    override fun describeContents() = 0

    // Booleans are written as 1 or 0 ints, and the reader turns any nonzero int back into true.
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
        parcel.writeInt(if (trial) 1 else 0)
        parcel.writeInt(trialDuration)
        // Nullable values are prefixed with a presence flag
        if (order != null) {
            parcel.writeInt(1)
            parcel.writeInt(order)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pricePerFeature)
        parcel.writeInt(if (lastScreen) 1 else 0)
        parcel.writeString(bundleDuration)
        // The raw backing fields are written rather than the getters, so a null currency stays
        // null after unparcelling and the fallback is applied only when the property is read.
        parcel.writeString(_currency)
        parcel.writeString(_currencySymbol)

        if (featuresPrice != null) {
            parcel.writeInt(1)
            // Writes the nested object inline with flags 0, right after its presence flag of 1.
            featuresPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(_type)
        parcel.writeInt(if (pulsAnim) 1 else 0)
    }
}
