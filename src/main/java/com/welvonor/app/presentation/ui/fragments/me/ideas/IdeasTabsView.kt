/*
 * Contract the ideas tabs presenter calls to supply tab fragments and refresh the newest-ideas
 * tab.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas

import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment
import com.welvonor.app.viper.View
import java.util.ArrayList

interface IdeasTabsView : View {
    fun setUpPagerAdapter(tabs: ArrayList<IdeasFragment>)
    fun updateNewTab()
}
