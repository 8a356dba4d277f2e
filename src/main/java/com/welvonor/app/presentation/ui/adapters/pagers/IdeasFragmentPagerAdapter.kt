/*
 * Shows a fixed list of IdeasFragment pages, taking each tab title from the fragment's title.
 */
package com.welvonor.app.presentation.ui.adapters.pagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment
import java.util.ArrayList

class IdeasFragmentPagerAdapter(val fragments: ArrayList<IdeasFragment>,
                                fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = fragments[position].title

    /**
     * Pages already created stay in place after notifyDataSetChanged, even if the list changes.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_UNCHANGED
}
