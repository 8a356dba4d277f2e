/*
 * Focus listener for an input field. When the field loses focus, it closes the keyboard and has
 * the fragment subscribe to key events again.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.view.View

import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard

import org.jetbrains.anko.AnkoContext

class FocusChangeHandler(
  private val context: AnkoContext<*>,
  private val fragment: FillingSnapChatFragment
) : View.OnFocusChangeListener {

  override fun onFocusChange(it: View, value: Boolean) {
    // Only focus loss acts, and it closes the keyboard before resubscribing. Gaining focus does
    // nothing.
    if (!value) {
      context.ctx.closeKeyBoard(it)
      fragment.subscribeOnKeyEvents()
    }
  }
}
