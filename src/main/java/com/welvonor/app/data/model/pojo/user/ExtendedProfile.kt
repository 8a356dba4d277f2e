/*
 * Holds a named profile section with a hide flag and a list of Information entries, which Gson
 * fills from the JSON key "keys". The list is a CopyOnWriteArrayList, and the object can travel in
 * a Parcel.
 */
package com.welvonor.app.data.model.pojo.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.concurrent.CopyOnWriteArrayList

data class ExtendedProfile(
    var name: String? = null,
    val hide: Boolean = false,
    @SerializedName("keys")
    var informations: CopyOnWriteArrayList<Information> = CopyOnWriteArrayList(),
) : Parcelable {

    /**
     * Reads the name, then the hide byte, where any nonzero value means true, then the Information
     * list, matching the order of writeToParcel. The list is copied into a CopyOnWriteArrayList to
     * fit the field type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(Information.CREATOR).let { CopyOnWriteArrayList(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (hide) 1 else 0)
        parcel.writeTypedList(informations)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtendedProfile> {
        override fun createFromParcel(parcel: Parcel): ExtendedProfile {
            return ExtendedProfile(parcel)
        }

        override fun newArray(size: Int): Array<ExtendedProfile?> {
            return arrayOfNulls(size)
        }
    }
}
