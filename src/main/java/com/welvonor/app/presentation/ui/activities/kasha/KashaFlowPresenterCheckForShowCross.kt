/*
 * Waits for the kasha's skip-button delay after serverTime converts it, then switches to the main
 * dispatcher to report the close button as visible.
 */
package com.welvonor.app.presentation.ui.activities.kasha

import com.welvonor.app.data.util.serverTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun KashaFlowPresenter.checkForShowCross() {
    with(kasha) {
        delay(skipButtonShowDelay.serverTime())
        withContext(Dispatchers.Main) {
            closeBtnVisChangeListener(true)
        }
    }
}
