/*
 * Holds a titled list of upcoming Ideas and writes it into a Parcel as the title, then the item
 * count, then each Ideas record in turn.
 */
package com.welvonor.app.data.model.pojo.ideas

import android.os.Parcel
import android.os.Parcelable

data class ComingSoonIdeas(
    val title: String,
    val items: ArrayList<Ideas>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.let {
            val list = ArrayList<Ideas>()
            // The count written by writeToParcel says how many records follow, so a count of 3
            // means three Ideas reads.
            val size = it.readInt()
            repeat(size) {
                list.add(Ideas.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(items.size)
        items.forEach {
            // Items are written inline with no class tag, so the reader must call
            // Ideas.createFromParcel directly.
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComingSoonIdeas> {
        override fun createFromParcel(parcel: Parcel): ComingSoonIdeas {
            return ComingSoonIdeas(parcel)
        }

        override fun newArray(size: Int): Array<ComingSoonIdeas?> {
            return arrayOfNulls(size)
        }
    }
}
