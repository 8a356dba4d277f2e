/*
 * Adds a MaterialButton for an AuthForm to an Anko linear layout; init fills its icon tint
 * selector, and clicks pass the form back to the caller.
 */
package com.welvonor.app.auth.presentation.ui

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.createColorSelector
import com.welvonor.app.presentation.ui.utils.anko.materialButton
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.sdk27.coroutines.onClick

//region Auth Form Button
internal inline fun _LinearLayout.authVerticalButton(
    authForm: AuthForm,
    noinline onAuthButtonClick: (AuthForm) -> Unit
): View = materialButton {
    // The tint needs authForm.iconTint to be non-null, since init reads it with !!.
    iconTint = createColorSelector { init(this, this@materialButton, authForm) }
    onClick { onAuthButtonClick(authForm) }
}
//endregion
