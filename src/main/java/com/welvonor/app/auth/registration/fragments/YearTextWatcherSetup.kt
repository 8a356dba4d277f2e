/*
 * Installs the year field's text watcher, which checks each change and either blocks progress with
 * an error or hands off to the next field or the final check, depending on the birthday view
 * pattern.
 */
package com.welvonor.app.auth.registration.fragments

import com.welvonor.app.data.util.RegDataValidator

import org.jetbrains.anko.sdk27.coroutines.__TextWatcher

internal class YearTextWatcherSetup(private val fragment: BirthdayFragment) {

    operator fun invoke(receiver: __TextWatcher) {
        receiver.onTextChanged { sequence, _, _, _ ->
            sequence.toString().trim().also {
                // Both checks must pass. If maxYearLength is 4, typing "199" fails the length
                // test, so the button stays disabled and the error shows until a fourth digit
                // arrives.
                if (!RegDataValidator.isYearValid(it) || it.length != fragment.maxYearLength) {
                    fragment.disableBtn()
                    fragment.triggerError(true, true)
                    return@also
                }
                when (fragment.config.mode.viewPattern) {
                    BirthdayViewPattern.MM_DD_YY, BirthdayViewPattern.DD_MM_YY -> {
                        // When year is the last field, final validation takes over and the error
                        // flag is not cleared here.
                        fragment.proceedFinalValidation()
                        return@also
                    }
                    // When year comes first, a complete valid year moves focus to the month field.
                    BirthdayViewPattern.YY_MM_DD -> fragment.mmEt.requestFocus()
                    else -> {
                    }
                }
                fragment.triggerError(false)
            }
        }
    }
}
