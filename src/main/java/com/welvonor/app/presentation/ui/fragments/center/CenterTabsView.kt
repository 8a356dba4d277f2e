package com.welvonor.app.presentation.ui.fragments.center

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.welvonor.app.presentation.ui.adapters.pagers.CenterFragmentPagerAdapter
import com.welvonor.app.viper.View

interface CenterTabsView : View {

    /**
     * position is the tab index in the presenter's fragment order.
     */
    fun updateTabCounter(position: Int, title: String)

    fun setUpAdapter(pagerAdapter: CenterFragmentPagerAdapter)

    val fragManager: FragmentManager
    /**
     * May be null; tab switching is then skipped.
     */
    val viewPager: ViewPager?
}
