/*
 * Handles the response to a reset-all request. It clears the presenter's filter parameters, marks
 * it as reset and stores the response as its local filters, with the id 2 section unflagged. It
 * then saves them and rebuilds the item list in a coroutine before refreshing the adapter.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import kotlinx.coroutines.launch

class OnResetAllClickListener(private val presenter: FinderFilterPresenter) : RequestModelListener<ExtendedFiltersResponse> {
    override fun onSuccess(response: ExtendedFiltersResponse?) {
        // A null response leaves the presenter unchanged.
        response?.run {
            presenter.filterParams.clear()
            presenter.isResetAll = true
            presenter.localExtendedFilters = this
            presenter.localExtendedFilters?.filters?.firstOrNull { it.id == 2 }?.isReset = false
            presenter.preferencesHelper.extendedFilterResponse = presenter.localExtendedFilters

            presenter.launch {
                presenter.localExtendedFilters?.also { extendedFiltersResponse ->
                    presenter.items.clear()
                    presenter.items.addAll(presenter.generateFiltersFromResponse(extendedFiltersResponse))
                    presenter.filtersAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * On failure, the presenter's state is left as it was.
     */
    override fun onFailure(error: ErrorResponse) {}
}
