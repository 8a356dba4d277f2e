/*
 * Builds a screen in code through Anko, with a toolbar and a two-tab strip in a scrolling app bar
 * above a pager. createView runs from onCreateView and fills the lateinit pager and tab fields, so
 * onViewCreated, which runs afterward, can attach the adapter and link the tabs. The two labels
 * from string resources go both to the pager adapter and to the custom tab views.
 */
package com.welvonor.app.presentation.ui.fragments.me.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.adapters.pagers.StatisticsPagerAdapter
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createColorSelector
import com.welvonor.app.presentation.ui.utils.anko.getGravityCenter
import com.welvonor.app.presentation.ui.utils.anko.getTabLayoutTheme
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.string

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.appcompat.v7.navigationIconResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.appBarLayout
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.support.v4.viewPager

class StatisticsTabFragment : BaseFragment(), AnkoComponent<StatisticsTabFragment> {

    companion object {
        const val STACK_NAME = "statistic"
    }

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    //region ========================================= BaseView =============================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            createView(AnkoContext.create(context!!, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an attached context the label falls back to an empty string instead of failing.
        val title = context?.string(R.string.profile_title) ?: ""
        val stories = context?.string(R.string.stories) ?: ""

        val titles = arrayListOf(title, stories)

        viewPager.adapter = StatisticsPagerAdapter(titles, childFragmentManager)

        // Linking rebuilds the tab list from the adapter and replaces any existing tabs, which is
        // why the custom views are set only after this call.
        tabLayout.setupWithViewPager(viewPager)

        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            val tv = TextView(tabLayout.context).apply {
                textAppearance = R.style.TextDisplay5
                // Tab text is grey while its tab is unselected and turns black when it is
                // selected.
                setTextColor(createColorSelector {
                    stateNormal { stateColor = colorRes(R.color.grey_2) }
                    stateSelected { stateColor = colorRes(R.color.black) }
                })
                // Labels are read by the same index from the list handed to the pager adapter.
                text = titles[index]
                gravity = getGravityCenter()
                setAllCaps(false)
            }
            tab?.customView = tv
        }
    }

    //endregion

    //region ================================ Anko SetUp =======================================================

    override fun createView(ui: AnkoContext<StatisticsTabFragment>) = with(ui) {
        coordinatorLayout {
            backgroundColor = colorRes(R.color.grey_5)
            // A clickable root consumes touches, so taps on empty areas do not reach views beneath
            // this fragment.
            isClickable = true
            layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent)

            appBarLayout(android.R.style.ThemeOverlay_Material_Dark_ActionBar) {
                backgroundColor = colorRes(R.color.white)

                ankoView({ Toolbar(it) }, theme = 0) {
                    setTitleTextAppearance(this@with.ctx, R.style.ToolbarSecondaryTitleTextAppearance)
                    titleMarginStart = dip(24)
                    title = string(R.string.me_statistics_toolbar)
                    navigationIconResource = R.drawable.ic_arrow_back_black_24dp
                    // The back arrow defers to the host activity's back handling.
                    setNavigationOnClickListener {
                        activity?.onBackPressed()
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    // The toolbar scrolls out as the pager content scrolls up and comes back on
                    // any downward scroll, while the tabs have no flags and stay pinned.
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                }

                // The StatTabLayout theme wrapper styles the tab layout. applyRecursively then
                // runs the function returned by getTabLayoutTheme on the layout and on the
                // children it has now, before onViewCreated adds any tabs.
                tabLayout = ankoView({ TabLayout(ContextThemeWrapper(it, R.style.StatTabLayout), null, 0) }, theme = 0) {
                    applyRecursively { getTabLayoutTheme()(it) }
                    clipToPadding = false
                }.lparams(matchParent, dip(40))
            }.lparams {
                width = matchParent
                height = wrapContent
            }


            viewPager = viewPager {
                // A generated id lets the pager's state be saved and restored, which Android skips
                // for views without an id.
                id = ViewCompat.generateViewId()
                offscreenPageLimit = 0
            }.lparams {
                width = matchParent
                height = matchParent
                // This behavior places the pager below the app bar and forwards its scrolling so
                // the toolbar can scroll away.
                behavior = AppBarLayout.ScrollingViewBehavior()
            }
        }
    }
    //endregion
}
