/*
 * A no-argument function that, when invoked, passes its stored subsection to the given callback.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

internal class OnSelectSectionClickAction(
    private val subSection: Any,
    private val presenter: FinderFilterPresenter,
    private val openOnSuccessSelect: (subSection: Any) -> Unit
) : () -> Unit {

    override fun invoke() {
        openOnSuccessSelect(subSection)
    }
}
