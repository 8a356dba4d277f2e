/*
 * Builds the icon color selector for one auth button, resolving the color resource from the form's
 * iconTint through the button's colorRes.
 */
package com.welvonor.app.auth.login.fragment

import com.google.android.material.button.MaterialButton
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.HilyColorSelector
import com.welvonor.app.presentation.ui.utils.anko.HilyColorState
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import org.jetbrains.anko._LinearLayout

class HorizontalAuthButtonIconColorizer constructor(
    private val materialButton: MaterialButton,
    private val form: AuthForm,
    private val horizontalLayout: _LinearLayout,
    private val landList: List<*>,
    private val buttons: List<*>,
    private val fragment: LoginFragment
) : (HilyColorSelector) -> Unit {
    /**
     * Both the normal and the pressed state get the same resolved color, so pressing the button
     * leaves the icon tint unchanged.
     */
    override fun invoke(receiver: HilyColorSelector) {
        receiver.stateNormal(fun HilyColorState.() {
            // The !! throws NullPointerException when the form has no iconTint, so only forms that
            // define one may use this colorizer.
            stateColor = materialButton.colorRes(form.iconTint!!)
        })
        receiver.statePressed(fun HilyColorState.() {
            stateColor = materialButton.colorRes(form.iconTint!!)
        })
    }
}
