/*
 * Parcelable record of name, value, key and id, all nullable. The Parcel constructor and
 * writeToParcel keep the same field order, and CREATOR is exposed as a static field for the
 * platform.
 */
package com.welvonor.app.data.model.pojo.user

import android.os.Parcel
import android.os.Parcelable

data class Information(val name: String? = null, val value: String? = null,
                       val key: String? = null, val id: Int? = -1) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(key)
        dest.writeValue(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Information> = object : Parcelable.Creator<Information> {
            override fun createFromParcel(source: Parcel): Information = Information(source)

            override fun newArray(size: Int): Array<Information?> = arrayOfNulls(size)
        }
    }
}
