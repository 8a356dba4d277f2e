/*
 * Icebreaker question row that Gson fills from JSON and that can be written to and rebuilt from an
 * Android Parcel through the CREATOR field.
 */
package com.welvonor.app.data.model.pojo.thread

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IceBreaker(var id: Long = 0L, @SerializedName("value") var question: String? = null,
                      var number: Int = 0) : BaseThread(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in Creator: id, then question, then number.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(question)
            writeInt(number)
        }
    }

    class Creator : Parcelable.Creator<IceBreaker> {
        override fun createFromParcel(parcel: Parcel): IceBreaker {
            return IceBreaker(parcel.readLong(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<IceBreaker?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = Creator()
    }

}
