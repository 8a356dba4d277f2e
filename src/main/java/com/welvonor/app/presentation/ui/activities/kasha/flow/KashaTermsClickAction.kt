/*
 * Passes a terms click straight to the fragment's Kasha flow.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

internal class KashaTermsClickAction(private val fragment: KashaTimerFragment) {
    fun run(): Unit = fragment.kashaFlow.performTermsClick()
}
