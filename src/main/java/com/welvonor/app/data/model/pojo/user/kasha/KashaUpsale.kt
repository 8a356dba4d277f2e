/*
 * Holds an upsale offer with a title, countdown, skip button text and bundles, and writes it to an
 * Android Parcel by hand; Creator must read fields in exactly the order writeToParcel writes them,
 * with the bundle list sent as its count followed by each bundle.
 */
package com.welvonor.app.data.model.pojo.user.kasha

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.util.emptyMutableList
import kotlinx.parcelize.parcelableCreator

data class KashaUpsale(
        val type: String = "",
        val title: String = "",
        val countdown: Int = 0,
        val skipButtonTitle: String = "",
        val bundles: MutableList<KashaBundle> = emptyMutableList()) : Parcelable {

    /**
     * Requires type, title and bundles to be non-empty; countdown and skipButtonTitle are not
     * checked.
     */
    fun isUpsaleValid() = type.isNotEmpty() && title.isNotEmpty() && bundles.isNotEmpty()

    class Creator : Parcelable.Creator<KashaUpsale> {
        override fun createFromParcel(parcel: Parcel): KashaUpsale {
            return KashaUpsale(
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                    parcel.readString()!!, emptyMutableList<KashaBundle>().apply {
                // Reads the bundle count, then that many bundles; a count of 0 gives an empty
                // list.
                val size = parcel.readInt()
                for (i in 0 until size) add(parcelableCreator<KashaBundle>().createFromParcel(parcel))
            })
        }

        override fun newArray(size: Int): Array<KashaUpsale?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KashaUpsale> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeInt(countdown)
        parcel.writeString(skipButtonTitle)
        parcel.writeInt(bundles.size)
        bundles.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }
}
