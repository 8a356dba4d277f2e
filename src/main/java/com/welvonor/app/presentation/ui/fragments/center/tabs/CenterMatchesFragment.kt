/*
 * Shows the matches tab as a two-column grid of cards, and a presenter drives it through the
 * CenterView callbacks. The router is handed to the presenter in onCreate and the view is attached
 * in onViewCreated, so presenter callbacks only arrive once views exist. The presenter passes a
 * ready adapter to onDataLoaded, which installs it together with an endless-scroll listener. That
 * listener asks for further pages through loadMore, guarded by the shared isLoading flag that the
 * presenter resets via updateLoading. Visibility changes freeze or unfreeze the list and trigger a
 * refresh.
 */
package com.welvonor.app.presentation.ui.fragments.center.tabs

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.adapters.recycle.CenterCardRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.center.common.CenterView
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.ui.showErrorToast
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager
import javax.inject.Inject

class CenterMatchesFragment() : CommonCenterFragment(), CenterView {

    @Inject
    lateinit var mPresenter: CenterCardPresenter

    override val skeletonLId: Int
        get() = R.layout.item_center_card_skeleton
    override val skeletonItemCount: Int
        get() = 10

    override val screenType: CenterScreenType
        get() = CenterScreenType.MATCHES

    override var counter = 0
        private set

    /**
     * The grid has 2 spans: a position whose view type is 25 takes span 2 and fills the row, and
     * every other position takes span 1, so two such cards share a row.
     */
    override val layoutManager: RecyclerView.LayoutManager =
            WrapContentGridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The adapter is read at each lookup, so while any other adapter type is
                        // set, every item gets one span.
                        val adapter = mRecyclerView.adapter
                        if (adapter != null && adapter is CenterCardRecyclerAdapter) {
                            // Items of view type 25 take the whole row
                            if (adapter.getItemViewType(position) == 25) {
                                return 2
                            }
                        }
                        return 1
                    }
                }
            }

    companion object {
        fun newInstance(): CenterMatchesFragment {
            return CenterMatchesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement MainRouter, otherwise this cast throws
        // ClassCastException.
        mPresenter.setRouter(activity as MainRouter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)
    }

    override fun onRefresh() {
        // Only a refresh after data has loaded and while none is running sets isRefresh; in every
        // case the data for this screen type is reloaded.
        if (!mPresenter.isRefresh && mPresenter.isDataLoaded) {
            mPresenter.isRefresh = true
            mPresenter.loadData(screenType)
        } else mPresenter.loadData(screenType)
    }

    override fun tabName(appContext: Context): String {
        return appContext.getString(R.string.matches)
    }

    override fun onEmptyClick() {
        mPresenter.onEmptyBtnClick()
    }

    override fun onDataLoaded(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // The work runs 600 ms later on this thread's looper; the isAdded check drops it if the
        // fragment was detached meanwhile.
        Handler().postDelayed({
            if (!isAdded) return@postDelayed
            addGlideToAdapter(centerAdapter)
            hideSkeletonLoading(centerAdapter)
            // The layout manager is set before the adapter, and the cast below depends on it being
            // the grid manager.
            mRecyclerView.layoutManager = layoutManager
            mRecyclerView.adapter = centerAdapter
            val layoutManager = mRecyclerView.layoutManager as WrapContentGridLayoutManager
            endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Scroll callbacks can fire repeatedly near the end; the flag lets only one
                    // loadMore through until updateLoading(false) clears it.
                    if (!isLoading) {
                        isLoading = true
                        mPresenter.loadMore()
                    }
                }
            }
            mRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener!!)
        }, 600)
    }

    override val screen: CenterScreenType get() {
        return screenType
    }

    override fun showEmpty() {
        showEmptyState()
    }

    override fun showEmpty(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        showEmptyState()
        // Glide is attached only when the adapter has none yet, so an existing instance is kept.
        if (centerAdapter is CenterCardRecyclerAdapter && centerAdapter.glide == null)
            addGlideToAdapter(centerAdapter)
        hideSkeletonLoading(centerAdapter)
    }

    override fun hideEmpty() {
        hideEmptyState()
    }

    override fun showError(throwable: Throwable?) {
        if (isAdded && context != null) {
            val activity = activity ?: return
            // A raw Throwable is turned into an ErrorResponse and shown as a toast, whereas the
            // overload below shows an already parsed response as a dialog.
            activity.showErrorToast(ErrorResponse.getApiErrorResponse(throwable))
        }
    }

    override fun showError(errorResponse: ErrorResponse?) {
        if (isAdded) {
            val activity = activity ?: return
            UiUtils.showErrorDialog(activity, errorResponse)
        }
    }

    override fun updateLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun updateIsRefreshing(_isRefresh: Boolean) {
        mRefresh.isRefreshing = _isRefresh
    }

    override fun updateRecycleFrozen(isFrozen: Boolean) {
        // The touch listener returns isFrozen, so while frozen every touch is consumed and the
        // list cannot be scrolled; when unfrozen, touches pass through.
        mRecyclerView.setOnTouchListener { _: View?, _: MotionEvent? -> isFrozen }
        mRecyclerView.isLayoutFrozen = isFrozen
    }

    override fun resetEndlessScrollListener() {
        if (endlessRecyclerViewScrollListener != null) {
            endlessRecyclerViewScrollListener!!.resetState()
        }
    }

    override fun setVisibility(isVisible: Boolean) {
        // Freezing touches mRecyclerView, so it is done only once the view is initialized; a
        // hidden tab stays frozen.
        if (isRecyclerViewInitialized()) {
            if (isVisible) {
                updateRecycleFrozen(false)
            } else {
                updateRecycleFrozen(true)
            }
        }
        // Becoming visible always refreshes while added, even when the list was never initialized.
        if (isVisible && isAdded) {
            onRefresh()
        }
    }

    override val visibilityToUser: Boolean get() {
        return isVisible
    }

    override val pageView: String get() {
        // The page-view name and track tag below identify this tab in analytics events.
        return "pageview_notificationEvents_matches"
    }

    override val trackTag: String get() {
        return "notificationEvents_matches"
    }
}
