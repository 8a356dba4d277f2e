/*
 * Styles a button's selector drawable with two rounded gradient states, one normal and one
 * pressed, and can be passed wherever a (HilySelectorDrawable) -> Unit is expected.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.widget.Button
import com.welvonor.app.presentation.ui.utils.anko.HilySelectorDrawable
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable
import org.jetbrains.anko.dip

class UpsaleButtonDrawableStyle(private val button: Button) : (HilySelectorDrawable) -> Unit {
    override fun invoke(selector: HilySelectorDrawable) {
        selector.stateDefault = createStateDrawable {
            stateGradientColors = intArrayOf(button.color("#fd2275"), button.color("#ff8b0d"))
            // The 28dp radius is converted to pixels for the button's screen density.
            stateCornerRadius = button.dip(28).toFloat()
        }

        // It keeps the same 28dp radius as the default state, so only the colors change while
        // pressed.
        selector.statePressed = createStateDrawable {
            stateGradientColors = intArrayOf(button.color("#de0758"), button.color("#e07602"))
            stateCornerRadius = button.dip(28).toFloat()
        }
    }
}
