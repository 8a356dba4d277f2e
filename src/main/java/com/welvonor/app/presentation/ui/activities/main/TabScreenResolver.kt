/*
 * Builds a fresh fragment for any main-screen tab and picks one of two finder layouts from the
 * funnel settings given at construction. Because each call makes a new instance, caching or
 * reusing fragments is left to the caller.
 */
package com.welvonor.app.presentation.ui.activities.main

import androidx.fragment.app.Fragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.finder.FinderVerticalFragmentHolder
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderFragment
import com.welvonor.app.presentation.ui.fragments.me.MeFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment

class TabScreenResolver(
        private val funnelResponse: FunnelResponse
) {

    /**
     * The when covers every TabControl constant, so adding a tab stops compilation until a branch
     * is added here.
     */
    fun createFragmentByTab(tab: TabControl): Fragment {
        return when (tab) {
            TabControl.FINDER -> createFinderFragment()
            TabControl.MESSAGES -> DialogFragment()
            TabControl.STORY -> StoryBoardFragment()
            TabControl.NOTIFICATION -> CenterTabsFragment()
            TabControl.ME -> MeFragment()
        }
    }

    /**
     * FINDER is the only tab whose fragment depends on the funnel response.
     */
    private fun createFinderFragment(): Fragment {
        return if (funnelResponse.isVerticalFinder()) {
            FinderVerticalFragmentHolder()
        } else {
            FullScreenFinderFragment()
        }
    }

}
