/*
 * Parcelable id, key and value triple; the parcel holds an int, a string and an int in that order,
 * and createFromParcel reads them back in the same order.
 */
package com.welvonor.app.data.model.pojo.utility

import android.os.Parcel
import android.os.Parcelable

data class Counters(val id: Int, val key: String, val value: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<Counters> {
        override fun createFromParcel(parcel: Parcel): Counters {
            return Counters(
                id = parcel.readInt(),
                key = parcel.readString()!!,
                value = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Counters?> {
            return arrayOfNulls(size)
        }
    }

}
