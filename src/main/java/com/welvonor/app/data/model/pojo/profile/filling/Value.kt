/*
 * One selectable option with an int id and a name, parcelled as the id followed by the name.
 */
package com.welvonor.app.data.model.pojo.profile.filling

import android.os.Parcel
import android.os.Parcelable

data class Value constructor(
    val id: Int = 0,
    val name: String = ""
) : Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it and it is never
     * parcelled. A Value restored from a Parcel always starts unselected.
     */
    var selected: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            return Value(parcel)
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }
}
