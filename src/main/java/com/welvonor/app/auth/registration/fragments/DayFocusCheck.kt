/*
 * Handles the day field losing focus: when its trimmed text is non-empty but not a valid day,
 * focus is pulled back to it, and the keyboard hides once no date field holds focus.
 */
package com.welvonor.app.auth.registration.fragments

import android.view.View
import com.welvonor.app.data.util.RegDataValidator
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

internal fun checkDayFocus(
    fragment: BirthdayFragment,
    editText: FocusChangableEditText,
    v: View,
    hasFocus: Boolean
) {
    val userInput = editText.text.toString().trim()
    // An invalid, non-empty day keeps the focus on the day field
    if (!hasFocus && !RegDataValidator.isDayValid(userInput) && userInput.isNotEmpty()) {
        fragment.mmEt.clearFocus()
        fragment.yyEt.clearFocus()
        // The request is posted so it runs after the focus change now in progress has finished; an
        // immediate request could be undone by that change.
        editText.post {
            editText.requestFocus()
        }
    }
    // Closes the keyboard only when focus left the day field for neither the month nor the year
    // field, for example after a tap outside them.
    if (!hasFocus && !fragment.mmEt.hasFocus() && !fragment.yyEt.hasFocus()) {
        fragment.doCloseKeyboard(editText)
    }
}
