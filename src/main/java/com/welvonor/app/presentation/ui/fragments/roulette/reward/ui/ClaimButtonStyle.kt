/*
 * Styles a two-state selector for a button: white by default, grey_4 while pressed, with colours
 * resolved through the button's resources.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.widget.Button
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HilySelectorDrawable
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.setDefaultState
import com.welvonor.app.presentation.ui.utils.anko.setPressedState
import org.jetbrains.anko.dip

class ClaimButtonStyle(private val button: Button) : (HilySelectorDrawable) -> Unit {
    override fun invoke(selector: HilySelectorDrawable) {
        selector.setDefaultState {
            stateColor = button.colorRes(R.color.white)
            stateCornerRadius = button.context.dip(100).toFloat()
        }
        selector.setPressedState {
            stateColor = button.colorRes(R.color.grey_4)
            // Same radius as the default state, converted from dp to pixels, so only the colour
            // changes when pressed.
            stateCornerRadius = button.context.dip(100).toFloat()
        }
    }
}
