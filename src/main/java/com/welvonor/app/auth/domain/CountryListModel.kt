/*
 * Gson wrapper for a country list sent under a "data" key.
 */
package com.welvonor.app.auth.domain

import com.google.gson.annotations.SerializedName

data class CountryListModel(
    @SerializedName("data")
    val data: List<CountryEntity>,
)
