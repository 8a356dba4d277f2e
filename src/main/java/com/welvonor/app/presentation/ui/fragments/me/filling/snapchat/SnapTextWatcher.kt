/*
 * Text watcher for the snap input that acts only in onTextChanged. It keeps the link button in
 * step with whether any text is present, and hides the error label once the user edits.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.text.Editable
import android.text.TextWatcher

import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.isVisible

import org.jetbrains.anko.AnkoContext

class SnapTextWatcher(
  private val context: AnkoContext<*>,
  private val fragment: FillingSnapChatFragment
) : TextWatcher {

  override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

  override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
    // The button is enabled only for non-empty text. For example, deleting the last character
    // disables it.
    fragment.linkButton.isEnabled = text != null && text.isNotEmpty()
    val errorText = fragment.snapInputError
    // snapInputError may be null and is checked first. This code only hides the label and never
    // shows it.
    if (errorText != null && errorText.isVisible()) errorText.gone()
  }

  override fun afterTextChanged(p0: Editable?) {}
}
