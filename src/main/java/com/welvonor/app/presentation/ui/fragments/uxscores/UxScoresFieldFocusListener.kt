package com.welvonor.app.presentation.ui.fragments.uxscores

import android.view.View
import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse
import kotlin.jvm.internal.Ref

class UxScoresFieldFocusListener(
  private val view: UxScoresView, private val onCloseClick: () -> kotlin.Unit,
  private val screen: UxScoresResponse.UxScoresScreen, private val fEditText: Ref.ObjectRef<kotlin.Any?>,
  private val continueBtnState: (state: Boolean) -> kotlin.Unit, private val continueBtn: Ref.ObjectRef<kotlin.Any?>,
  private val testId: kotlin.Int
) :
    View.OnFocusChangeListener {
  override fun onFocusChange(v: View, hasFocus: Boolean) {
    // Closes the keyboard only when focus is lost and the view has a delegate.
    // Gaining focus does nothing.
    if (!hasFocus) {
      view.delegate?.closeKeyboard(v)
    }
  }
}
