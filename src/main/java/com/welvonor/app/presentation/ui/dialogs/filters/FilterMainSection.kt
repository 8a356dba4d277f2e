package com.welvonor.app.presentation.ui.dialogs.filters

/**
 * Ids of the main sections of the finder filters. ACTIVE is the section of the filters in use,
 * shown without a section title; 2 is the extended section, the one "reset all" clears.
 */
object FilterMainSection {
    const val ACTIVE = 1
}
