/*
 * Styles a two-state selector for a button from literal ARGB hex strings instead of colour
 * resources, one for the default state and one for pressed.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.widget.Button
import com.welvonor.app.presentation.ui.utils.anko.HilySelectorDrawable
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.setDefaultState
import com.welvonor.app.presentation.ui.utils.anko.setPressedState
import org.jetbrains.anko.dip

class ColorHexButtonStyle(private val button: Button) : (HilySelectorDrawable) -> Unit {
    override fun invoke(selector: HilySelectorDrawable) {
        selector.setDefaultState {
            stateColor = button.color("#1FFFFFFF")
            stateCornerRadius = button.context.dip(100).toFloat()
        }
        selector.setPressedState {
            stateColor = button.color("#3DFFFFFF")
            // Radius matches the default state, so pressing changes only the colour, not the
            // shape.
            stateCornerRadius = button.context.dip(100).toFloat()
        }
    }
}
