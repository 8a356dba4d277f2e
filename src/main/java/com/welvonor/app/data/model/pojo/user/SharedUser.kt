/*
 * Carries a referrer id plus a user's id, name and avatar value between Android components as a
 * Parcelable.
 */
package com.welvonor.app.data.model.pojo.user

import android.os.Parcel
import android.os.Parcelable

class SharedUser() : Parcelable {
    var referrerId: Long = 0
    var userId: Long = 0
    var userName: String? = null
    var userAva: String? = null

    /**
     * Reads in the same order writeToParcel writes; swapping either side alone would mix up the
     * two longs or the two strings.
     */
    constructor(parcel: Parcel) : this() {
        referrerId = parcel.readLong()
        userId = parcel.readLong()
        userName = parcel.readString()
        userAva = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(referrerId)
        parcel.writeLong(userId)
        parcel.writeString(userName)
        parcel.writeString(userAva)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Being a companion named CREATOR, it becomes the static CREATOR field that the platform looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<SharedUser> {
        override fun createFromParcel(parcel: Parcel): SharedUser {
            return SharedUser(parcel)
        }

        override fun newArray(size: Int): Array<SharedUser?> {
            return arrayOfNulls(size)
        }
    }

}
