/*
 * Carries an image id, a text id and a deep link, and converts them to and from an Android Parcel
 * so the value can be passed between components.
 */
package com.welvonor.app.data.model.pojo.statistics

import android.os.Parcel
import android.os.Parcelable

import com.welvonor.app.data.model.pojo.utility.DeepLink

data class PromoStat(val imageId: Int, val textId: Int, val deepLink: DeepLink) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them: the two ints first, then the
     * deep link's own encoding. If either order changes, every later read gets the wrong data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        DeepLink.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(imageId)
            writeInt(textId)
            deepLink.writeToParcel(this, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoStat> = object : Parcelable.Creator<PromoStat> {
            override fun createFromParcel(parcel: Parcel): PromoStat {
                return PromoStat(parcel)
            }

            override fun newArray(size: Int): Array<PromoStat?> {
                return arrayOfNulls(size)
            }
        }
    }
}
