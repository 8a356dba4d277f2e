/*
 * Describes one profile field (key, type, labels, current selection, option list, length,
 * placeholder and result type) and lets it travel between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order: five non-null strings, the
 * nullable selection, the option count followed by each Value's own record, then length,
 * placeholder and resultType. Changing the order on one side only corrupts every field read after
 * it.
 */
package com.welvonor.app.data.model.pojo.profile.filling

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class FillingProfile constructor(
    val key: String = "",
    val type: String = "",
    val name: String = "",
    val emoji: String = ":)",
    val text: String = "",
    @Expose val selectedStringValue: String? = null,
    @Expose val values: ArrayList<Value> = ArrayList(),
    @Expose val length: Int = 0,
    @Expose val placeholder: String = "",
    var resultType: Int = 2
) : Parcelable {

    val stringValue: String?
        get() = selectedStringValue

    /**
     * Each readString()!! throws if a null string was written there; only selectedStringValue is
     * declared nullable, so only it is read without the assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.run {
            // The count written by writeInt(values.size) sets how many Value records are read next
            // from this same parcel.
            val listSize = readInt()
            ArrayList<Value>(listSize).apply {
                for (i in 0 until listSize) {
                    add(Value.CREATOR.createFromParcel(this@run))
                }
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * A missing selection gives -1 and "3" gives 3; a non-numeric selection makes toInt throw
     * NumberFormatException.
     */
    val enumValue: Int
        get() = if (selectedStringValue != null) selectedStringValue.toInt() else -1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(emoji)
        parcel.writeString(text)
        parcel.writeString(selectedStringValue)
        parcel.writeInt(values.size)
        // Each option appends its int id and name directly into this parcel, right after the
        // count.
        values.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(length)
        parcel.writeString(placeholder)
        parcel.writeInt(resultType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FillingProfile> {
        override fun createFromParcel(parcel: Parcel): FillingProfile {
            return FillingProfile(parcel)
        }

        override fun newArray(size: Int): Array<FillingProfile?> {
            return arrayOfNulls(size)
        }
    }
}
