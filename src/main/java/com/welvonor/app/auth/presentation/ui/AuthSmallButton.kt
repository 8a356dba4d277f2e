/*
 * Creates a MaterialButton inside an Anko linear layout for one AuthForm, with the same icon tint
 * setup and click reporting as authButton.
 */
package com.welvonor.app.auth.presentation.ui

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.createColorSelector
import com.welvonor.app.presentation.ui.utils.anko.materialButton
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.sdk27.coroutines.onClick

internal inline fun _LinearLayout.authSmallButton(
    authButton: AuthForm,
    noinline onAuthButtonClick: (AuthForm) -> Unit
): View = materialButton {
    iconTint = createColorSelector { init(this, this@materialButton, authButton) }
    // The callback receives the form captured here, so every click reports the same AuthForm.
    onClick { onAuthButtonClick(authButton) }
}
