/*
 * Configures a HilyColorSelector from an AuthForm, resolving the form's iconTint resource against
 * the given MaterialButton.
 */
package com.welvonor.app.auth.presentation.ui

import com.google.android.material.button.MaterialButton
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.HilyColorSelector
import com.welvonor.app.presentation.ui.utils.anko.colorRes

// Normal and pressed states both use the form's icon tint.
internal fun init(it: HilyColorSelector, button: MaterialButton, authForm: AuthForm) {
    // iconTint must be set, since the !! throws NullPointerException for a form without one.
    it.stateNormal { stateColor = button.colorRes(authForm.iconTint!!) }
    it.statePressed { stateColor = button.colorRes(authForm.iconTint!!) }
}
