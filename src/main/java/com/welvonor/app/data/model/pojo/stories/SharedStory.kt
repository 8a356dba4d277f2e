/*
 * Holds a shared story as an optional user id, a media URL and a preview URL, and writes and reads
 * all three through a Parcel in the same fixed order.
 */
package com.welvonor.app.data.model.pojo.stories

import android.os.Parcel
import android.os.Parcelable

class SharedStory() : Parcelable {
    var userId: Long? = null
    var url: String? = null
    var previewUrl: String? = null

    constructor(parcel: Parcel) : this() {
        // writeValue also stores a type tag, so a null userId reads back as null, and the cast
        // leaves null for any non-Long value.
        userId = parcel.readValue(Long::class.java.classLoader) as? Long
        url = parcel.readString()
        previewUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeString(url)
        parcel.writeString(previewUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedStory> {
        override fun createFromParcel(parcel: Parcel): SharedStory {
            return SharedStory(parcel)
        }

        override fun newArray(size: Int): Array<SharedStory?> {
            return arrayOfNulls(size)
        }
    }
}
