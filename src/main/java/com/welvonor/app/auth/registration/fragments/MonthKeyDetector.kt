/*
 * Back-key listener for the month field that hides the keyboard through the fragment when the back
 * key is reported and ignores every other key code.
 */
package com.welvonor.app.auth.registration.fragments

import android.view.KeyEvent
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

internal class MonthKeyDetector(
    private val editText: FocusChangableEditText,
    private val fragment: BirthdayFragment
) : FocusChangableEditText.KeyDetector {

    override fun onKeyDetected(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.doCloseKeyboard(editText)
        }
    }
}
