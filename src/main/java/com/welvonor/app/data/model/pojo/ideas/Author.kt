/*
 * Carries an idea's author block (visibility flags, title and optional user) and serializes it to
 * and from an Android Parcel so it can be passed between components.
 */
package com.welvonor.app.data.model.pojo.ideas

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.model.pojo.user.User

data class Author(
    val show: Boolean,
    val isViewButton: Boolean,
    val title: String?,
    val user: User?
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them, so reordering either side
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable(Author::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeInt(if (isViewButton) 1 else 0)
        parcel.writeString(title)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(parcel)
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
