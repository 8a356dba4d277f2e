/*
 * Sets up a color selector so that a Material button's normal and pressed states both use the
 * color resource from the form's iconTint.
 */
package com.welvonor.app.auth.login.fragment

import com.google.android.material.button.MaterialButton
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.HilyColorSelector
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import org.jetbrains.anko._LinearLayout

class AuthButtonsColorizer(
    private val materialButton: MaterialButton,
    private val form: AuthForm,
    private val layout: _LinearLayout,
    private val buttons: List<*>,
    private val fragment: LoginFragment,
) : (HilyColorSelector) -> Unit {
    override fun invoke(colorSelector: HilyColorSelector) {
        colorSelector.stateNormal {
            // iconTint is force-unwrapped, so a form with a null tint throws a
            // NullPointerException when the selector is applied.
            stateColor = materialButton.colorRes(form.iconTint!!)
        }
        colorSelector.statePressed {
            stateColor = materialButton.colorRes(form.iconTint!!)
        }
    }
}
