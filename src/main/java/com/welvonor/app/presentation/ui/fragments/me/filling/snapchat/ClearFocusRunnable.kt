/*
 * Runnable that takes focus away from the given edit text and then has the fragment subscribe to
 * key events again.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

import org.jetbrains.anko.AnkoContext

class ClearFocusRunnable(
  private val focusChangableEditText: FocusChangableEditText,
  private val context: AnkoContext<*>,
  private val fragment: FillingSnapChatFragment
) : Runnable {

  override fun run() {
    // Focus is cleared first, so the fragment's key-event subscription starts once the field no
    // longer holds focus.
    focusChangableEditText.clearFocus()
    fragment.subscribeOnKeyEvents()
  }
}
