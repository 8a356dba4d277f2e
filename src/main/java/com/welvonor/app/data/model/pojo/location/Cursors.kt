/*
 * Holds a pair of before and after cursor strings and flattens them into an Android Parcel and
 * back.
 */
package com.welvonor.app.data.model.pojo.location

import android.os.Parcel
import android.os.Parcelable

data class Cursors(
    val before: String? = null,
    val after: String? = null
) : Parcelable {
    override fun toString(): String{
        return "Cursors{" +
                "before = '" + before + '\''  +
                ",after = '" + after + '\''  +
                "}"
    }

    override fun describeContents() = 0

    /**
     * Writes before, then after; createFromParcel reads them in the same order, so the two sides
     * must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(before)
        writeString(after)
    }

    companion object CREATOR : Parcelable.Creator<Cursors> {
        override fun createFromParcel(parcel: Parcel) = Cursors(
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Cursors?>(size)
    }
}
