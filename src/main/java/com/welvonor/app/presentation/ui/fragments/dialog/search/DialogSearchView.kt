/*
 * View contract a presenter calls to show search results through an adapter, report errors or an
 * empty list, and close.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.search

import com.welvonor.app.presentation.ui.adapters.recycle.dialog.DialogSearchAdapter
import com.welvonor.app.viper.View

interface DialogSearchView : View {
    fun showRecentSearchResults(searchAdapter: DialogSearchAdapter)
    fun showError()
    fun close()
    fun emptyList()
    fun hideProgress()
    fun hideEmptyState()
}
