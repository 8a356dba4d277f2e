/*
 * Wraps a list of Ideas with an end flag and an optional coming-soon section. It writes all three
 * into a Parcel with a count and presence markers so the constructor can rebuild the nested
 * objects in the same order.
 */
package com.welvonor.app.data.model.pojo.ideas

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.model.pojo.BaseModel

data class IdeaResponse(
    val ideas: ArrayList<Ideas>,
    val end: Boolean,
    val comingSoon: ComingSoonIdeas? = null
) : BaseModel(), Parcelable {
    /**
     * The layout is the item count, each Ideas record, end as 1 or 0, then a 1 or 0 marker before
     * an optional ComingSoonIdeas. For example, two ideas and no coming-soon section give 2, idea,
     * idea, end, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.let {
            val list = ArrayList<Ideas>()
            val size = it.readInt()
            repeat(size) {
                list.add(Ideas.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt() != 0,
        parcel.let {
            val hasNotNull = parcel.readInt() != 0
            if (hasNotNull) ComingSoonIdeas.createFromParcel(it) else null
        }
    ) {
    }

    override fun validate() = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ideas.size)
        ideas.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (end) 1 else 0)
        if (comingSoon != null) {
            parcel.writeInt(1)
            comingSoon.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdeaResponse> {
        override fun createFromParcel(parcel: Parcel): IdeaResponse {
            return IdeaResponse(parcel)
        }

        override fun newArray(size: Int): Array<IdeaResponse?> {
            return arrayOfNulls(size)
        }
    }
}
