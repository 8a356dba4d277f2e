/*
 * The vertical-layout counterpart of the horizontal icon colorizer: it fills a color selector with
 * the icon tint resolved from the form's iconTint through the button's colorRes.
 */
package com.welvonor.app.auth.login.fragment

import com.google.android.material.button.MaterialButton
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.HilyColorSelector
import com.welvonor.app.presentation.ui.utils.anko.HilyColorState
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import org.jetbrains.anko._LinearLayout

class VerticalAuthButtonIconColorizer constructor(
    private val materialButton: MaterialButton,
    private val form: AuthForm,
    private val verticalLayout: _LinearLayout,
    private val buttons: List<*>,
    private val fragment: LoginFragment
) : (HilyColorSelector) -> Unit {
    override fun invoke(receiver: HilyColorSelector) {
        receiver.stateNormal(fun HilyColorState.() {
            // The !! throws NullPointerException when the form has no iconTint, so only forms that
            // define one may reach this colorizer.
            stateColor = materialButton.colorRes(form.iconTint!!)
        })
        receiver.statePressed(fun HilyColorState.() {
            // The pressed state reuses the normal color, so pressing gives no visible tint change.
            stateColor = materialButton.colorRes(form.iconTint!!)
        })
    }
}
