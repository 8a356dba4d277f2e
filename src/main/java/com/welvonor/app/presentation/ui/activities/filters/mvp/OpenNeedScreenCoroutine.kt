/*
 * Runs the screen-choosing fetch on the IO dispatcher and suspends until that call returns.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenNeedScreenCoroutine(private val presenter: FiltersPresenter) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            OpenNeedScreenFetch(presenter).invoke()
        }
    }
}
