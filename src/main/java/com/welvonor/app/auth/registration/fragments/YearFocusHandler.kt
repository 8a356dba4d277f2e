/*
 * Reacts to the year field gaining or losing focus.
 */
package com.welvonor.app.auth.registration.fragments

import android.view.View

import com.welvonor.app.data.util.RegDataValidator
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

import kotlinx.coroutines.CoroutineScope

internal class YearFocusHandler(private val text: FocusChangableEditText,
                                private val fragment: BirthdayFragment) {

    suspend operator fun invoke(scope: CoroutineScope, v: View, hasFocus: Boolean) {
        // A non-empty invalid year pulls focus back: day and month are cleared first, and
        // requestFocus is posted so it runs after the current focus change finishes. An empty
        // field is let go.
        text.text.toString().trim().also { str ->
            if (!hasFocus && !RegDataValidator.isYearValid(str) && str.isNotEmpty()) {
                fragment.ddEt.clearFocus()
                fragment.mmEt.clearFocus()
                text.post {
                    text.requestFocus()
                }
            }
        }
        // The keyboard closes only when the year field lost focus and neither day nor month took
        // it, so moving between date fields keeps it open.
        if (!hasFocus && !fragment.mmEt.hasFocus() && !fragment.ddEt.hasFocus()) {
            fragment.doCloseKeyboard(text)
        }
    }
}
