/*
 * Click listener for an auth button that ignores the clicked view and passes its form to the
 * fragment's onAuthButtonClick.
 */
package com.welvonor.app.auth.login.fragment

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import org.jetbrains.anko._LinearLayout

class AuthButtonClickHandler(
    private val form: AuthForm,
    private val layout: _LinearLayout,
    private val buttons: List<*>,
    private val fragment: LoginFragment,
) : (View) -> Unit {
    override fun invoke(it: View) = fragment.onAuthButtonClick(form)
}
