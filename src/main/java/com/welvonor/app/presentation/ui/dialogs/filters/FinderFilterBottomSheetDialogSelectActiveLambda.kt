/*
 * Pushes one item's selection to the presenter's local filters with the section's key and mode; an
 * item without an id sends nothing.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

internal class FinderFilterBottomSheetDialogSelectActiveLambda(private val selectItem: FinderFilterBottomSheetDialogSelectItemLambda, private val isActive: Boolean) : () -> Unit {
    override fun invoke() {
        selectItem.data.id?.let { id ->
            selectItem.dialog.presenter.updateLocalFilters(selectItem.key, id, selectItem.isMultiSelect, isActive)
        }
    }
}
