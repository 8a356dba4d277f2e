/*
 * Clears the message input's focus and closes its keyboard when the back key or either volume key
 * is detected. Any other key code is ignored.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.ui

import android.view.KeyEvent

import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

internal class MessageInputKeyDetector(private val ui: PuzzleFunnelUI) : FocusChangableEditText.KeyDetector {
    override fun onKeyDetected(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ui.etMessageInput.clearFocus()
            ui.closeKeyboard(ui.etMessageInput)
        }
    }
}
