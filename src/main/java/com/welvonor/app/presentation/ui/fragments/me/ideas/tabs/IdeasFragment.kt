/*
 * Shows one tab of a paged ideas list, driven by an injected presenter that it attaches as view
 * and router in onViewCreated. While data loads, a skeleton placeholder covers the recycler. The
 * first page arrives through onDataLoaded, which after a short delay installs the adapter and an
 * endless-scroll listener that asks the presenter for more pages. Those pages come back through
 * onMoreDataLoaded. Swipe-to-refresh and refreshIdeas show the skeleton again and reload through
 * the presenter, and single-item updates go either to a nested coming-soon row or to one adapter
 * position.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.tabs

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.ideas.Ideas
import com.welvonor.app.presentation.ui.adapters.recycle.IdeasFragmentRecyclerAdapter
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentLinearLayoutManager
import javax.inject.Inject

class IdeasFragment : BaseFragment(), IdeasView {

    @Inject
    lateinit var ideaPresenter: IdeasPresenter

    /**
     * Replaced in onViewCreated, which runs once the fragment has a view and a context; the
     * skeleton lazy reads this field when it is first evaluated.
     */
    private var lm = WrapContentLinearLayoutManager(context)
    private lateinit var emptyView: View
    private lateinit var refresh: SwipeRefreshLayout

    /**
     * A var so each new view gets a fresh lazy bound to the current recyclerView; reading
     * recyclerSkeleton before onViewCreated would touch an uninitialized recyclerView.
     */
    private var skeletonLazy = newSkeleton()
    private val recyclerSkeleton get() = skeletonLazy.value
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun newSkeleton() = lazy {
        // Shows five placeholder rows.
        recyclerView.getSkeleton(lm, R.layout.item_idea_skeleton).apply { skeletonItemsCount = 5 }
    }

    private lateinit var ideasFragmentRecyclerAdapter: IdeasFragmentRecyclerAdapter
    lateinit var order: String

    lateinit var title: String

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_idea_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler)
        // recyclerView and lm must be assigned before skeletonLazy is reset, because
        // showSkeletonLoading below evaluates the lazy using both.
        lm = WrapContentLinearLayoutManager(context)
        skeletonLazy = newSkeleton()
        emptyView = view.findViewById(R.id.emptyView)
        refresh = view.findViewById(com.welvonor.app.huawei.R.id.refresh)
        view.findViewById<View>(R.id.go_finder).setOnClickListener { ideaPresenter.goFinder() }

        ideaPresenter.attachView(this)
        // The host activity must implement MainRouter, or this cast throws ClassCastException.
        ideaPresenter.router = activity as MainRouter
        recyclerView.run {
            layoutManager = lm
            // With no item animator, notifyItemChanged redraws a row in place without a change
            // animation.
            itemAnimator = null
        }
        refresh.run {
            setColorSchemeColors(resources.getColor(R.color.colorAccent))
            setOnRefreshListener { refreshIdeas() }
        }
        showSkeletonLoading()
        // The adapter is only built here; it is not attached to the recycler until onDataLoaded.
        ideasFragmentRecyclerAdapter = IdeasFragmentRecyclerAdapter(
                Glide.with(this),
                ideaPresenter
        )
    }

    override fun onDataLoaded(items: List<Any>) {
        // Runs 300 ms later on the looper of the calling thread.
        Handler().postDelayed({
            hideSkeletonLoading(ideasFragmentRecyclerAdapter)
            recyclerView.adapter = ideasFragmentRecyclerAdapter
            // Dropping the previous listener keeps each reload from stacking another one, which
            // would call loadMore several times per scroll.
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            // The cast holds because layoutManager was set to lm in onViewCreated.
            recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(recyclerView.layoutManager as WrapContentLinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    ideaPresenter.loadMore()
                }
            }.also { scrollListener = it })
            ideasFragmentRecyclerAdapter.submitList(items)
        }, 300)
    }

    override fun updateIdeaItem(idea: Ideas, position: Int) {
        // Coming-soon ideas sit together inside one row, so the update targets that row's holder
        // at the idea's inner index. If the row is off screen, its holder is null and nothing is
        // redrawn; -1 from either lookup also skips the update.
        if (ideasFragmentRecyclerAdapter.isInComingSoonItem(idea)) {
            val comingSoonItemPositionInItems = ideasFragmentRecyclerAdapter.findPositionOfComingSoonItem()
            if (comingSoonItemPositionInItems != -1) {
                val vh = recyclerView.findViewHolderForAdapterPosition(comingSoonItemPositionInItems) ?: return
                if (vh is IdeasFragmentRecyclerAdapter.IdeaComingSoonVh) {
                    val ideaPositionInComingSoonItems = ideasFragmentRecyclerAdapter.findPositionInComingSoonItems(idea)
                    if (ideaPositionInComingSoonItems != -1) {
                        vh.updateItem(ideaPositionInComingSoonItems)
                    }
                }
            }
        } else {
            // position is used as given, as an adapter position.
            ideasFragmentRecyclerAdapter.notifyItemChanged(position)
        }
    }

    override fun onMoreDataLoaded(items: List<Any>) {
        // Appends to the current list, unlike submitList in onDataLoaded.
        ideasFragmentRecyclerAdapter.loadMoreList(items)
    }

    override fun updateCircleIndicator(circlePosition: Int, changePosition: Int) {
        val vh = recyclerView.findViewHolderForAdapterPosition(circlePosition)
        // The indicator only animates when the title row is currently laid out.
        if (vh != null && vh is IdeasFragmentRecyclerAdapter.IdeaTitleVH) {
            vh.indicator.animatePageSelected(changePosition)
        }
    }

    private fun showSkeletonLoading() {
        recyclerSkeleton.show()
    }

    internal fun hideSkeletonLoading(adapter: RecyclerView.Adapter<*>) {
        hideRefresh()
        recyclerSkeleton.hide(adapter)
    }

    private fun hideRefresh() {
        // The recycler layout is unfrozen only when a refresh was actually running.
        if (refresh.isRefreshing) {
            refresh.isRefreshing = false
            recyclerView.isLayoutFrozen = false
        }
    }

    fun refreshIdeas() {
        showSkeletonLoading()
        ideaPresenter.load()
    }

    override fun showEmpty() {
        emptyView.visible()
    }

    override fun hideEmpty() {
        emptyView.gone()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The check avoids UninitializedPropertyAccessException when the hint arrives before
        // injection.
        if (isVisibleToUser && ::ideaPresenter.isInitialized) {
            ideaPresenter.ideasInteractor.trackClickTab()
        }
    }

    override fun getFragmentOrder(): String? {
        // Returns null when the fragment was not built through newInstance.
        return if (::order.isInitialized) order else null
    }

    companion object {
        /**
         * title and order are set directly on the instance instead of through arguments.
         */
        fun newInstance(order: String, title: String): IdeasFragment {
            val ideasFragment = IdeasFragment()
            ideasFragment.title = title
            ideasFragment.order = order
            return ideasFragment
        }
    }
}
