/*
 * Holds the optional Notifications object that Gson reads from the JSON field "settings", and
 * counts as valid only when that object is present. It goes into a Parcel as an int presence flag,
 * followed by the nested object's own fields when the flag is 1.
 */
package com.welvonor.app.data.model.pojo.settings.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class NotificationsResponse(
    @SerializedName("settings")
    var notifications: Notifications? = null
) : BaseModel(), Parcelable {

    override fun validate(): Boolean {
        return notifications != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the nested fields, or only 0 when null. createFromParcel reads this
        // flag first, so both sides must keep this order.
        notifications.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationsResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationsResponse {
            // Any nonzero flag makes the nested object be read from the same parcel, and 0 leaves
            // it null.
            return NotificationsResponse(
                if (parcel.readInt() != 0) Notifications.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<NotificationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
