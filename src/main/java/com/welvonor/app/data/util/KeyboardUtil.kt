package com.welvonor.app.data.util

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Tells whether the enabled keyboards differ from a saved list, so a keyboard height measured for
 * other keyboards can be measured again.
 */
class KeyboardUtil(private val context: Context) {

    /**
     * The package names of the enabled input methods, comma separated, in the system's order.
     */
    val keyboardsPackages: String
        get() {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                ?: return ""
            return manager.enabledInputMethodList.joinToString(",") { it.packageName }
        }

    fun isKeyboardChanged(savedPackages: String): Boolean {
        return savedPackages != keyboardsPackages
    }
}
