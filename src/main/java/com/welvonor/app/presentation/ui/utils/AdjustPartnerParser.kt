package com.welvonor.app.presentation.ui.utils

import java.util.Locale

/**
 * Reads which audience an install campaign was aimed at from the campaign's name.
 */
class AdjustPartnerParser {

    enum class Campaing {
        MALE, FEMALE, DEFAULT
    }

    /**
     * "female" is looked for before "male", which it contains. A missing name, or one that names
     * neither, gives DEFAULT.
     */
    fun parseCampaingString(campaingName: String?): Campaing {
        val name = campaingName?.lowercase(Locale.US) ?: return Campaing.DEFAULT
        return when {
            name.contains("female") -> Campaing.FEMALE
            name.contains("male") -> Campaing.MALE
            else -> Campaing.DEFAULT
        }
    }
}
