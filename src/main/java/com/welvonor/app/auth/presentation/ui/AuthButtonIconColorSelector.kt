/*
 * Fills a HilyColorSelector so that an auth button's icon tint takes the form's iconTint color,
 * resolved through materialButton, in both the normal and the pressed state.
 */
package com.welvonor.app.auth.presentation.ui

import com.google.android.material.button.MaterialButton
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.HilyColorSelector
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import org.jetbrains.anko._LinearLayout

internal class AuthButtonIconColorSelector(
    private val materialButton: MaterialButton,
    private val form: AuthForm,
    private val verticalLayout: _LinearLayout,
    private val initializer: _LinearLayout.() -> Unit,
    private val buttons: MutableList<MaterialButton>,
    private val onAuthButtonClick: (AuthForm) -> Unit
) : (HilyColorSelector) -> Unit {
    override fun invoke(stateColorSelector: HilyColorSelector) {
        // form.iconTint must be non-null here, because the !! throws NullPointerException during
        // invoke otherwise. Both states get the same color, so pressing leaves the tint unchanged.
        stateColorSelector.stateNormal { stateColor = materialButton.colorRes(form.iconTint!!) }
        stateColorSelector.statePressed { stateColor = materialButton.colorRes(form.iconTint!!) }
    }
}
