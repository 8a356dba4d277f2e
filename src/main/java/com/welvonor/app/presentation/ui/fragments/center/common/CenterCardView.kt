/*
 * Declares what a center card screen must provide: its page name and screen type. It then receives
 * a card adapter, an empty state or an error.
 */
package com.welvonor.app.presentation.ui.fragments.center.common

import com.welvonor.app.presentation.ui.adapters.recycle.CenterCardRecyclerAdapter
import com.welvonor.app.viper.View

interface CenterCardView : View {

    val pageView: String
    val screen: CommonCenterFragment.CenterScreenType

    fun onDataLoaded(centerAdapter: CenterCardRecyclerAdapter)
    fun showEmpty()
    fun showError(throwable: Throwable)
}
