/*
 * Applies one filter change to the presenter's cached extended filters and to filterParams. For
 * every filter group with a sub-section whose key matches case-insensitively, the section's
 * decoded value is updated according to its kind: select, range, distance or switch. The matching
 * request parameter is then written to filterParams, and the value is written back as Gson JSON
 * through setValue. A switch in the group with id 2 also copies its checked state into isReset and
 * launches a coroutine on Main that drops the key from filterParams when the switch is unchecked.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.google.gson.Gson
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * Removes key only when the switch is unchecked, so a checked switch keeps the value just written
 * to filterParams.
 */
private fun FinderFilterPresenter.updateLocalFiltersSwitchLambda(
    key: String,
    switchSection: ExtendedFiltersResponse.SwitchSections
) {
    if (!switchSection.isChecked) {
        filterParams.remove(key)
    }
}

internal suspend fun FinderFilterPresenter.updateLocalFiltersInternal(key: String, filterValue: Any, isMultiSelect: Boolean, isActive: Boolean) {
    localExtendedFilters?.filters?.forEachIndexed { _, filterItem ->
        val subSection = filterItem.subSections?.find { it.key.equals(key, true) }
        subSection?.let { section ->
            when (val sectionValue = section.getValue()) {
                is ExtendedFiltersResponse.SelectSection -> {
                    // Multi-select toggles the item whose id equals filterValue, then stores every
                    // checked id joined by commas: checked ids 3 and 7 give "3,7", and none
                    // checked gives an empty string.
                    if (isMultiSelect) {
                        var selectedIds = ""
                        val toggledItem = sectionValue.data?.find { it.id == filterValue }
                        toggledItem?.let { selectedItem ->
                            selectedItem.isChecked = !selectedItem.isChecked
                        }
                        sectionValue.data?.forEach { selectedItem ->
                            if (selectedItem.isChecked) {
                                selectedIds += if (selectedIds.isEmpty()) selectedItem.id.toString() else "," + selectedItem.id
                            }
                        }
                        filterParams[key] = selectedIds
                    } else {
                        // Single select stores the raw value and leaves checked only the items
                        // whose id equals it.
                        filterParams[key] = filterValue
                        sectionValue.data?.forEach { selectedItem ->
                            selectedItem.isChecked = selectedItem.id == filterValue
                        }
                    }
                    sectionValue.isActive = isActive
                    section.setValue(Gson().toJson(sectionValue))
                }
                is ExtendedFiltersResponse.RangeSection -> {
                    filterParams[key] = filterValue
                    // filterValue must be a String "start,end", so "10,50" gives start 10 and end
                    // 50. A non-String throws ClassCastException, and non-numeric parts throw
                    // NumberFormatException.
                    val bounds = (filterValue as String).split(",")
                    sectionValue.start = bounds.first().toLong()
                    sectionValue.end = bounds.last().toLong()
                    section.setValue(Gson().toJson(sectionValue))
                }
                is ExtendedFiltersResponse.DistanceSection -> {
                    filterParams[key] = filterValue
                    sectionValue.current = filterValue as Int
                    section.setValue(Gson().toJson(sectionValue))
                }
                is ExtendedFiltersResponse.SwitchSections -> {
                    filterParams[key] = filterValue
                    // Only Int 0 or 1 changes isChecked; any other value is still stored in
                    // filterParams but leaves the switch unchanged.
                    when (filterValue) {
                        is Int -> {
                            if (filterValue == 0) {
                                sectionValue.isChecked = false
                            } else if (filterValue == 1) {
                                sectionValue.isChecked = true
                            }
                        }
                    }
                    if (filterItem.id == 2) {
                        filterItem.isReset = sectionValue.isChecked
                        // The scope takes the caller's coroutine context with the Main dispatcher,
                        // so the removal runs as a child of the calling coroutine rather than
                        // inline.
                        CoroutineScope(coroutineContext).launch(Dispatchers.Main) {
                            updateLocalFiltersSwitchLambda(key, sectionValue)
                        }
                    }
                    section.setValue(Gson().toJson(sectionValue))
                }
            }
        }
    }
}
