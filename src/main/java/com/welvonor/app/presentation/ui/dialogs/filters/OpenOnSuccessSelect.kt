/*
 * This function object handles a subsection whose value is a select section: it asks the
 * presenter's view to show a select picker and reports the chosen active state back for the same
 * position. Other value kinds are ignored.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse

internal class OpenOnSuccessSelect(private val presenter: FinderFilterPresenter, private val position: Int) : (ExtendedFiltersResponse.SubSections) -> Unit {
    override fun invoke(it: ExtendedFiltersResponse.SubSections) {
        if (it.getValue() is ExtendedFiltersResponse.SelectSection) {
            presenter.mvpView.showSelectSection(position, it.key ?: "", it.title
                    ?: "", it.multiSelect, it.getValue() as ExtendedFiltersResponse.SelectSection) { isActive: Boolean ->
                presenter.updateIsActive(position, isActive)
            }
        }
    }
}
