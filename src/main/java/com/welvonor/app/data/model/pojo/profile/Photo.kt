/*
 * Holds three nullable strings for one photo (original, thumb, medium) and moves them through a
 * Parcel in that fixed order.
 */
package com.welvonor.app.data.model.pojo.profile

import android.os.Parcel
import android.os.Parcelable

data class Photo(
    var original: String? = null,
    var thumb: String? = null,
    var medium: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Photo?> {
        override fun createFromParcel(parcel: Parcel): Photo? {
            // Constructor arguments are positional and follow the write order, so reordering
            // either side would put thumb into original and so on.
            return Photo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(thumb)
        parcel.writeString(medium)
    }

}
