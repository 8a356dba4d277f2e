/*
 * Holds a silhouette flag and a URL, read by Gson from the is_silhouette and url keys, and passed
 * between components as a Parcel.
 */
package com.welvonor.app.data.model.pojo.location

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("is_silhouette")
    val isIsSilhouette:Boolean = false,
    val url:String? = null
) : Parcelable {
    override fun toString(): String{
        return "Data{" +
                "is_silhouette = '" + isIsSilhouette + '\''  +
                ",url = '" + url + '\''  +
                "}"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The flag travels as an Int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        writeInt(if (isIsSilhouette) 1 else 0)
        writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel) = Data(parcel.readInt() != 0, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Data?>(size)
    }
}
