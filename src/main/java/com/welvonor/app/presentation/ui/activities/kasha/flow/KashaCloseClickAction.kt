/*
 * Runs the flow's close-click handling for the fragment on the IO dispatcher, suspending until
 * done.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class KashaCloseClickAction(private val fragment: KashaTimerFragment) {
    suspend fun run() {
        withContext(Dispatchers.IO) { fragment.apply { kashaFlow.performCloseClick(fragment) } }
    }
}
