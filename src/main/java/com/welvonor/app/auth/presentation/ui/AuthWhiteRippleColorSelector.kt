package com.welvonor.app.auth.presentation.ui

import com.google.android.material.button.MaterialButton
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HilyColorSelector
import com.welvonor.app.presentation.ui.utils.anko.colorRes

// Uses the white ripple color for both the normal and the pressed state of the button.
class AuthWhiteRippleColorSelector(private val materialButton: MaterialButton) :
    Function1<HilyColorSelector, Unit> {
    /**
     * The color is looked up through the button each time this runs. With both states set alike,
     * pressing shows no color change.
     */
    override fun invoke(colorSelector: HilyColorSelector) {
        colorSelector.stateNormal { stateColor = materialButton.colorRes(R.color.white_ripple) }
        colorSelector.statePressed { stateColor = materialButton.colorRes(R.color.white_ripple) }
    }
}
