/*
 * View contract for the top-picks dialog screen: a presenter hands it adapters for top picks and
 * ice breakers, opens and closes the keyboard, checks navigation and bottom-sheet state, updates
 * the title and closes it.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.top

import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.presentation.ui.adapters.recycle.IceBreakersRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.toppicks.TopPicksRecyclerAdapter
import com.welvonor.app.viper.View

interface TopPicksView : View {
    fun initTopPicks(topPicksAdapter: TopPicksRecyclerAdapter)
    fun initIceList(iceBreakersAdapter: IceBreakersRecyclerAdapter)
    fun openKeyboard()
    fun onCloseFragment()
    fun closeKeyboard()
    fun checkVisibleNavigationButtons()
    fun checkExpandedBottomSheet()
    fun updateTitleInfo(topPicks: DialogResponse.TopPicks?)
    fun showEmpty()
}
