/*
 * Lists the registration screens in a fixed order and maps each screen's ordinal to analytics
 * event names for page views, continue clicks, back clicks and Facebook-login clicks. The lookups
 * take a raw Int rather than a Screen, so callers pass screen.ordinal; any number that matches no
 * branch, such as -1 or 9, yields an empty string instead of throwing.
 */
package com.welvonor.app.auth.registration.data

enum class Screen {
    /**
     * Declaration order fixes the ordinals, GENDER = 0 through PHOTO = 8, with ZIP at 6 and
     * LOCATION_PROMPT at 7; moving a constant changes which number maps to which name, but not the
     * name a constant gets.
     */
    GENDER, LOOKING_FOR, NAME, EMAIL, PASSWORD, BIRTHDAY, ZIP, LOCATION_PROMPT, PHOTO;

    companion object {
        fun getTrackingPageView(ordinal: Int): String {
            // Example: getTrackingPageView(5) matches BIRTHDAY.ordinal and returns
            // pageview_registrationBirthDate; branch order does not matter because every ordinal
            // is distinct.
            return when (ordinal) {
                GENDER.ordinal -> "pageview_registrationGender"
                LOOKING_FOR.ordinal -> "pageview_registrationGenderLookingFor"
                NAME.ordinal -> "pageview_registrationFirstName"
                EMAIL.ordinal -> "pageview_registrationEmail"
                PASSWORD.ordinal -> "pageview_registrationPassword"
                BIRTHDAY.ordinal -> "pageview_registrationBirthDate"
                LOCATION_PROMPT.ordinal -> "pageview_registrationLocation"
                ZIP.ordinal -> "pageview_registrationZipCode"
                PHOTO.ordinal -> "pageview_registrationPhoto"
                else -> ""
            }
        }

        fun getTrackingContinueClick(ordinal: Int): String {
            return when (ordinal) {
                GENDER.ordinal -> "click_registrationGender_continue"
                LOOKING_FOR.ordinal -> "click_registrationGenderLookingFor_continue"
                NAME.ordinal -> "click_registrationFirstName_continue"
                EMAIL.ordinal -> "click_registrationEmail_continue"
                PASSWORD.ordinal -> "click_registrationPassword_continue"
                BIRTHDAY.ordinal -> "click_registrationBirthDate_continue"
                LOCATION_PROMPT.ordinal -> "click_registrationLocation_continue"
                ZIP.ordinal -> "click_registrationZipCode_continue"
                PHOTO.ordinal -> "click_registrationPhoto_continue"
                else -> ""
            }
        }

        fun getTrackingBackClick(ordinal: Int): String {
            return when (ordinal) {
                GENDER.ordinal -> "click_registrationGender_back"
                LOOKING_FOR.ordinal -> "click_registrationGenderLookingFor_back"
                NAME.ordinal -> "click_registrationFirstName_back"
                EMAIL.ordinal -> "click_registrationEmail_back"
                PASSWORD.ordinal -> "click_registrationPassword_back"
                BIRTHDAY.ordinal -> "click_registrationBirthDate_back"
                LOCATION_PROMPT.ordinal -> "click_registrationLocation_back"
                ZIP.ordinal -> "click_registrationZipCode_back"
                PHOTO.ordinal -> "click_registrationPhoto_back"
                else -> ""
            }
        }

        /**
         * Only GENDER, NAME, EMAIL and PASSWORD have a Facebook-login event; LOOKING_FOR,
         * BIRTHDAY, ZIP, LOCATION_PROMPT and PHOTO return an empty string.
         */
        fun getTrackingFbClick(ordinal: Int): String {
            return when (ordinal) {
                GENDER.ordinal -> "click_registrationGender_loginFb"
                NAME.ordinal -> "click_registrationFirstName_loginFb"
                EMAIL.ordinal -> "click_registrationEmail_loginFb"
                PASSWORD.ordinal -> "click_registrationPassword_loginFb"
                else -> ""
            }
        }
    }
}
