/*
 * A Parcelable holder for a mutual-like event: type, user, event source and two icebreakers. The
 * parcel constructor must read the fields in exactly the order writeToParcel writes them.
 * icebreakers and matchExpireText are not written, so after parceling they come back as an empty
 * list and null.
 */
package com.welvonor.app.data.model.pojo.utility

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.user.User

class MutualLikes(): Parcelable {
    var type: Int = 0
    var user: User? = null
    var icebreakers: ArrayList<IceBreaker> = ArrayList()
    var matchExpireText: String? = null
    var eventSource: Int? = null
    var ice1: IceBreaker? = null
    var ice2: IceBreaker? = null

    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        user = parcel.readParcelable(User::class.java.classLoader)
        // Paired with writeValue so that a null eventSource survives the round trip.
        eventSource = parcel.readValue(Int::class.java.classLoader) as Int?
        ice1 = parcel.readParcelable(IceBreaker::class.java.classLoader)
        ice2 = parcel.readParcelable(IceBreaker::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(user, flags)
        parcel.writeValue(eventSource)
        parcel.writeParcelable(ice1, flags)
        parcel.writeParcelable(ice2, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<MutualLikes> {
        override fun createFromParcel(parcel: Parcel): MutualLikes {
            return MutualLikes(parcel)
        }

        override fun newArray(size: Int): Array<MutualLikes?> {
            return arrayOfNulls(size)
        }
    }
}
