/*
 * Holds the price of each shop feature, read from JSON by Gson under the keys given in the
 * annotations, and passes it between Android components as a Parcelable. Writing and reading use
 * six ints in one fixed order.
 */
package com.welvonor.app.data.model.pojo.payments.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeaturesPrice(
    @SerializedName("profileBoost")
    var boost: Int = 0,
    @SerializedName("rollback")
    var rollback: Int = 0,
    @SerializedName("chatRequest")
    var chatRequest: Int = 0,
    @SerializedName("stickers")
    var stickers: Int = 0,
    @SerializedName("unblur")
    var unblur: Int = 0,
    @SerializedName("puzzleAnswers")
    var puzzleAnswers: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FeaturesPrice> {
        override fun createFromParcel(parcel: Parcel) = FeaturesPrice(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FeaturesPrice>(size)
    }

    /**
     * Reads the ints in exactly the order writeToParcel writes them. Adding or moving a field in
     * only one of the two shifts every later value onto the wrong property.
     */
    constructor(parcel: Parcel) : this(
        boost = parcel.readInt(),
        rollback = parcel.readInt(),
        chatRequest = parcel.readInt(),
        stickers = parcel.readInt(),
        unblur = parcel.readInt(),
        puzzleAnswers = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(boost)
        parcel.writeInt(rollback)
        parcel.writeInt(chatRequest)
        parcel.writeInt(stickers)
        parcel.writeInt(unblur)
        parcel.writeInt(puzzleAnswers)
    }

    override fun describeContents() = 0
}
