/*
 * Holds flags that a server response carries under the JSON keys named in the SerializedName
 * annotations, plus one integer reward, and lets the object travel between Android components as a
 * Parcelable. Gson fills the fields by key after the no-argument constructor has set every flag to
 * false and the reward to 0. Parceling writes the fields one after another and reads them back in
 * the same sequence, so the parcel constructor and writeToParcel must always change together.
 */
package com.welvonor.app.data.model.pojo.user.prompt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Prompt() : Parcelable {

    @SerializedName("email")
    @Expose
    var isEmail = false

    @SerializedName("avatar")
    @Expose
    var isPhoto = false

    @SerializedName("birthDate")
    @Expose
    var isBirthday = false

    @SerializedName("name")
    @Expose
    var isName = false

    @SerializedName("emailConfirm")
    @Expose
    var isEmailConfirm = false

    @SerializedName("coord")
    @Expose
    var isCoordinationNeeded = false

    @SerializedName("geo")
    @Expose
    var isGeoNeeded = false

    @SerializedName("emailConfirmReward")
    @Expose
    var emailConfirmReward = 0

    @SerializedName("gender")
    @Expose
    var isGender = false

    @SerializedName("lookingForGender")
    @Expose
    var isLookingForGender = false

    @SerializedName("showCancelQuestions")
    var isShowCancelQuestions = false

    /**
     * Reads in exactly the order writeToParcel writes: seven bytes, one int, then three bytes;
     * moving any single read shifts every later field onto the wrong data.
     */
    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, so the 1 or 0 written for each flag comes back as the
        // same boolean.
        isEmail = parcel.readByte() != 0.toByte()
        isPhoto = parcel.readByte() != 0.toByte()
        isBirthday = parcel.readByte() != 0.toByte()
        isName = parcel.readByte() != 0.toByte()
        isEmailConfirm = parcel.readByte() != 0.toByte()
        isCoordinationNeeded = parcel.readByte() != 0.toByte()
        isGeoNeeded = parcel.readByte() != 0.toByte()
        emailConfirmReward = parcel.readInt()
        isGender = parcel.readByte() != 0.toByte()
        isLookingForGender = parcel.readByte() != 0.toByte()
        isShowCancelQuestions = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isEmail) 1 else 0)
        parcel.writeByte(if (isPhoto) 1 else 0)
        parcel.writeByte(if (isBirthday) 1 else 0)
        parcel.writeByte(if (isName) 1 else 0)
        parcel.writeByte(if (isEmailConfirm) 1 else 0)
        parcel.writeByte(if (isCoordinationNeeded) 1 else 0)
        parcel.writeByte(if (isGeoNeeded) 1 else 0)
        parcel.writeInt(emailConfirmReward)
        parcel.writeByte(if (isGender) 1 else 0)
        parcel.writeByte(if (isLookingForGender) 1 else 0)
        parcel.writeByte(if (isShowCancelQuestions) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the companion object compiles to the static CREATOR field Android
     * looks up when it rebuilds a Prompt from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Prompt> {
        override fun createFromParcel(parcel: Parcel): Prompt {
            return Prompt(parcel)
        }

        override fun newArray(size: Int): Array<Prompt?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Prompt(isEmail=$isEmail, isPhoto=$isPhoto, isBirthday=$isBirthday, " +
                "isName=$isName, isEmailConfirm=$isEmailConfirm, isCoordinationNeeded=$isCoordinationNeeded, " +
                "isGeoNeeded=$isGeoNeeded, emailConfirmReward=$emailConfirmReward, isGender=$isGender, " +
                "isShow\u0421ancelQuestions=$isShowCancelQuestions)"
    }
}
