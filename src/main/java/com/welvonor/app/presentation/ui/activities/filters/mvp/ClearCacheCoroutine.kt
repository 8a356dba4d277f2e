/*
 * Suspends until the presenter's filters fetcher has been destroyed.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

class ClearCacheCoroutine(private val presenter: FiltersPresenter) {

    suspend operator fun invoke() {
        presenter.filtersFetcher.destroy()
    }
}
