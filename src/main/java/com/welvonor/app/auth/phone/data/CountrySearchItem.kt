/*
 * Sealed set of rows a country search list can show: a country, a placeholder, or a section title.
 */
package com.welvonor.app.auth.phone.data

import com.welvonor.app.data.util.toFlagEmoji

import java.io.Serializable

import kotlin.math.roundToInt

sealed class CountrySearchItem {

    data class CountryItem(
        val countryCode: String = "",
        val countryName: String = "",
        val code164: String = "",
        val phoneCode: String = ""
    ): CountrySearchItem(), Serializable {
        /**
         * Computed once at construction from countryCode; as a body property, equals, hashCode and
         * copy ignore it.
         */
        val emoji = countryCode.toFlagEmoji()
    }

    /**
     * Math.random() lies in [0, 1), so rounding yields only 0 or 1, and Skeletons with equal ids
     * compare equal.
     */
    data class Skeleton(val id: Int = Math.random().roundToInt()) : CountrySearchItem(), Serializable
    data class CountryTitleItem(val title: String) : CountrySearchItem(), Serializable
}
