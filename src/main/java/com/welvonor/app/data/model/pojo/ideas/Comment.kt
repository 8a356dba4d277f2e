/*
 * Holds a comment block for an idea, made of a visibility flag and an optional title and text, and
 * moves it through a Parcel.
 */
package com.welvonor.app.data.model.pojo.ideas

import android.os.Parcel
import android.os.Parcelable

data class Comment(
    val show: Boolean,
    val title: String?,
    val comment: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel: the flag int first, then the title, then the
     * comment.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as int 1 or 0 and read back as true when nonzero.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
