/*
 * Shows the "all" tab of the center list and connects it to CenterPresenter. Lifecycle callbacks
 * drive the presenter in order: the router is set in onCreate, the view is attached in
 * onViewCreated and detached in onDestroyView. The presenter then calls back through the
 * CenterView methods to hand over an adapter, switch the empty, error and loading states, and
 * freeze or unfreeze the list. Scrolling near the end requests more items, and the shared
 * isLoading flag lets only one request run at a time. Becoming visible marks items read and
 * reloads them.
 */
package com.welvonor.app.presentation.ui.fragments.center.tabs

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.adapters.recycle.CenterRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.center.common.CenterView
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterPresenter
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.showErrorToast
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentLinearLayoutManager

import javax.inject.Inject

class CenterAllFragment : CommonCenterFragment(), CenterView {

    /**
     * The setter is private and nothing in this class assigns it, so it always reads 0.
     */
    override var counter = 0
        private set

    companion object {
        fun newInstance(): CenterAllFragment {
            return CenterAllFragment()
        }
    }

    @Inject
    lateinit var mPresenter: CenterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement MainRouter, otherwise this cast throws.
        mPresenter.setRouter(activity as MainRouter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reserves 56dp below the last item, or no padding when there is no context.
        mRecyclerView.setPadding(0, 0, 0, context?.dpToPx(56f) ?: 0)

        // Attached only after the base class has built the views, because presenter callbacks
        // touch mRecyclerView and mRefresh.
        mPresenter.attachView(this)
        mPresenter.activity = activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }

    override fun tabName(appContext: Context): String = appContext.getString(R.string.all)

    override val skeletonLId: Int = R.layout.item_center_skeleton

    override val skeletonItemCount: Int = 12

    override val screenType: CenterScreenType = CenterScreenType.ALL

    override val layoutManager: RecyclerView.LayoutManager = WrapContentLinearLayoutManager(context)

    /**
     * Both branches load the same screen; isRefresh is set only when an adapter already exists, so
     * the first load is not treated as a refresh.
     */
    override fun onRefresh() {
        if (mRecyclerView.adapter != null) {
            mPresenter.isRefresh = true
            mPresenter.loadItems(screenType)
        } else {
            mPresenter.loadItems(screenType)
        }
    }

    override fun onEmptyClick() {
        mPresenter.onEmptyBtnClick()
    }

    override fun onDataLoaded(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {

        // The presenter may deliver data after the fragment has been detached; nothing is bound in
        // that case.
        if (!isAdded) return

        addGlideToAdapter(centerAdapter)
        hideSkeletonLoading(centerAdapter)

        mRecyclerView.adapter = centerAdapter

        // This cast requires the RecyclerView's layout manager to be a
        // WrapContentLinearLayoutManager.
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(mRecyclerView.layoutManager as WrapContentLinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Skips further pages until the presenter clears isLoading through
                // updateLoading(false), so repeated scroll events do not start duplicate loads.
                if (!isLoading) {
                    isLoading = true
                    mPresenter.loadMore()
                }
            }
        }
        mRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener!!)
    }

    override val screen: CenterScreenType get() = screenType

    override fun showEmpty() {
        showEmptyState()
    }

    /**
     * Prepares the adapter (image loader, skeleton removal) but does not set it on the
     * RecyclerView.
     */
    override fun showEmpty(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        showEmptyState()
        if (centerAdapter is CenterRecyclerAdapter) {
            if (centerAdapter.glide == null ) {
                addGlideToAdapter(centerAdapter)
            }
        }

        hideSkeletonLoading(centerAdapter)
    }

    override fun hideEmpty() {
        hideEmptyState()
    }

    override fun showError(throwable: Throwable?) {
        // Turns the throwable into an ErrorResponse and shows it as a toast, while the
        // ErrorResponse overload below shows a dialog.
        activity?.let { context -> context.showErrorToast(ErrorResponse.getApiErrorResponse(throwable)) }
    }

    override fun showError(errorResponse: ErrorResponse?) {

        if (!isAdded) return

        activity?.let { UiUtils.showErrorDialog(it, errorResponse) }
    }

    override fun updateLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun updateIsRefreshing(_isRefresh: Boolean) {
        mRefresh.isRefreshing = _isRefresh
    }

    /**
     * When frozen, the touch listener consumes every touch and layout updates are suppressed;
     * unfreezing restores both.
     */
    override fun updateRecycleFrozen(frozen: Boolean) {
        mRecyclerView.setOnTouchListener(RecycleFrozenTouchListener(frozen))
        mRecyclerView.isLayoutFrozen = frozen
    }

    override fun resetEndlessScrollListener() {
        endlessRecyclerViewScrollListener?.resetState()
    }

    /**
     * Adds the height of the first completely visible item to scrolledY. If no item is fully
     * visible, the position is -1, findViewByPosition returns null and nothing is added.
     */
    override fun updateScrolledHeight() {
        val firstVisibleView = if (null != mRecyclerView.layoutManager) {
            val manager = mRecyclerView.layoutManager as LinearLayoutManager
            manager.findViewByPosition(manager.findFirstCompletelyVisibleItemPosition())
        } else {
            null
        }

        firstVisibleView?.let { view -> scrolledY += view.height }
    }

    override fun addLoading(lastPosition: Int) {
        // Posted so that the insert notification runs after the current scroll or layout pass
        // rather than during it.
        mRecyclerView.post {
            mRecyclerView.adapter?.notifyItemInserted(lastPosition)
        }
    }

    override fun setVisibility(isVisible: Boolean) {
        // Hiding the tab freezes the list and showing it unfreezes it, but only once the
        // RecyclerView exists.
        if(isRecyclerViewInitialized()) {
            if (isVisible) {
                updateRecycleFrozen(false)
            } else {
                updateRecycleFrozen(true)
            }
        }

        // Each time the tab becomes visible while added, items are marked read and then reloaded.
        if (isVisible && isAdded){
            mPresenter.updateRead()
            onRefresh()
        }
    }

    override val visibilityToUser: Boolean get() = isVisible

    override val pageView: String get() = "pageview_notificationEvents_all"

    override val trackTag: String get() = "notificationEvents_all"
}
