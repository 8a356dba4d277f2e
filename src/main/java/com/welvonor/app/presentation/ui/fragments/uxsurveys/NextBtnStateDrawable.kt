/*
 * Fills the plain next button's selector with default and pressed state drawables.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import com.welvonor.app.presentation.ui.utils.anko.HilySelectorDrawable
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable

internal class NextBtnStateDrawable(val fragment: UxSurveyContainerFragment) : (HilySelectorDrawable) -> Unit {

    override fun invoke(drawable: HilySelectorDrawable) {
        // Passing this lets each state configurer reach the fragment's activity when it runs.
        drawable.stateDefault = createStateDrawable(NextBtnDefaultStateDrawable(this))
        drawable.statePressed = createStateDrawable(NextBtnPressedStateDrawable(this))
    }
}
