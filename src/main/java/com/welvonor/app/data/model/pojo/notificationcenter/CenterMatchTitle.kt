/*
 * Parcelable match title whose equality ignores case.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CenterMatchTitle(
    var title: String
) : Parcelable {

    override fun equals(other: Any?): Boolean =
        other is CenterMatchTitle && other.title.equals(title, true)

    /**
     * Each character is case-folded before hashing, so titles that equals treats as equal hash
     * alike; for example, "Ab" gives 31*97+98 = 3105.
     */
    override fun hashCode() =
        title.fold(0) { h, c -> 31 * h + Character.toLowerCase(Character.toUpperCase(c)).hashCode() }
}
