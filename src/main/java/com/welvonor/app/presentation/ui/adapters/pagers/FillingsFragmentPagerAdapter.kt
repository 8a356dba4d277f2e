/*
 * Builds one page per FillingProfile, picking the fragment class from the profile's type string.
 * Each page gets the shared router and ctx. getFragmentByPosition looks up a page the base adapter
 * has already registered, for callers that need the live fragment.
 */
package com.welvonor.app.presentation.ui.adapters.pagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welvonor.app.data.model.pojo.profile.filling.FillingProfile
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingResultFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingSelectFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingTextFragment
import com.welvonor.app.presentation.ui.routing.FillingRouter
import com.welvonor.app.presentation.ui.views.adapter.RegisteredFragmentStatePagerAdapter
import java.util.ArrayList

class FillingsFragmentPagerAdapter(
    val mItems: ArrayList<FillingProfile> = arrayListOf(),
    val router: FillingRouter,
    val ctx: String,
    fm: FragmentManager
) : RegisteredFragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // For example, type "enum" gives FillingSelectFragment and "string" gives
        // FillingTextFragment. Any other value, including an unexpected one, gives
        // FillingResultFragment built from resultType rather than from the profile.
        return when (mItems[position].type) {
            "enum" -> FillingSelectFragment.newInstance(mItems[position], router, ctx)
            "string" -> FillingTextFragment.newInstance(mItems[position], router, ctx)
            else -> FillingResultFragment.newInstance(mItems[position].resultType, router, ctx)
        }
    }

    override fun getCount(): Int = mItems.size

    /**
     * The result is nullable, so callers must handle positions with no registered fragment.
     */
    fun getFragmentByPosition(position: Int): Fragment? = getRegisteredFragment(position)

    /**
     * Pages keep their positions on data changes, so changing mItems does not rebuild pages
     * already shown.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_UNCHANGED
}
