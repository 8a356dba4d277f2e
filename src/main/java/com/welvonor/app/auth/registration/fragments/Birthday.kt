/*
 * Groups the string resource ids and page view name for the registration birthday step, all
 * defaulted, as a Serializable value.
 */
package com.welvonor.app.auth.registration.fragments

import com.welvonor.app.R
import java.io.Serializable

data class Birthday(
    val title: Int = R.string.landing_registration_step_birthday_title,
    val subtitle: Int = R.string.landing_registration_step_birthday_subtitle,
    val ddHint: Int = R.string.reg_birthday_dd_hint,
    val mmHint: Int = R.string.reg_birthday_mm_hint,
    val yyHint: Int = R.string.reg_birthday_yyyy_hint,
    val generalHint: Int = R.string.landing_registration_step_birthday_description,
    val error: Int = R.string.landing_registration_step_birthday_invalid_date,
    val pageView: String = "registrationBirthDate"
) : Serializable {
    /**
     * It is declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var viewPattern: BirthdayViewPattern = BirthdayViewPattern.DD_MM_YY
}
