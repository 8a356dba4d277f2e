/*
 * Holds one page of user-and-expiry entries plus the string for the next page, and flattens both
 * into a Parcel. The items are written first and nextUrl second, and the parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.welvonor.app.data.model.pojo.matchexpire

import android.os.Parcel
import android.os.Parcelable

data class ExpiredMatchesResponse(
    var items: ArrayList<UserMatchExpireDTO>?,
    var nextUrl: String?
) : Parcelable {

    /**
     * Mirrors writeToParcel: a 0 flag restores items as null, while a 1 flag with size 0 restores
     * an empty list, so null and empty stay distinct after the round trip.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<UserMatchExpireDTO>(size)
            repeat(size) {
                // No class name is stored for the items, so each one is rebuilt through the DTO's
                // CREATOR directly.
                list.add(UserMatchExpireDTO.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and each item written in place
        val list = items
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (dto in list) {
                dto.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(nextUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpiredMatchesResponse> {
            override fun createFromParcel(parcel: Parcel): ExpiredMatchesResponse {
                return ExpiredMatchesResponse(parcel)
            }

            override fun newArray(size: Int): Array<ExpiredMatchesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
