/*
 * Supplies a (HilyColorSelector) -> Unit block that sets R.color.white_ripple, resolved through
 * the given button, as the color for both the normal and the pressed state.
 */
package com.welvonor.app.auth.presentation.ui

import com.google.android.material.button.MaterialButton
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HilyColorSelector
import com.welvonor.app.presentation.ui.utils.anko.colorRes

internal class PortraitDarkSignUpWhiteRippleColorSelector(
    private val materialButton: MaterialButton
) : (HilyColorSelector) -> Unit {
    /**
     * Both states receive the same color, so the ripple color stays the same when pressed.
     */
    override fun invoke(stateColorSelector: HilyColorSelector) {
        stateColorSelector.stateNormal { stateColor = materialButton.colorRes(R.color.white_ripple) }
        stateColorSelector.statePressed { stateColor = materialButton.colorRes(R.color.white_ripple) }
    }
}
