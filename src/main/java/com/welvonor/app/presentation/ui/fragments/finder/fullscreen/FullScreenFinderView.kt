/*
 * Declares the contract a full-screen finder screen implements: loading state, card stack display,
 * swipes and rewinds, rollback button state, flashback unlock and mutual-match hints.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

import android.app.Activity
import com.welvonor.app.finder.FinderAdapter
import com.welvonor.app.presentation.ui.views.widgets.RollBackButton
import com.welvonor.app.viper.View

interface FullScreenFinderView : View {
    fun getActivity(): Activity?
    
    fun hideLoading()
    fun onDataLoaded(adapter: FinderAdapter)
    fun showUi()
    fun showSwipeTutorial()
    /**
     * The state must be one of the RollBackButton.RollbackState constants.
     */
    fun rollbackViewChange(@RollBackButton.RollbackState state: Int)
    fun swipeCard()
    fun rewindCard(withAnim: Boolean)
    fun unlockFlashback(isMore: Boolean)
    fun showTooltipMutual()
    fun showPulsMutual()
    fun hideStackView()
    fun showLoading()
}
