/*
 * Shows one statistics page as a RecyclerView inside a SwipeRefreshLayout, driven by
 * StatisticPresenter. onCreate gives the presenter its router, the page kind and a screen name,
 * and onViewCreated attaches this fragment as its view and loads. The presenter answers through
 * showData and hideRefresh. After onDestroyView detaches it and clears both view fields, those
 * callbacks do nothing until the next onCreateView.
 */
package com.welvonor.app.presentation.ui.fragments.me.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.activities.FillingActivity
import com.welvonor.app.presentation.ui.adapters.recycle.statistics.StatisticsRecyclerAdapter
import com.welvonor.app.presentation.ui.routing.Router
import javax.inject.Inject

/**
 * One page of the statistics screen: the profile's statistics, or with [story] the stories'. Pull
 * to refresh loads them again.
 */
class StatisticProfileFragment : BaseFragment(), StatisticProfileView {

    @Inject
    lateinit var presenter: StatisticPresenter

    /**
     * Set by the pager before the fragment is shown. Kept in the arguments, so a page that Android
     * recreates after a turn or a process restart stays the stories' page.
     */
    var story: Boolean
        get() = arguments?.getBoolean(ARG_STORY) ?: false
        set(value) { arguments = (arguments ?: Bundle()).apply { putBoolean(ARG_STORY, value) } }

    private var refresh: SwipeRefreshLayout? = null
    private var recycler: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? Router)?.let { presenter.setRouter(it) }
        // story is read only here, so a change to it after onCreate never reaches the presenter.
        presenter.isStory = story
        presenter.screenName = if (story) SCREEN_STORIES else SCREEN_PROFILE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
        }
        recycler = list
        return SwipeRefreshLayout(context).apply {
            addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Only a pull passes true; the first load in onViewCreated passes false.
            setOnRefreshListener { presenter.callApi(true) }
            refresh = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before callApi, so results delivered through showData have a view
        // to land in.
        presenter.attachView(this)
        presenter.analytics.trackPageView()
        presenter.callApi(false)
    }

    override fun onDestroyView() {
        presenter.detachView()
        refresh = null
        recycler = null
        super.onDestroyView()
    }

    override fun showData(adapter: StatisticsRecyclerAdapter) {
        // Identity check: the adapter is set only when it is a different instance, so repeated
        // showData calls with the same adapter leave the list alone.
        recycler?.let { if (it.adapter !== adapter) it.adapter = adapter }
    }

    override fun hideRefresh() {
        refresh?.isRefreshing = false
    }

    override fun openFillingProfile() {
        // The tag always uses the profile screen name, whichever page is shown, giving
        // "pageview_statisticsProfile".
        context?.let { FillingActivity.newInstance(it, "pageview_$SCREEN_PROFILE") }
    }

    private companion object {
        const val SCREEN_PROFILE = "statisticsProfile"
        const val SCREEN_STORIES = "statisticsStories"
        const val ARG_STORY = "story"
    }
}
