/*
 * Continue click: if a bundle is selected, logs the click, then starts buying that bundle.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

internal class KashaContinueClickAction(private val fragment: KashaTimerFragment) {
    fun run() {
        fragment.kashaFlow.selectedBundle?.let {
            fragment.kashaFlow.analytic.trackClickContinue(it)
            fragment.apply { kashaFlow.buySubscription(fragment, it) }
        }
    }
}
