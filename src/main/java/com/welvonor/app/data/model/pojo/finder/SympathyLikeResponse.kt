/*
 * Carries the server's reply to a like action, filled by Gson from the serialized JSON names and
 * made Parcelable for passing between Android components. writeToParcel and CREATOR must keep the
 * same field order: success as a 0 or 1 int, showTrial, reason, then a presence flag guarding the
 * optional expireTs.
 */
package com.welvonor.app.data.model.pojo.finder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class SympathyLikeResponse(
    @SerializedName("success")
    @Expose
    var isSuccess: Boolean,

    @SerializedName("showTrial")
    @Expose
    var showTrial: Int = 0,

    @SerializedName("reason")
    @Expose
    var reason: String = "",

    @SerializedName("expireTs")
    @Expose
    var expireTs: Long? = null
) : BaseModel(), Parcelable {

    /**
     * Accepts every instance; no field is checked.
     */
    override fun validate(): Boolean = true

    override fun toString(): String {
        return "SympathyLikeResponse(isSuccess=$isSuccess, showTrial=$showTrial, reason='$reason', expireTs=$expireTs)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeInt(showTrial)
        parcel.writeString(reason)
        // A null expireTs writes just 0, while a value such as 42 writes 1 then 42, which
        // createFromParcel reads back by testing the flag first.
        expireTs?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val REASON_LIKE_LIMIT = "likes_limit"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SympathyLikeResponse> {
            override fun createFromParcel(parcel: Parcel): SympathyLikeResponse {
                return SympathyLikeResponse(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<SympathyLikeResponse?> {
                return Array(size) { null }
            }
        }
    }
}
