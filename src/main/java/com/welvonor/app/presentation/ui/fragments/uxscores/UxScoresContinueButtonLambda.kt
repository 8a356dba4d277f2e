/*
 * Suspend click handler for the Continue button that runs the onContinueBtn callback.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import android.view.View
import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse
import kotlinx.coroutines.CoroutineScope

class UxScoresContinueButtonLambda(
  private val screen: UxScoresResponse.UxScoresScreen,
  private val isEnabledBtn: Boolean,
  private val onContinueBtn: () -> kotlin.Unit
) : suspend (CoroutineScope, View?) -> kotlin.Unit {
  /**
   * onContinueBtn runs on every call, whatever isEnabledBtn holds, and takes no arguments, so any
   * state it needs must come from its own closure.
   */
  override suspend fun invoke(scope: CoroutineScope, v: View?) {
    onContinueBtn.invoke()
  }
}
