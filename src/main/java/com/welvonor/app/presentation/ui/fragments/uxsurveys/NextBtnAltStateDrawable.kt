/*
 * Fills the alternate next button's selector with a default and a pressed state drawable, each
 * configured through this object so they can reach the fragment.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import com.welvonor.app.presentation.ui.utils.anko.HilySelectorDrawable
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable

internal class NextBtnAltStateDrawable(val fragment: UxSurveyContainerFragment) : (HilySelectorDrawable) -> Unit {

    override fun invoke(drawable: HilySelectorDrawable) {
        drawable.stateDefault = createStateDrawable(NextBtnAltDefaultDrawable(this))
        drawable.statePressed = createStateDrawable(NextBtnAltPressedDrawable(this))
    }
}
