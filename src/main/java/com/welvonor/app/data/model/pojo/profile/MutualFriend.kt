/*
 * Holds one mutual friend's id, photo and name, and flattens them into a Parcel as three nullable
 * strings that the CREATOR reads back in the same order.
 */
package com.welvonor.app.data.model.pojo.profile

import android.os.Parcel
import android.os.Parcelable

data class MutualFriend(
    var id: String? = null,
    var photo: String? = null,
    var name: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MutualFriend?> {
        override fun createFromParcel(parcel: Parcel): MutualFriend? {
            // The read order must match writeToParcel (id, photo, name), or values land in the
            // wrong fields.
            return MutualFriend(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MutualFriend?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(photo)
        dest.writeString(name)
    }

}
