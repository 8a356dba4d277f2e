/*
 * Builds one FeatureDetailsFragment per Feature and serves the pages by position from the
 * fragments list. setFeatures replaces the whole list and notifies the pager. Because
 * getItemPosition always reports POSITION_NONE, the pager then drops its old pages and requests
 * new ones.
 */
package com.welvonor.app.presentation.ui.activities.congratulation.adapter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.presentation.ui.activities.congratulation.FeatureDetailsFragment

class FeaturesPageAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager) {

    var fragments = arrayListOf<FeatureDetailsFragment>()

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Clearing first makes each call replace the pages rather than append; an empty list leaves
     * zero pages.
     */
    fun setFeatures(features: ArrayList<Feature>) {
        fragments.clear()
        features.forEach { fragments.add(FeatureDetailsFragment.newInstance(it)) }
        notifyDataSetChanged()
    }

    // Pages are always recreated after notifyDataSetChanged
    override fun getItemPosition(any: Any): Int = POSITION_NONE

}
