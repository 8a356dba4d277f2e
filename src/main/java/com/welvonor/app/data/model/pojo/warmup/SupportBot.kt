/*
 * Holds two bot ids that Gson reads from the JSON keys "1" and "2", each defaulting to 0, and
 * picks one of them for a user's gender.
 */
package com.welvonor.app.data.model.pojo.warmup

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.user.Gender

data class SupportBot(
        @SerializedName("1")
        val forMale: Long = 0L,
        @SerializedName("2")
        val forFemale: Long = 0L
) {
    // Female users get forMale; everyone else gets forFemale
    fun getHilyBotIdByGender(gender: Gender) = when (gender) {
        Gender.MALE -> forFemale
        Gender.FEMALE -> forMale
        Gender.NON_BINARY -> forFemale
        else -> forFemale
    }
}
