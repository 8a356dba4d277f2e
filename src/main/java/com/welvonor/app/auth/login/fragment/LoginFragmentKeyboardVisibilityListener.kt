/*
 * Adapts a plain (Boolean) -> Unit function to the keyboard-visibility library's listener
 * interface, passing each isOpen change straight through.
 */
package com.welvonor.app.auth.login.fragment

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

internal class LoginFragmentKeyboardVisibilityListener constructor(
    private val function: (Boolean) -> Unit
) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        function.invoke(isOpen)
    }
}
