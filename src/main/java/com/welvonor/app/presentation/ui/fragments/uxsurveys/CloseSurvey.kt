package com.welvonor.app.presentation.ui.fragments.uxsurveys

/**
 * Method for Close whole Survey and analytics track
 */
fun UxSurveyContainerFragment.closeSurvey() {
    // The keyboard is hidden and the close tracked before onCloseSurvey runs.
    hideKeyboard()
    presenter.trackCloseSurvey()
    onCloseSurvey()
}
