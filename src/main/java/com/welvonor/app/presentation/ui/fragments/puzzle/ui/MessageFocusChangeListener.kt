/*
 * Slides the message input container up by the keyboard height when the edit text gains focus and
 * back to zero when it loses focus. The photo shadow is shown only while the field is focused, and
 * the keyboard is closed when focus is lost.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.ui

import android.animation.ObjectAnimator
import android.view.View

import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

internal class MessageFocusChangeListener(private val editText: FocusChangableEditText,
                                          private val ui: PuzzleFunnelUI) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // The upward slide always starts from 0f, and ends at the negated keyboard height so
            // the container sits above the keyboard.
            ObjectAnimator.ofFloat(ui.vgMessageInputContainer, View.TRANSLATION_Y, 0f, -ui.getKeyboardHeight().toFloat()).apply {
                duration = 150
                start()
            }
            ui.ivPhotoShadow.visible()
        } else {
            // With a single value, ObjectAnimator starts from the current translation, so the
            // slide back starts from wherever the container is.
            ObjectAnimator.ofFloat(ui.vgMessageInputContainer, View.TRANSLATION_Y, 0f).apply {
                duration = 150
                start()
            }
            ui.closeKeyboard(editText)
            ui.ivPhotoShadow.gone()
        }
    }
}
