/*
 * Fragment that shows ideas as swipeable tabs, with a back toolbar and a create button. The
 * injected presenter gets the host activity as its router in onCreate and this fragment as its
 * view in onViewCreated. Attaching the view makes the presenter call setUpPagerAdapter with one
 * IdeasFragment per configured tab. The create button goes through the presenter, whose callback
 * later reaches updateNewTab to reload the newest-ideas tab.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.adapters.pagers.IdeasFragmentPagerAdapter
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.viper.Interactor
import java.util.ArrayList
import javax.inject.Inject

class IdeasTabsFragment : BaseFragment(), IdeasTabsView {

    private lateinit var fragmentPagerAdapter: IdeasFragmentPagerAdapter

    @Inject
    lateinit var ideasTabsPresenter: IdeasTabsPresenter

    private lateinit var mPager: ViewPager
    private lateinit var mTabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host activity is not a MainRouter; the router must be set here
        // before openCreateIdea can stack a fragment.
        ideasTabsPresenter.setRouter(activity as MainRouter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ideas_tabs, container, false)

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener {
                // The back action is tracked before the stack is cleared.
                mTrackService.trackEvent("click_FeatureRequests_back").enqueue(Interactor.mDefaultCallback)
                (activity as MainRouter).clearStackFragment()
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPager = view.findViewById(R.id.viewpager)
        mTabLayout = view.findViewById(R.id.tabs)

        view.findViewById<View>(R.id.create).onSingleClick { onCreateBtn() }

        // Attached last because attaching triggers setUpPagerAdapter, which needs mPager and
        // mTabLayout assigned above.
        ideasTabsPresenter.attachView(this)
    }

    override fun setUpPagerAdapter(tabs: ArrayList<IdeasFragment>) {
        fragmentPagerAdapter = IdeasFragmentPagerAdapter(tabs, childFragmentManager)
        mPager.adapter = fragmentPagerAdapter
        // A limit equal to the tab count keeps every page alive; with three tabs the limit is 3,
        // so no tab is destroyed when switching.
        mPager.offscreenPageLimit = fragmentPagerAdapter.count
        // With false, the tab strip does not refresh itself when the adapter's data changes.
        mTabLayout.setupWithViewPager(mPager, false)
    }

    private fun onCreateBtn() {
        mTrackService.trackEvent("click_FeatureRequests_AddNew").enqueue(Interactor.mDefaultCallback)
        ideasTabsPresenter.openCreateIdea()
    }

    // Reloads the tab that lists the newest ideas.
    override fun updateNewTab() {
        // Does nothing if no tab has the order "new".
        fragmentPagerAdapter.fragments.firstOrNull { it.order == "new" }?.refreshIdeas()
    }

    companion object {

        fun newInstance() = IdeasTabsFragment()
    }
}
