/*
 * Names the screens that native ads load for; each constant carries a text key, and toString
 * returns that key instead of the constant name.
 */
package com.welvonor.app.presentation.ui.utils.ads

enum class AdNativeScreen(internal var message: String) {
    ON_START("on_start"),
    APP_OF_DAY("app_of_day"),
    FINDER("finderInterstitialNative"),
    DIALOG("dialogInterstitial");

    override fun toString(): String {
        return message
    }

    companion object {
        /**
         * Maps 1 to 3 back to constants in declaration order; any other value, such as 0, -1 or 7,
         * gives ON_START.
         */
        fun fromOrdinal(ordinal: Int): AdNativeScreen {
            return when(ordinal) {
                1 -> APP_OF_DAY
                2 -> FINDER
                3 -> DIALOG
                else -> ON_START
            }
        }
    }
}
