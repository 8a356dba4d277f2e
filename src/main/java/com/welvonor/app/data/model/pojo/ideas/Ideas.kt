/*
 * Models one idea with its vote count and the user's current up or down vote, and adjusts the
 * count as votes change. It packs everything, including the optional nested Author and Comment
 * blocks, into a Parcel.
 */
package com.welvonor.app.data.model.pojo.ideas

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.model.pojo.BaseModel

data class Ideas(
    val id: Long,
    val title: String,
    val description: String,
    var rate: Int,
    var upvoted: Boolean,
    var downvoted: Boolean,
    val state: String? = null,
    val author: Author?,
    val comment: Comment?,
    val image: String? = null
) : BaseModel(), Parcelable {

    /**
     * Switching from a downvote adds 2, undoing the downvote and adding the upvote, so rate 5
     * while downvoted becomes 7; otherwise 1 is added.
     */
    fun upVote() {
        rate += if (downvoted) 2 else 1
        upvoted = true
        downvoted = false
    }

    /**
     * This mirrors upVote: rate 5 while upvoted becomes 3, otherwise 4.
     */
    fun downVote() {
        rate -= if (upvoted) 2 else 1
        downvoted = true
        upvoted = false
    }

    /**
     * Removes whichever vote is set: upvoted 5 becomes 4, downvoted 5 becomes 6, and no vote
     * leaves 5.
     */
    fun deleteVote() {
        rate += if (upvoted) -1 else if (downvoted) 1 else 0
        upvoted = false
        downvoted = false
    }

    override fun validate(): Boolean {
        return true
    }

    /**
     * Title and description use !!, so a parcel holding null for either throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.let {
            // A 1 or 0 marker written by writeToParcel says whether an Author record follows.
            val hasNotNull = it.readInt() != 0
            if (hasNotNull) Author.createFromParcel(parcel) else null
        },
        parcel.let {
            val hasNotNull = it.readInt() != 0
            if (hasNotNull) Comment.createFromParcel(parcel) else null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(rate)
        parcel.writeInt(if (upvoted) 1 else 0)
        parcel.writeInt(if (downvoted) 1 else 0)
        parcel.writeString(state)
        if (author != null) {
            parcel.writeInt(1)
            author.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (comment != null) {
            parcel.writeInt(1)
            comment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ideas> {
        override fun createFromParcel(parcel: Parcel): Ideas {
            return Ideas(parcel)
        }

        override fun newArray(size: Int): Array<Ideas?> {
            return arrayOfNulls(size)
        }
    }
}
