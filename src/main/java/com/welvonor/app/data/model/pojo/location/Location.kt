package com.welvonor.app.data.model.pojo.location

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The address and coordinates of a place in a LocationFbResponse.
 */
@Parcelize
data class Location(
    @SerializedName("street") val street: String? = null,
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("distance") val distance: Double = 0.0
) : Parcelable
