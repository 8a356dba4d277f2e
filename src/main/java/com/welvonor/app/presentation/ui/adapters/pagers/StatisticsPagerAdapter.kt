/*
 * A two-page fragment pager that creates a new StatisticProfileFragment for each page, with
 * `story` false on page 0 and true on page 1. `titles` supplies the tab labels, so it needs at
 * least two entries, and only the current fragment is resumed.
 */
package com.welvonor.app.presentation.ui.adapters.pagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticProfileFragment

class StatisticsPagerAdapter(val titles: ArrayList<CharSequence>, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = StatisticProfileFragment().apply {
        story = position != 0
    }

    override fun getPageTitle(position: Int) = titles[position]

    override fun getCount() = 2
}
