/*
 * Holds one data point: a Long date, a shows count, a likes count and a highlight flag, all
 * defaulting to zero or false. It goes into a Parcel as a long and three ints.
 */
package com.welvonor.app.data.model.pojo.statistics

import android.os.Parcel
import android.os.Parcelable

data class Graph(
    val date: Long = 0,
    val shows: Int = 0,
    val isHighlighted: Boolean = false,
    val likes: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(shows)
        // The boolean is stored as an int, and the read side treats any nonzero value as true. A
        // stored 1 gives true and 0 gives false.
        parcel.writeInt(if (isHighlighted) 1 else 0)
        parcel.writeInt(likes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Graph> {
        override fun createFromParcel(parcel: Parcel): Graph {
            return Graph(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Graph?> {
            return arrayOfNulls(size)
        }
    }
}
