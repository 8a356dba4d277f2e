/*
 * Builds a MaterialButton in an Anko linear layout, tinted by init from the AuthForm, and reports
 * clicks with that form.
 */
package com.welvonor.app.auth.presentation.ui

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.createColorSelector
import com.welvonor.app.presentation.ui.utils.anko.materialButton
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.sdk27.coroutines.onClick

internal inline fun _LinearLayout.authHorizontalButton(
    authForm: AuthForm,
    noinline onAuthButtonClick: (AuthForm) -> Unit
): View = materialButton {
    // Here this is the selector being built, and this@materialButton is the button that init
    // resolves colors with.
    iconTint = createColorSelector { init(this, this@materialButton, authForm) }
    onClick { onAuthButtonClick(authForm) }
}
