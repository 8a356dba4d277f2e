/*
 * Declares the calls a dialog-list screen's view must answer: loading, error, empty and connection
 * states, list setup, visibility queries and scroll reset.
 */
package com.welvonor.app.presentation.ui.fragments.dialog

import com.welvonor.app.viper.View

interface DialogView : View {
    fun checkSkeletonShow()
    fun hideRefreshing()
    fun showError()
    fun showNoConnection()
    fun hideEmptyView()
    fun showEmptyView()
    fun emptyList()
    fun showCleanUserDialog()
    fun createList()
    fun isUserVisibleHint(): Boolean
    fun recycleFrozen(isOnboardingShowed: Boolean)
    fun resetEndlessScrollListener()
}
