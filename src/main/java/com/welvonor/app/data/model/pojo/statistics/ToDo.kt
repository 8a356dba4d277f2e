package com.welvonor.app.data.model.pojo.statistics

import android.os.Parcel
import android.os.Parcelable

data class ToDo(val title: String? = "", val description: String? = "",
                val icon: String? = "", val items: List<ToDoItem>? = emptyList()) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            var size = parcel.readInt()
            val list = ArrayList<ToDoItem>(size)
            while (size != 0) {
                list.add(ToDoItem.CREATOR.createFromParcel(parcel))
                size--
            }
            list
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(icon)
        // This order must match the Parcel constructor: the strings come first, then the flag, the
        // size and the items.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToDo> = object : Parcelable.Creator<ToDo> {
            override fun createFromParcel(parcel: Parcel): ToDo {
                return ToDo(parcel)
            }

            override fun newArray(size: Int): Array<ToDo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
