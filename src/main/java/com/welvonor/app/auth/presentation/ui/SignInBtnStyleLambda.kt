/*
 * Supplies the state styling for a button's selector drawable as a function object, so it can be
 * passed wherever a (HilySelectorDrawable) -> Unit is expected. The pressed state gets a ripple
 * colour and the default state a transparent one.
 */
package com.welvonor.app.auth.presentation.ui

import android.widget.Button
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HilySelectorDrawable
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable

class SignInBtnStyleLambda(private val button: Button) : (HilySelectorDrawable) -> Unit {
    override fun invoke(selector: HilySelectorDrawable) {
        selector.apply {
            statePressed = createStateDrawable {
                // Ripple is enabled on the selector itself, not on the pressed-state drawable
                selector.useRipple = true
                // Both colours are looked up through the button given to the constructor, so each
                // instance is tied to that one view.
                stateColor = button.colorRes(R.color.white_ripple)
            }

            stateDefault = createStateDrawable {
                stateColor = button.colorRes(R.color.trasparent)
            }
        }
    }
}
