/*
 * A fragment pager that shows the given prompt fragments in list order. Because `getItemPosition`
 * returns POSITION_NONE, `notifyDataSetChanged` re-creates every page, so a replaced or reordered
 * `fragments` list is picked up.
 */
package com.welvonor.app.presentation.ui.adapters.pagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.BasePromptFragment

class PromptsFragmentAdapter(var fragments : ArrayList<BasePromptFragment>, fragmentManager : FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getCount() = fragments.size
    override fun getItemPosition(`object`: Any) = POSITION_NONE

}
