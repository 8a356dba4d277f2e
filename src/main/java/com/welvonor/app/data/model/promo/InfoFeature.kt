/*
 * Carries a trial flag and an optional trial duration as a hand-written Parcelable: writeToParcel
 * writes the flag, then the string, and Creator reads them back in that same order.
 */
package com.welvonor.app.data.model.promo

import android.os.Parcel
import android.os.Parcelable

data class InfoFeature(
    val trial: Boolean = false,
    val trialDuration: String? = null
):Parcelable {
    class Creator : Parcelable.Creator<InfoFeature> {
        override fun createFromParcel(parcel: Parcel): InfoFeature {
            return InfoFeature(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<InfoFeature?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The flag is written as 1 or 0, and reading treats any nonzero int as true.
            writeInt(if (trial) 1 else 0)
            writeString(trialDuration)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoFeature> = Creator()
    }
}
