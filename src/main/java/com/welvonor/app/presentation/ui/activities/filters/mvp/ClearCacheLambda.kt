/*
 * Wraps the cache clear as a function of a scope and launches it there without waiting for it to
 * finish.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearCacheLambda(private val presenter: FiltersPresenter) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        scope.launch {
            ClearCacheCoroutine(presenter).invoke()
        }
    }
}
