/*
 * Suspend click handler that forwards a close click to onCloseClick.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import android.view.View
import android.widget.ImageButton
import kotlinx.coroutines.CoroutineScope

class UxScoresCloseButtonLambda(private val button: ImageButton, private val onCloseClick: (ImageButton) -> kotlin.Unit) :
    suspend (CoroutineScope, View?) -> kotlin.Unit {
  /**
   * The scope and clicked view are not used; onCloseClick always receives the ImageButton given at
   * construction.
   */
  override suspend fun invoke(scope: CoroutineScope, v: View?) {
    onCloseClick.invoke(button)
  }
}
