/*
 * Parcelable feature entry with a type and an optional count label.
 */
package com.welvonor.app.data.model.pojo.user.kasha

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KashaFetureInfo(
    val type: String,

    val countLabel: String?
) : Parcelable
