/*
 * Represents one to-do entry with an optional id, a done flag, a title and a deep link, and stores
 * it in a Parcel. Each nullable non-string field is written after an int marker so that null
 * survives the round trip, while readString and writeString already handle a null title on their
 * own.
 */
package com.welvonor.app.data.model.pojo.statistics

import android.os.Parcel
import android.os.Parcelable

import com.welvonor.app.data.model.pojo.utility.DeepLink

data class ToDoItem(
    val id: Int? = -1,
    val done: Boolean? = false,
    val title: String? = "",
    val deeplink: DeepLink?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) DeepLink.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (done != null) {
            parcel.writeInt(1)
            // The Boolean is stored as the int 1 or 0. For example, done = true writes marker 1
            // and then value 1, and the reader turns any nonzero value back into true.
            parcel.writeInt(if (done) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        if (deeplink != null) {
            parcel.writeInt(1)
            deeplink.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToDoItem> = object : Parcelable.Creator<ToDoItem> {
            override fun createFromParcel(parcel: Parcel): ToDoItem {
                return ToDoItem(parcel)
            }

            override fun newArray(size: Int): Array<ToDoItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
