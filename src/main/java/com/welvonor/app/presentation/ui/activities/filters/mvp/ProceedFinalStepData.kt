/*
 * Begins the final step: it stores the delay as animTime, starts the countdown, then registers a
 * ProceedFinalStepCallback on meInteractor and calls fetch on the IO dispatcher.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun FiltersPresenter.proceedFinalStepData(currentDelay: Long) {
    animTime = currentDelay
    launchCountdown()
    withContext(Dispatchers.IO) {
        meInteractor.setCallback(ProceedFinalStepCallback(this@proceedFinalStepData))
        delay(100L)
        meInteractor.fetch(false, true)
    }
}
