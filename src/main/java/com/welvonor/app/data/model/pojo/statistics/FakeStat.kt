/*
 * Holds an image id and a text id. They go into a Parcel as two ints, imageId first, and are read
 * back in that order by the CREATOR.
 */
package com.welvonor.app.data.model.pojo.statistics

import android.os.Parcel
import android.os.Parcelable

data class FakeStat(
    val imageId: Int,
    val textId: Int
) : Parcelable {

    /**
     * imageId is written before textId to match the first and second readInt in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageId)
        parcel.writeInt(textId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FakeStat> {
        override fun createFromParcel(parcel: Parcel): FakeStat {
            return FakeStat(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FakeStat?> {
            return arrayOfNulls(size)
        }
    }
}
