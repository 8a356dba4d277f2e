/*
 * Holds the notification-center entries read from the JSON key "events" plus a count, and lets the
 * whole response pass through a Parcel. writeToParcel writes a presence flag, the list size, each
 * entry and then the count. The private parcel constructor reads them back in exactly that order,
 * so the two must change together. validate only checks that the list is present.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class NotificationCenterResponse(@Expose @SerializedName(value = "events") var notificationCenters: List<Center>? = null, var count: Int = 0) :
    BaseModel(), Parcelable {
    override fun validate(): Boolean = notificationCenters != null

    /**
     * A flag of 0 restores null, not an empty list; for example, two entries are written as 1, 2,
     * entry, entry, count.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) ArrayList<Center>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(parcel.readParcelable(NotificationCenterResponse::class.java.classLoader)!!)
            }
        } else null,
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null list writes a single 0 with no size, which the constructor reads as null.
            notificationCenters?.let {
                writeInt(1)
                writeInt(it.size)
                for (c in it) {
                    writeParcelable(c, flags)
                }
            } ?: writeInt(0)
            writeInt(count)
        }
    }

    /**
     * Android rebuilds Parcelable objects through a static field named CREATOR, which this
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<NotificationCenterResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationCenterResponse {
            return NotificationCenterResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationCenterResponse?> {
            return arrayOfNulls(size)
        }
    }

}
