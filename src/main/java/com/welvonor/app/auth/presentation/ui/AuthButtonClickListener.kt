/*
 * Acts as a (View) -> Unit click handler that forwards its fixed form to onAuthButtonClick.
 */
package com.welvonor.app.auth.presentation.ui

import android.view.View
import com.google.android.material.button.MaterialButton
import com.welvonor.app.auth.data.AuthForm
import org.jetbrains.anko._LinearLayout

internal class AuthButtonClickListener(
    private val form: AuthForm,
    private val verticalLayout: _LinearLayout,
    private val initializer: _LinearLayout.() -> Unit,
    private val buttons: MutableList<MaterialButton>,
    private val onAuthButtonClick: (AuthForm) -> Unit
) : (View) -> Unit {

    /**
     * The clicked view is ignored, and the form given at construction is what gets passed on.
     */
    override fun invoke(view: View) {
        onAuthButtonClick(form)
    }
}
