/*
 * Models each sign-in or sign-up route as a subtype of one sealed class, so a when over
 * AuthCredentials can cover every route without an else branch. Each subtype holds the fields its
 * route needs plus a regSource tag that defaults to one of the companion constants. Every subtype,
 * though not the base class, is Serializable.
 */
package com.welvonor.app.auth.data

import com.welvonor.app.auth.phone.data.CountrySearchItem
import com.welvonor.app.data.model.pojo.user.Gender
import java.io.Serializable

sealed class AuthCredentials {

    abstract val regSource: String;

    data class FacebookAuthCredentials(
        val token: String,
        val userId: String,
        override val regSource: String = REG_SOURCE_FB
    ) : AuthCredentials(), Serializable

    data class SnapAuthCredentials(
        val externalId: String,
        val displayName: String,
        override val regSource: String = REG_SOURCE_SP
    ) : AuthCredentials(), Serializable

    data class EmailAuthCredentials(
        val email: String = "",
        val pass: String = "",
        override val regSource: String = REG_SOURCE_EMAIL,
    ) : AuthCredentials(), Serializable

    data class EmailRegistrationCredentials(
        val name: String = "",
        val email: String = "",
        val pwd: String = "",
        val gender: String = "",
        val bDay: String? = null,
        override val regSource: String = REG_SOURCE_EMAIL,
    ) : AuthCredentials(), Serializable {

        /**
         * Declared in the body rather than the constructor, so regData is left out of equals,
         * hashCode, toString and copy.
         */
        var regData: Map<String, String> = HashMap()

        /**
         * Each read builds a new map holding only the looking_for_gender entry, or an empty map if
         * that key is absent; changing the result does not change regData.
         */
        val filtersData: MutableMap<String, String>
            get() = regData.filterKeys {
                it == "looking_for_gender"
            }.toMutableMap()

        companion object {
            // Missing keys become empty strings, except birth_date, which stays null; the map
            // itself is not stored in regData.
            fun fromRegData(regData: Map<String, String>): EmailRegistrationCredentials {
                return EmailRegistrationCredentials(
                    name = regData["name"].orEmpty(),
                    email = regData["email"].orEmpty(),
                    pwd = regData["pwd"].orEmpty(),
                    gender = regData["gender"].orEmpty(),
                    bDay = regData["birth_date"]
                )
            }
        }
    }

    data class PhoneAuthCredentials(
        val countryItem: CountrySearchItem.CountryItem = CountrySearchItem.CountryItem(),
        val number: String = "",
        override val regSource: String = REG_SOURCE_PH,
    ) : AuthCredentials(), Serializable {

        /**
         * verificationCode, nationCode and isResend live in the body, so copy resets them and
         * equals ignores them.
         */
        var verificationCode: Int? = null

        /**
         * Set once at construction; toInt throws NumberFormatException if code164 is non-empty but
         * not a whole number.
         */
        var nationCode = if (countryItem.code164.isEmpty()) 0 else countryItem.code164.toInt()

        val completeNumber get() = if (countryItem.phoneCode.contains('-', ignoreCase = true)) {
            // Keeps the phone code from its dash onward, dash included: phoneCode "1-684" with
            // number "555" gives "-684555".
            countryItem.phoneCode.substring(countryItem.phoneCode.indexOf('-'), countryItem.phoneCode.length) + number
        } else {
            number
        }

        /**
         * Uses the whole phone code, so "1-684" with "555" gives "+1-684555".
         */
        val prettyNumber get() = "+%s".format(countryItem.phoneCode + number)

        var isResend = false
    }

    data class WechatUserCredentials(
        val accessToken: String,
        val openid: String,
        val nickname: String,
        val gender: Gender,
        val city: String,
        val province: String,
        val country: String,
        val avatar: String,
        override val regSource: String = REG_SOURCE_WC
    ): AuthCredentials(), Serializable

    data class HuaweiIDCredentials(
        val openId: String?,
        val unionId: String?,
        val email: String?,
        override val regSource: String = REG_SOURCE_HUAWEI_ID
    ) : AuthCredentials(), Serializable

    companion object {
        const val REG_SOURCE_WC = "wechat"
        const val REG_SOURCE_FB = "fb"
        const val REG_SOURCE_SP = "snap"
        const val REG_SOURCE_EMAIL = "email"
        const val REG_SOURCE_PH = "phone"
        const val REG_SOURCE_HUAWEI_ID = "huaweiId"
    }
}
