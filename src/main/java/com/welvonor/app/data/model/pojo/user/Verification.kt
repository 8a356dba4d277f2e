/*
 * Holds per-channel verification status codes parsed from JSON and passed between components as a
 * Parcelable. The five ints travel in one fixed order, shared by the Parcel constructor and
 * writeToParcel, so adding a channel means changing both.
 */
package com.welvonor.app.data.model.pojo.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Verification() : Parcelable {
    /**
     * Photo status comes from the "pantomime" JSON key.
     */
    @SerializedName("pantomime")
    var photoVerification: Int = 0

    @SerializedName("email")
    var emailVerification: Int = 0

    @SerializedName("push")
    var pushVerification: Int = 0

    @SerializedName("sms")
    var smsVerification: Int = 0

    @SerializedName("facebook")
    var fbVerification: Int = 0

    /**
     * Named status codes for the verification fields; every field starts at 0, which is
     * STATE_NOT_VERIFY, until JSON or a Parcel sets it.
     */
    class VerifyState {
        companion object {
            const val STATE_NOT_VERIFY = 0
            const val STATE_PENDING = -1
            const val STATE_VERIFY = 1
        }
    }

    /**
     * Reads the five ints in write order; a mismatch would silently move one channel's status into
     * another.
     */
    constructor(parcel: Parcel) : this() {
        photoVerification = parcel.readInt()
        emailVerification = parcel.readInt()
        pushVerification = parcel.readInt()
        smsVerification = parcel.readInt()
        fbVerification = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(photoVerification)
        parcel.writeInt(emailVerification)
        parcel.writeInt(pushVerification)
        parcel.writeInt(smsVerification)
        parcel.writeInt(fbVerification)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Verification> {
        override fun createFromParcel(parcel: Parcel): Verification {
            return Verification(parcel)
        }

        override fun newArray(size: Int): Array<Verification?> {
            return arrayOfNulls(size)
        }
    }
}
