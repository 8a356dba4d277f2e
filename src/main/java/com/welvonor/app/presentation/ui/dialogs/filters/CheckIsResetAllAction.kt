/*
 * Checks whether the stored filters section with id 2 has any active select or checked switch
 * subsection. It reports the result to the presenter on the main thread, sets it as that section's
 * reset flag and saves the filters to preferences.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CheckIsResetAllAction(private val presenter: FinderFilterPresenter) {

    fun CoroutineScope.checkIsResetAll() {
        presenter.localExtendedFilters?.filters?.apply {
            // When there is no section with id 2, nothing is reported or saved.
            val filters = firstOrNull { it.id == 2 } ?: return@apply
            // Subsections holding any other value type never count as set.
            filters.subSections?.firstOrNull { subSection ->
                when (val value = subSection.getValue()) {
                    is ExtendedFiltersResponse.SelectSection -> {
                        return@firstOrNull value.isActive
                    }
                    is ExtendedFiltersResponse.SwitchSections -> {
                        return@firstOrNull value.isChecked
                    }
                    else -> {
                        return@firstOrNull false
                    }
                }
            }?.let {
                //found
                launch(Dispatchers.Main) { presenter.updateResetAll(true) }
                // The main-thread update is only launched here, so this flag and the save can
                // happen before it runs.
                filters.isReset = true
                presenter.preferencesHelper.extendedFilterResponse = presenter.localExtendedFilters
            } ?: run {
                //not found
                launch(Dispatchers.Main) { presenter.updateResetAll(false) }
                filters.isReset = false
                presenter.preferencesHelper.extendedFilterResponse = presenter.localExtendedFilters
            }
        }
    }
}
