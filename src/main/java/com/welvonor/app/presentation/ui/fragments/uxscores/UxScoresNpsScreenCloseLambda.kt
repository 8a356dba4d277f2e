/*
 * Parameterless callback for the NPS screen that asks the held UxScoresView to check whether it
 * should pop the back stack.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse

class UxScoresNpsScreenCloseLambda(
    private val receiverScreen: UxScoresResponse.UxScoresScreen, private val
    view: UxScoresView, private val screen: UxScoresResponse.UxScoresScreen,
    private val testId: kotlin.Int
) : () -> kotlin.Unit {
  override fun invoke() {
    // Each call goes to the view, so repeated calls repeat the check.
    view.checkToPopBackStack()
  }
}
