/*
 * Adds items built from a filters response to the presenter's list, then gives the presenter's
 * adapter to its view.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse

internal class CheckIsLocalFiltersAction(
    private val presenter: FinderFilterPresenter, private val response: ExtendedFiltersResponse
) {

    suspend fun execute() {
        presenter.items.addAll(presenter.generateFiltersFromResponse(response))
        // Nothing is passed when there is no view.
        presenter.getMvpView()?.initFilters(presenter.filtersAdapter)
    }
}
