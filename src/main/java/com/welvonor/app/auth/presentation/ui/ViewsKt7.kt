package com.welvonor.app.auth.presentation.ui

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.createColorSelector
import org.jetbrains.anko._LinearLayout

internal inline fun _LinearLayout.authButton(
    authButton: AuthForm,
    noinline onAuthButtonClick: (AuthForm) -> Unit
): View = materialButton {
    // `authButton` is the form itself; its iconTint feeds both selector states through init.
    iconTint = createColorSelector { init(this, this@materialButton, authButton) }
    onClick { onAuthButtonClick(authButton) }
}
