/*
 * Watches the email panel's email and password inputs and sends one combined validity flag to the
 * fragment's sign-in button.
 */
package com.welvonor.app.auth.login.fragment

import com.welvonor.app.auth.email.EmailInputsView
import com.welvonor.app.data.util.RegDataValidator
import com.welvonor.app.data.util.onTextChanged
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

// The sign-in button is active only while both the email and the password are valid.
internal suspend fun observeEmailInputs(fragment: LoginFragment, emailPanel: EmailInputsView) {
    // Each input waits 300 ms after its last change before it validates, so fast typing leads to a
    // single check.
    val emailFlow = emailPanel.emailInput.onTextChanged()
        .consumeAsFlow()
        .debounce(300L)
        .map { RegDataValidator.validateEmail(it) }
    val passFlow = emailPanel.passInput.onTextChanged()
        .consumeAsFlow()
        .debounce(300L)
        .map { RegDataValidator.validatePass(it) }
    // combine emits nothing until both flows have produced a value, then emits again whenever
    // either one changes.
    val isSignInBtnActivated = emailFlow.combine(passFlow) { isEmailValid, isPassValid ->
        isEmailValid && isPassValid
    }
    isSignInBtnActivated.collect { fragment.activateSignInBtn(it) }
}
