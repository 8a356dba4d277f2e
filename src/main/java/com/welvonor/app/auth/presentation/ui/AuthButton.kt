/*
 * Adds a MaterialButton for one AuthForm to an Anko linear layout, tinting its icon through init
 * and passing that form to the click callback.
 */
package com.welvonor.app.auth.presentation.ui

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.createColorSelector
import com.welvonor.app.presentation.ui.utils.anko.materialButton
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.sdk27.coroutines.onClick

internal inline fun _LinearLayout.authButton(
    authButton: AuthForm,
    noinline onAuthButtonClick: (AuthForm) -> Unit
): View = materialButton {
    iconTint = createColorSelector { init(this, this@materialButton, authButton) }
    // The callback is noinline because this stored click handler keeps it and calls it later.
    onClick { onAuthButtonClick(authButton) }
}
