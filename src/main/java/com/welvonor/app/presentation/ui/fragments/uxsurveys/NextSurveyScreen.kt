/*
 * Asks the presenter for the next survey screen, ignoring taps while the button is disabled.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import android.widget.Button

fun UxSurveyContainerFragment.nextSurveyScreen(button: Button) {
    if(button.isEnabled) presenter.findNextSurveyScreenFromId(false)
}
