/*
 * Wraps a shop response holding purchasable bundles and feature prices, read by Gson and passed on
 * as a Parcelable. Each nullable part is written as a 1/0 presence flag followed by its data. The
 * Parcel constructor reads the flags back in the same order, so a null list or null prices comes
 * back as null after a round trip.
 */
package com.welvonor.app.data.model.pojo.payments.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.user.Bundle

data class ShopHeartsResponse(
    @SerializedName("bundles") private var _bundles: ArrayList<Bundle>? = null,
    @SerializedName("features") val featuresPrice: FeaturesPrice? = null) : BaseModel(), Parcelable {

    /**
     * The getter returns a new empty list when the field is null. Items added to that list are not
     * stored unless the list is assigned back through the setter.
     */
    var bundles : ArrayList<Bundle>
        get() = _bundles ?: ArrayList()
        set(value) { _bundles = value }

    companion object CREATOR : Parcelable.Creator<ShopHeartsResponse> {
        override fun createFromParcel(parcel: Parcel) = ShopHeartsResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ShopHeartsResponse>(size)
    }

    constructor(parcel: Parcel) : this(
        parcel.run {
            // A list of two bundles is written as 1, 2 and then each bundle's data, while a null
            // list is a single 0.
            if (readInt() == 0) null else {
                val size = readInt()
                ArrayList<Bundle>(size).apply { for (i in 0 until size) add(Bundle.CREATOR.createFromParcel(parcel) as Bundle) }
            }
        },
        parcel.run {
            if (readInt() == 0) null else FeaturesPrice.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        _bundles?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        if(featuresPrice != null) {
            parcel.writeInt(1)
            featuresPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    /**
     * Reports valid whatever the fields hold.
     */
    override fun validate() = true

}
