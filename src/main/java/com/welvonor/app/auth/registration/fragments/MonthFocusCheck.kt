/*
 * Handles the month field losing focus: when its trimmed text is non-empty but not a valid month,
 * focus is pulled back to it, and the keyboard hides once no date field holds focus.
 */
package com.welvonor.app.auth.registration.fragments

import android.view.View
import com.welvonor.app.data.util.RegDataValidator
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

internal fun checkMonthFocus(
    fragment: BirthdayFragment,
    editText: FocusChangableEditText,
    v: View,
    hasFocus: Boolean
) {
    val userInput = editText.text.toString().trim()

    // An invalid, non-empty month keeps the focus on the month field
    if (!hasFocus && !RegDataValidator.isMonthValid(userInput) && userInput.isNotEmpty()) {
        fragment.ddEt.clearFocus()
        fragment.yyEt.clearFocus()
        // Posting runs the request after the focus change now in progress has finished, so that
        // change cannot undo it.
        editText.post {
            editText.requestFocus()
        }
    }

    // Closes the keyboard only when focus left the month field for neither the day nor the year
    // field, for example after a tap outside them.
    if (!hasFocus && !fragment.ddEt.hasFocus() && !fragment.yyEt.hasFocus()) {
        fragment.doCloseKeyboard(editText)
    }
}
