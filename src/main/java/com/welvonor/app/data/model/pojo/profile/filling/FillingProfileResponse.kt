/*
 * Wraps the field list that Gson reads from the JSON key "fields", and parcels it as a count
 * followed by each FillingProfile's own record. The constructor reads back the same layout by
 * handing each entry to FillingProfile.CREATOR.
 */
package com.welvonor.app.data.model.pojo.profile.filling

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class FillingProfileResponse @JvmOverloads constructor(
    @SerializedName("fields") val fillings: ArrayList<FillingProfile> = ArrayList()
) : BaseModel(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.run {
            // The count must come first so the loop knows how many FillingProfile records to read.
            val listSize = readInt()
            ArrayList<FillingProfile>(listSize).apply {
                for (i in 0 until listSize) {
                    add(FillingProfile.CREATOR.createFromParcel(this@run))
                }
            }
        }
    )

    /**
     * Accepts every response, including one with an empty field list.
     */
    override fun validate(): Boolean {
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fillings.size)
        fillings.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FillingProfileResponse> {
        override fun createFromParcel(parcel: Parcel): FillingProfileResponse {
            return FillingProfileResponse(parcel)
        }

        override fun newArray(size: Int): Array<FillingProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
