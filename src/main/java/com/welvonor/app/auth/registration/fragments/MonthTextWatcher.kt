/*
 * Validates the month field on each text change, moving focus on for a complete valid month and
 * otherwise disabling the button and showing the error.
 */
package com.welvonor.app.auth.registration.fragments

import com.welvonor.app.data.util.RegDataValidator
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher

internal fun configureMonthTextWatcher(fragment: BirthdayFragment, watcher: __TextWatcher) {
    watcher.onTextChanged { s, _, _, _ ->
        val userInput = s.toString().trim()
        if (RegDataValidator.isMonthValid(userInput) && userInput.length == fragment.maxMonthLength) {
            // Month is last in no pattern, so a valid month always moves focus: to day in YY_MM_DD
            // and MM_DD_YY, and to year in DD_MM_YY.
            when (fragment.config.mode.viewPattern) {
                BirthdayViewPattern.YY_MM_DD, BirthdayViewPattern.MM_DD_YY -> {
                    fragment.ddEt.requestFocus()
                }
                BirthdayViewPattern.DD_MM_YY -> {
                    fragment.yyEt.requestFocus()
                }
            }
            fragment.triggerError(false)
        } else {
            // Empty, partial or invalid months disable the button on every edit.
            fragment.disableBtn()
            fragment.triggerError(true, true)
        }
    }
}
