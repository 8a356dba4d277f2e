/*
 * Callable wrapper that pushes a switch section's checked state into the presenter's reset-all
 * handling.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import kotlinx.coroutines.CoroutineScope

internal class ResetAllUpdater(private val subSection: ExtendedFiltersResponse.SubSections,
                               private val switchSection: ExtendedFiltersResponse.SwitchSections,
                               private val mainSections: ExtendedFiltersResponse.MainSections,
                               private val presenter: FinderFilterPresenter,
                               private val launchScope: CoroutineScope) {

    /**
     * Reads isChecked when invoked, not when constructed, so the value passed matches the switch
     * at that moment.
     */
    operator fun invoke() {
        presenter.updateResetAll(switchSection.isChecked)
    }

}
