/*
 * Parcelable holder for three optional profile strings; Gson reads sexOrientation from the
 * sex_orientation key.
 */
package com.welvonor.app.data.model.pojo.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("sex_orientation")
    var sexOrientation: String? = null,
    var type: String? = null,
    var status: String? = null
) : Parcelable {

    /**
     * Writes the fields in a fixed order that createFromParcel reads back by position, so changing
     * the order on either side would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sexOrientation)
        parcel.writeString(type)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
