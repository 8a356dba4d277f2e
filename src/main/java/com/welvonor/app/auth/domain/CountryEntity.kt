/*
 * Gson model of one country: its code, its name, its E.164 code and the phone codes that belong to
 * it.
 */
package com.welvonor.app.auth.domain

import com.google.gson.annotations.SerializedName

data class CountryEntity(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("codeE164")
    val codeE164: String,
    @SerializedName("phoneCodes")
    val phoneCodes: List<String>,
)
