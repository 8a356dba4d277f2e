/*
 * Survey screen kinds, each tied to the type string carried by the screen data.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys.screens

enum class UxSurveysScreenType(val screenType: String) {
    WELCOME("welcome"),
    RADIO_REDIRECT("radioRedirect"),
    CHECKBOX("checkbox"),
    RADIO("radio"),
    TEXT("text"),
    THANKS("thanks")
}
