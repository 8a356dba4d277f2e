/*
 * Parcelable wrapper around one deep-link key string that defaults to empty but may be null.
 */
package com.welvonor.app.data.model.pojo.utility

import android.os.Parcel
import android.os.Parcelable

/**
 * Deep link data model
 *
 * **/
data class DeepLink(@DLType val key: String? = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<DeepLink> {
        override fun createFromParcel(source: Parcel): DeepLink {
            // Passes the result of readString, null included, straight to the constructor, so a
            // null key comes back as null rather than the empty default.
            return DeepLink(source.readString())
        }

        override fun newArray(size: Int): Array<DeepLink?> {
            return arrayOfNulls(size)
        }
    }

}
