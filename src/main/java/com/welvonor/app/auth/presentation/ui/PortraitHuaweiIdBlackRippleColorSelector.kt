/*
 * Supplies a (HilyColorSelector) -> Unit block that sets R.color.black_ripple, resolved through
 * the given button, for both the normal and the pressed state.
 */
package com.welvonor.app.auth.presentation.ui

import com.google.android.material.button.MaterialButton
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HilyColorSelector
import com.welvonor.app.presentation.ui.utils.anko.colorRes

internal class PortraitHuaweiIdBlackRippleColorSelector(
    private val materialButton: MaterialButton
) : (HilyColorSelector) -> Unit {
    /**
     * Both states receive identical colors, so pressing does not alter the ripple color.
     */
    override fun invoke(stateColorSelector: HilyColorSelector) {
        stateColorSelector.stateNormal { stateColor = materialButton.colorRes(R.color.black_ripple) }
        stateColorSelector.statePressed { stateColor = materialButton.colorRes(R.color.black_ripple) }
    }
}
