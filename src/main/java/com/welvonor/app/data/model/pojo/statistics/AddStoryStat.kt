/*
 * Wraps a DeepLink so it can be put in a Parcel. The parcel holds only the DeepLink's own fields,
 * and createFromParcel hands the same parcel straight to DeepLink.CREATOR.
 */
package com.welvonor.app.data.model.pojo.statistics

import android.os.Parcel
import android.os.Parcelable

import com.welvonor.app.data.model.pojo.utility.DeepLink

data class AddStoryStat(val deepLink: DeepLink) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written because deepLink is non-null, so the read side expects
        // DeepLink data at once.
        deepLink.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<AddStoryStat> {
        override fun createFromParcel(parcel: Parcel): AddStoryStat {
            return AddStoryStat(DeepLink.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AddStoryStat?> {
            return arrayOfNulls(size)
        }
    }
}
