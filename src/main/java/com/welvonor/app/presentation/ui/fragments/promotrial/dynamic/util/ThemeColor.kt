/*
 * Holds one color string for the light theme and one for the dark theme, and makes the pair
 * Parcelable so it can travel in a Bundle.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.util

import android.os.Parcel
import android.os.Parcelable

data class ThemeColor(var light: String?, var dark: String?) : Parcelable {
    /**
     * Both strings must be non-null and non-empty, so ThemeColor("a", null) and ThemeColor("",
     * "a") are both invalid.
     */
    fun isValid(): Boolean {
        return !light.isNullOrEmpty() && !dark.isNullOrEmpty()
    }

    /**
     * Reads light then dark, the same order writeToParcel writes them; changing either order would
     * swap the two themes.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(light)
        parcel.writeString(dark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeColor> {
        override fun createFromParcel(parcel: Parcel): ThemeColor {
            return ThemeColor(parcel)
        }

        override fun newArray(size: Int): Array<ThemeColor?> {
            return arrayOfNulls(size)
        }
    }
}
