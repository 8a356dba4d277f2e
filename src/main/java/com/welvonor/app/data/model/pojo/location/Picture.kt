/*
 * Wraps an optional Data image record and carries it through an Android Parcel with a presence
 * flag.
 */
package com.welvonor.app.data.model.pojo.location

import android.os.Parcel
import android.os.Parcelable

data class Picture(
    val data: Data? = null
) : Parcelable {
    override fun toString(): String{
        return "Picture{" +
                "data = '" + data + '\''  +
                "}"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A leading Int flag marks whether data follows; 0 means null, and createFromParcel reads
        // the Data fields only after a nonzero flag.
        if (data != null){
            writeInt(1)
            data.writeToParcel(dest, 0)
        } else
            writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Picture> {
        override fun createFromParcel(parcel: Parcel) =
            Picture(if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null)

        override fun newArray(size: Int) = arrayOfNulls<Picture?>(size)
    }
}
