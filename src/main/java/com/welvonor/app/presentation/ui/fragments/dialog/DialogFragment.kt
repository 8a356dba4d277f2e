/*
 * Shows a paged list of dialogs driven by DialogPresenter, which calls back into this view through
 * the DialogView methods. The adapter is built once in onCreate; onViewCreated binds the views,
 * attaches the presenter, hands it the same adapter, shows a loading skeleton and calls api(). The
 * presenter then answers with createList, emptyList, showError or showNoConnection, which swap the
 * skeleton and state views. createList also installs an endless scroll listener that calls
 * loadMore. Resume and pause freeze or unfreeze the list, and resume also resets the page-view tag
 * and calls loadLimit.
 */
package com.welvonor.app.presentation.ui.fragments.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.adapters.recycle.dialog.DialogRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.dialog.DialogSkeletonAdapter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentLinearLayoutManager
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton

import javax.inject.Inject

class DialogFragment : BaseFragment(), DialogView {

    @Inject
    lateinit var mDialogPresenter: DialogPresenter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mToolbar: Toolbar
    private lateinit var mRefreshView: SwipeRefreshLayout
    private lateinit var mEmptyView: FrameLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var appBar: AppBarLayout

    private lateinit var mDialogAdapter: DialogRecyclerAdapter

    /**
     * Only updateScrolledHeight changes this. It adds the height of the first fully visible item,
     * so a 120px row moves it from 0 to 120.
     */
    private var scrolledY: Int = 0

    /**
     * Built on first access, which is showSkeleton in onViewCreated, after mRecyclerView is
     * assigned. Any earlier access would throw on the lateinit field. For top picks,
     * DialogSkeletonAdapter replaces the default skeleton adapter and is set up from the funnel
     * setting.
     */
    private val mRecyclerSkeleton: RecyclerSkeleton by lazy {
        val recyclerSkeleton = mRecyclerView.getSkeleton(
            WrapContentLinearLayoutManager(context),
            R.layout.item_dialogs_skeleton
        )

        if (mDialogPresenter.isTopPicks) {
            recyclerSkeleton.anotherSkeletonAdapter = DialogSkeletonAdapter(mPreferencesHelper.funnelSettings.realFinder)
        }

        return@lazy recyclerSkeleton
    }

    // scroll
    private var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance rather than per view, so the same adapter and its
        // data are reattached if the view is recreated. Glide.with(this) ties image loads to this
        // fragment's lifecycle.
        mDialogAdapter = DialogRecyclerAdapter(mDialogPresenter, mPreferencesHelper)
        mDialogAdapter.glide = Glide.with(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_dialog, container, false)
        // A provisional tag for the first load. onLifecycleResume overwrites it with PAGE_VIEW.
        mDialogPresenter.mPageView = "pageview_dialogs_skip"
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views init
        mRecyclerView = view.findViewById(R.id.recyclerView)
        mRefreshView = view.findViewById(R.id.refreshView)
        mEmptyView = view.findViewById(R.id.emptyView)
        mToolbar = view.findViewById(R.id.toolbar)
        collapsingToolbarLayout = view.findViewById(R.id.colTool)
        appBar = view.findViewById(R.id.appbar)

        // Listeners
        view.findViewById<View>(R.id.btnSearch).onSingleClick {
            mDialogPresenter.openSearch()
        }

        // Attached before api() so the presenter's callbacks have a view to reach.
        mDialogPresenter.attachView(this)

        // With no animator, notifyDataSetChanged and item updates redraw immediately without
        // animation.
        mRecyclerView.itemAnimator = null
        mRecyclerView.layoutManager = WrapContentLinearLayoutManager(context)
        mRecyclerView.adapter = mDialogAdapter

        // The presenter writes loaded items straight into this adapter.
        mDialogPresenter.dialogAdapter = mDialogAdapter

        // The skeleton stays up until createList, emptyList, hideEmptyView or checkSkeletonShow
        // hides it.
        showSkeleton()
        mDialogPresenter.api()

        mRefreshView.setColorSchemeColors(Color.parseColor("#8A57D5"))
        // Pull-to-refresh repeats the full initial load. The spinner stops in createList or
        // hideRefreshing.
        mRefreshView.setOnRefreshListener { mDialogPresenter.api() }
    }

    override fun onLifecycleResume() {
        // Resume can arrive before onViewCreated has run. The guard avoids touching an
        // uninitialized lateinit field.
        if (::mRecyclerView.isInitialized) {
            recycleFrozen(false)
        }

        mDialogPresenter.mPageView = DialogFragment.PAGE_VIEW
        mDialogPresenter.isRefresh = true
        mDialogPresenter.loadLimit()
    }

    override fun onLifecyclePause() {
        if (::mRecyclerView.isInitialized) {
            recycleFrozen(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDialogPresenter.detachView()
    }

    override fun showError() {
        // The container is cleared first so only one state view (error, no connection or empty) is
        // shown at a time.
        mEmptyView.removeAllViews()
        mEmptyView.addView(
            View.inflate(context, R.layout.view_error, null)
        )
        mEmptyView.visibility = View.VISIBLE
    }

    override fun showNoConnection() {
        // A fresh view is inflated on each call, so the retry button's label starts unchanged
        // every time.
        val noConnectionView = View.inflate(context, R.layout.view_no_connection, null)
        noConnectionView.findViewById<View>(R.id.btnRetry)
            .setOnClickListener {
                (noConnectionView.findViewById<View>(R.id.btnRetry) as Button).setText(R.string.updating)
                mDialogPresenter.api()
            }

        mEmptyView.removeAllViews()
        mEmptyView.addView(noConnectionView)
        mEmptyView.visibility = View.VISIBLE
    }

    override fun createList() {
        mRefreshView.isRefreshing = false

        mEmptyView.removeAllViews()
        mEmptyView.visibility = View.GONE

        // Drops the listener from an earlier createList, so repeated loads do not stack listeners
        // that would each call loadMore.
        mRecyclerView.clearOnScrollListeners()

        hideSkeleton(mDialogAdapter)

        val layoutManager = mRecyclerView.layoutManager as WrapContentLinearLayoutManager
        val scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            // The page and count are ignored. The presenter tracks paging itself.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                mDialogPresenter.loadMore()
            }
        }

        endlessRecyclerViewScrollListener = scrollListener
        endlessRecyclerViewScrollListener?.let { mRecyclerView.addOnScrollListener(it) }
        mDialogPresenter.isRefresh = true
    }

    override fun emptyList() {
        showEmptyView()
        mDialogAdapter.notifyDataSetChanged()

        hideSkeleton(mDialogAdapter)
    }

    override fun showEmptyView() {
        val view = View.inflate(context, R.layout.view_empty_dialogs, null)
        mEmptyView.removeAllViews()
        mEmptyView.addView(view)
        mEmptyView.visible()
    }

    override fun hideEmptyView() {
        // Only acts when the empty view is showing, so the skeleton is hidden only on that
        // transition.
        if (mEmptyView.isVisible()) {
            mEmptyView.gone()
            hideSkeleton(mDialogAdapter)
        }
    }

    override fun resetEndlessScrollListener() {
        if (endlessRecyclerViewScrollListener != null) {
            // Clears the listener's paging state so it can request more pages again after the list
            // is reloaded.
            endlessRecyclerViewScrollListener!!.resetState()
        }
    }

    private fun updateScrolledHeight() {
        val firstCompletelyVisibleItemView =
            if (mRecyclerView.layoutManager != null) mRecyclerView.layoutManager!!.findViewByPosition(
                (mRecyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            ) else null
        if (firstCompletelyVisibleItemView != null) {
            scrolledY += firstCompletelyVisibleItemView.height
        }
    }

    override fun showCleanUserDialog() {
        // context!! throws if the fragment is not attached when this is called.
        MaterialDialog.Builder(context!!)
            .customView(R.layout.view_clean_user_dialog, false)

            .show()
    }

    override fun isUserVisibleHint(): Boolean {
        // The fragment counts as visible only while its lifecycle is at least RESUMED.
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    override fun hideRefreshing() {
        mRefreshView.isRefreshing = false
    }

    private fun showSkeleton() {
        mRecyclerSkeleton.show()
    }

    private fun hideSkeleton(adapter: RecyclerView.Adapter<*>) {
        mRecyclerSkeleton.hide(adapter)
    }

    override fun checkSkeletonShow() {
        val adapter = mRecyclerView.adapter
        // The adapter is a DialogSkeletonAdapter only while the top-picks skeleton is still
        // attached. In that case the real adapter is restored if it exists; otherwise the skeleton
        // is hidden without one.
        if (adapter != null && adapter is DialogSkeletonAdapter) {
            if (this::mDialogAdapter.isInitialized) {
                hideSkeleton(mDialogAdapter)
            } else {
                mRecyclerSkeleton.hide()
            }
        }
    }

    override fun recycleFrozen(state: Boolean) {
        // While frozen, touches on the list are consumed
        mRecyclerView.setOnTouchListener { v, event -> state }
        // While frozen, the list skips layout passes and scrolling until it is unfrozen.
        mRecyclerView.setLayoutFrozen(state)
    }

    companion object {
        const val PAGE_VIEW = "pageview_dialogs"
    }
}
