/*
 * Validates the day field on each text change, moving on to the next step only for a complete
 * valid day and otherwise disabling the button and showing the error.
 */
package com.welvonor.app.auth.registration.fragments

import com.welvonor.app.data.util.RegDataValidator
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher

internal fun configureDayTextWatcher(fragment: BirthdayFragment, watcher: __TextWatcher) {
    watcher.onTextChanged { s, _, _, _ ->
        val userInput = s.toString().trim()
        // Both checks must pass: with maxDayLength 2, a one-digit entry goes to the error branch
        // even if it is valid.
        if (RegDataValidator.isDayValid(userInput) && userInput.length == fragment.maxDayLength) {
            // The day's place in the pattern picks the next step: it is last in YY_MM_DD, so final
            // validation runs; otherwise focus moves to the field that follows it.
            when (fragment.config.mode.viewPattern) {
                BirthdayViewPattern.YY_MM_DD -> {
                    fragment.proceedFinalValidation()
                }
                BirthdayViewPattern.DD_MM_YY -> {
                    fragment.mmEt.requestFocus()
                }
                BirthdayViewPattern.MM_DD_YY -> {
                    fragment.yyEt.requestFocus()
                }
            }
            fragment.triggerError(false)
        } else {
            // Every edit that leaves an empty, partial or invalid day disables the button,
            // including clearing the field.
            fragment.disableBtn()
            fragment.triggerError(true, true)
        }
    }
}
