/*
 * Holds boostTo, a current count, an optional list of graph points and optional Center entries.
 * Only GraphItem is Parcelable: it writes its four fields to a Parcel and reads them back in the
 * same sequence.
 */
package com.welvonor.app.data.model.pojo.boost

import android.os.Parcel
import android.os.Parcelable

import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.notificationcenter.Center

data class BoostResponse(

    val boostTo: Long = 0,
    val current: Int = 0,
    val graph: ArrayList<GraphItem>? = null,
    val users: ArrayList<Center>? = null

) : BaseModel() {

    data class GraphItem(
        val date: Long = 0,
        val shows: Int = 0,
        val isBoost: Boolean = false,
        val likes: Int = 0
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Writes date, shows, the flag as Int 1 or 0, then likes; createFromParcel must read them
         * back in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(date)
            writeInt(shows)
            writeInt(if (isBoost) 1 else 0)
            writeInt(likes)
        }
        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android needs in order to find the
             * Parcelable creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<GraphItem> = object : Parcelable.Creator<GraphItem> {
                override fun createFromParcel(source: Parcel): GraphItem = with(source) {
                    // Arguments are evaluated left to right, matching the write order; any nonzero
                    // flag int becomes true, so date, 5, 1, 2 gives isBoost true.
                    GraphItem(readLong(), readInt(), readInt() != 0, readInt())
                }
                override fun newArray(size: Int): Array<GraphItem?> = arrayOfNulls(size)
            }
        }
    }

    override fun validate(): Boolean {
        return true
    }

}
