/*
 * Validates the day, month and year pair, saves it through the presenter, then advances the
 * registration step and tracks a "continue" click when the result allows it; invalid input shows
 * the error state instead.
 */
package com.welvonor.app.auth.registration.fragments

import android.view.KeyEvent
import android.view.View


internal class NextClickAction(
        private val fragment: BirthdayFragment,
        private val pair: Pair<String, String>
) {
    suspend operator fun invoke() {
        fragment.presenter.validate(pair).also {
            if (it.valid) {
                fragment.presenter.putData(pair)
                // Finds whichever of the three date fields holds focus, checking day, month and
                // year in that order, so only one receives the BACK key.
                var currentEt: View? = null
                when {
                    fragment.ddEt.hasFocus() -> currentEt = fragment.ddEt
                    fragment.mmEt.hasFocus() -> currentEt = fragment.mmEt
                    fragment.yyEt.hasFocus() -> currentEt = fragment.yyEt
                    else -> {
                    }
                }
                if (currentEt != null) {
                    // The synthetic BACK key is sent straight to the focused field's onKeyDown
                    // before the step changes.
                    currentEt.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                    // The 300 ms delay lets the field handle BACK before the step switches;
                    // canGoNext is read inside the delayed block, after that wait.
                    currentEt.postDelayed({
                        if (it.canGoNext) {
                            fragment.stepController.toNextStep()
                            fragment.trackingService.trackClick(fragment.config.mode.pageView, "continue")
                        }
                    }, 300)
                } else if (it.canGoNext) {
                    fragment.stepController.toNextStep()
                    fragment.trackingService.trackClick(fragment.config.mode.pageView, "continue")
                }
            } else {
                fragment.triggerError(true)
            }
        }
    }
}
