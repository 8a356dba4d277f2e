/*
 * Immutable emoji, key and value triple that Parcelize makes Parcelable.
 */
package com.welvonor.app.data.model.pojo.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfoTag(val emoji: String,
                   val key: String,
                   val value: String) : Parcelable
