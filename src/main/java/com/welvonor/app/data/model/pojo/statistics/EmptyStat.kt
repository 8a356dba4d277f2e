/*
 * Holds four Int ids for the title, subtitle, top label and bottom label. They go into a Parcel as
 * four ints in declaration order and are read back in that same order.
 */
package com.welvonor.app.data.model.pojo.statistics

import android.os.Parcel
import android.os.Parcelable

data class EmptyStat(
    val titleId: Int,
    val subTitleId: Int,
    val topLabelId: Int,
    val bottomLabelId: Int
) : Parcelable {

    /**
     * This write order must match the argument order in createFromParcel. All four values are Int,
     * so swapping two writes would swap the ids without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleId)
        parcel.writeInt(subTitleId)
        parcel.writeInt(topLabelId)
        parcel.writeInt(bottomLabelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyStat> {
        override fun createFromParcel(parcel: Parcel): EmptyStat {
            return EmptyStat(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EmptyStat?> {
            return arrayOfNulls(size)
        }
    }
}
