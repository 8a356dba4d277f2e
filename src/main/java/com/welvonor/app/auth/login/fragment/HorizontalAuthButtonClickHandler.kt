/*
 * Implements a (View) -> Unit click callback that passes its AuthForm to the fragment's
 * onAuthButtonClick; the form captured at construction, not the clicked view, identifies the
 * button.
 */
package com.welvonor.app.auth.login.fragment

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import org.jetbrains.anko._LinearLayout

class HorizontalAuthButtonClickHandler constructor(
    private val form: AuthForm,
    private val horizontalLayout: _LinearLayout,
    private val landList: List<*>,
    private val buttons: List<*>,
    private val fragment: LoginFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.onAuthButtonClick(form)
    }
}
