/*
 * Pages through a fixed list of CommonCenterFragment instances, titling each tab with the
 * fragment's tabName for the stored context. By default only the visible page is resumed.
 */
package com.welvonor.app.presentation.ui.adapters.pagers

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import java.util.ArrayList

class CenterFragmentPagerAdapter(val appContext: Context, val fragments: ArrayList<CommonCenterFragment>,
                                 fm: FragmentManager,
                                 behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) : FragmentStatePagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = fragments[position].tabName(appContext)

    /**
     * Existing pages are never moved or recreated after notifyDataSetChanged, so edits to the
     * fragments list are not reflected in pages already shown.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_UNCHANGED
}
