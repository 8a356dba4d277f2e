/*
 * Screen operations: display data through a given recycler adapter, stop the refresh indicator,
 * and open profile filling.
 */
package com.welvonor.app.presentation.ui.fragments.me.statistics

import com.welvonor.app.presentation.ui.adapters.recycle.statistics.StatisticsRecyclerAdapter
import com.welvonor.app.viper.View

interface StatisticProfileView : View {

    fun showData(adapter: StatisticsRecyclerAdapter)

    fun hideRefresh()

    fun openFillingProfile()
}
