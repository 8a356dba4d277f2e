/*
 * Tap listener for an auth button that ignores the tapped view and passes its form to the
 * fragment's onAuthButtonClick.
 */
package com.welvonor.app.auth.login.fragment

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import org.jetbrains.anko._LinearLayout

class AuthButtonTapHandler(
    private val form: AuthForm,
    private val layout: _LinearLayout,
    private val buttons: List<*>,
    private val fragment: LoginFragment,
) : (View) -> Unit {
    override fun invoke(it: View) = fragment.onAuthButtonClick(form)
}
