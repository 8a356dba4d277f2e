/*
 * Response carrying the new message thread and a showTrial value, made Parcelable so it can be
 * written to and rebuilt from an Android Parcel.
 */
package com.welvonor.app.data.model.pojo.thread

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class NewThreadResponse(@SerializedName("msg") var thread: Thread? = null,
                             var showTrial: Int = 0):
BaseModel(), Parcelable {
    /**
     * Valid only when the msg field produced a thread.
     */
    override fun validate(): Boolean {
        return thread != null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes thread and then showTrial; createFromParcel reads them in the same order, so the two
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run{
            writeParcelable(thread, flags)
            writeInt(showTrial)
        }
    }

    class Creator : Parcelable.Creator<NewThreadResponse> {
        override fun createFromParcel(parcel: Parcel): NewThreadResponse {
            // The class loader lets readParcelable find the Thread class when rebuilding it.
            return NewThreadResponse(parcel.readParcelable(NewThreadResponse::class.java.classLoader),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<NewThreadResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
