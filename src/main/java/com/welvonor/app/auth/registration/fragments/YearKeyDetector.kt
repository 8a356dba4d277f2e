/*
 * Closes the keyboard when the year field reports a BACK key, through the
 * FocusChangableEditText.KeyDetector callback.
 */
package com.welvonor.app.auth.registration.fragments

import android.view.KeyEvent

import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

class YearKeyDetector(private val text: FocusChangableEditText,
                      private val fragment: BirthdayFragment
) : FocusChangableEditText.KeyDetector {
    override fun onKeyDetected(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_BACK) fragment.doCloseKeyboard(text)
    }
}
