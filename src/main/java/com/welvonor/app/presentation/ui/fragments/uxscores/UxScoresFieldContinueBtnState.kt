/*
 * Callback for a text-field screen that enables or disables the Continue button held in the shared
 * continueBtn reference.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import android.view.View
import android.widget.Button
import kotlin.jvm.internal.Ref

class UxScoresFieldContinueBtnState(
  private val continueBtn: Ref.ObjectRef<kotlin.Any?>
) : (Boolean) -> kotlin.Unit {
  override fun invoke(state: Boolean) {
    (continueBtn.element as? View)?.let {
      // Nothing happens when the held element is null or not a Button, and the state is written
      // only when it changes.
      if (it is Button && it.isEnabled != state) {
        it.isEnabled = state
      }
    }
  }
}
