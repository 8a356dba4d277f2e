/*
 * Models one purchasable offer, with its price, currency, optional display order, content and
 * styled button, and passes it between Android components as a Parcelable. Currency, symbol and
 * type sit in nullable backing fields, and the public accessors supply defaults when these are
 * null. writeToParcel and Creator.createFromParcel must stay in step: each nullable number or
 * nested object goes as a 1/0 marker followed by its value, and Button uses the same scheme for
 * its colors.
 */
package com.welvonor.app.data.model.promo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.util.ThemeColor

data class PurchaseBundle(
    val key: String? = null,
    val price: Double = 0.0,
    @SerializedName("currency") @Expose private var _currency: String? = "USD",
    @SerializedName("currencySymbol") @Expose private var _currencySymbol: String? = "$",
    val trial: Boolean = false,
    val order: Int? = null,
    @SerializedName("type") private var _type: String? = null,
    var content: PurchaseBundleContent? = null,
    var button: Button? = null
) : Parcelable {

    /**
     * These accessors never return null: a null backing field reads as its default, so _type =
     * null gives type "subscription" and isFeature false.
     */
    var currency: String
        get() = this._currency ?: "USD"
        set(value) {
            this._currency = value
        }

    var currencySymbol: String
        get() = this._currencySymbol ?: "$"
        set(value) {
            this._currencySymbol = value
        }

    var type: String
        get() = this._type ?: "subscription"
        set(value) {
            this._type = value
        }

    /**
     * True only when the type is exactly "feature"; a null type counts as a subscription.
     */
    val isFeature get() = type == BUNDLE_TYPE_FEATURE

    class Creator : Parcelable.Creator<PurchaseBundle> {
        override fun createFromParcel(parcel: Parcel): PurchaseBundle {
            // Fields are read in exactly the order writeToParcel writes them, and arguments are
            // evaluated left to right, so each presence flag is read before its value; reordering
            // either side shifts every later read.
            return PurchaseBundle(
                key = parcel.readString(),
                price = parcel.readDouble(),
                _currency = parcel.readString(),
                _currencySymbol = parcel.readString(),
                trial = parcel.readInt() != 0,
                order = if (parcel.readInt() != 0) parcel.readInt() else null,
                _type = parcel.readString(),
                content = if (parcel.readInt() != 0) PurchaseBundleContent.CREATOR.createFromParcel(parcel) else null,
                button = if (parcel.readInt() != 0) Button.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PurchaseBundle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(key)
            writeDouble(price)
            // The raw backing fields are written, not the defaulted getters, so a null currency
            // stays null across the parcel and gets its default again on read.
            writeString(_currency)
            writeString(_currencySymbol)
            writeInt(if (trial) 1 else 0)
            // For example, order = 3 writes 1 and then 3, while order = null writes only 0.
            order?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(_type)
            content?.let {
                writeInt(1)
                // Nested content is written inline in the same parcel, right after its flag, and
                // PurchaseBundleContent.CREATOR reads it back from that spot.
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            button?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }

    /**
     * Holds the button's text, pulse setting and three optional ThemeColor values, each sent as a
     * flag followed by the color when it is present.
     */
    data class Button(
        var title: String?,
        var subtitle: String?,
        var pulse: Boolean,
        var pulseColor: ThemeColor?,
        var bgColor: ThemeColor?,
        var textColor: ThemeColor?
    ) : Parcelable {
        class Creator : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                // Reads the fields in the same order as Button.writeToParcel, taking a color only
                // when its preceding flag is nonzero.
                return Button(
                    title = parcel.readString(),
                    subtitle = parcel.readString(),
                    pulse = parcel.readInt() != 0,
                    pulseColor = if (parcel.readInt() != 0) ThemeColor.CREATOR.createFromParcel(parcel) else null,
                    bgColor = if (parcel.readInt() != 0) ThemeColor.CREATOR.createFromParcel(parcel) else null,
                    textColor = if (parcel.readInt() != 0) ThemeColor.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(title)
                writeString(subtitle)
                writeInt(if (pulse) 1 else 0)
                pulseColor?.let {
                    writeInt(1)
                    it.writeToParcel(this, 0)
                } ?: writeInt(0)
                bgColor?.let {
                    writeInt(1)
                    it.writeToParcel(this, 0)
                } ?: writeInt(0)
                textColor?.let {
                    writeInt(1)
                    it.writeToParcel(this, 0)
                } ?: writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Button> = Creator()
        }
    }

    companion object {
        /**
         * These are the type strings; a null _type reads as the same text as
         * BUNDLE_TYPE_SUBSCRIPTION.
         */
        const val BUNDLE_TYPE_FEATURE = "feature"
        const val BUNDLE_TYPE_SUBSCRIPTION = "subscription"

        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseBundle> = Creator()
    }
}
