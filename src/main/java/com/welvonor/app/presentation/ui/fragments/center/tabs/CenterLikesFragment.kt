/*
 * Shows the likes tab of the center screen as a two-column card grid, and hands loading, paging
 * and navigation to an injected CenterCardPresenter. The presenter gets the hosting activity as
 * its router in onCreate and this fragment as its view in onViewCreated, so it can only push
 * results back after the view exists. It answers through the CenterView callbacks here, such as
 * onDataLoaded, showEmpty, the error methods and the loading and refresh flags. Paging runs
 * through an endless scroll listener and is guarded by the shared isLoading flag, which the
 * presenter clears through updateLoading.
 */
package com.welvonor.app.presentation.ui.fragments.center.tabs

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.adapters.recycle.CenterCardRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.center.common.CenterView
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.showErrorToast
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager
import javax.inject.Inject

class CenterLikesFragment : CommonCenterFragment(), CenterView {

    companion object {
        fun newInstance(): CenterLikesFragment =
            CenterLikesFragment()
    }

    @Inject
    lateinit var mPresenter: CenterCardPresenter

    override val skeletonLId: Int = R.layout.item_center_card_skeleton

    override val skeletonItemCount: Int = 10

    override val layoutManager: RecyclerView.LayoutManager = WrapContentGridLayoutManager(context, 2)

    override val screenType: CommonCenterFragment.CenterScreenType = CommonCenterFragment.CenterScreenType.LIKES

    override val pageView: String
        get() = "pageview_notificationEvents_likes"

    override val trackTag: String
        get() = "notificationEvents_likes"

    override var counter: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity must implement MainRouter, or this cast throws a
        // ClassCastException.
        mPresenter.setRouter(activity as MainRouter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)
    }

    override fun onRefresh() {
        // Already loaded data is reloaded as a refresh; otherwise a plain load is started
        if (!mPresenter.isRefresh && mPresenter.isDataLoaded) {
            // The flag is set before loadData so that the presenter already sees this load as a
            // refresh when it starts.
            mPresenter.isRefresh = true
            mPresenter.loadData(screenType)
            return
        }
        mPresenter.loadData(screenType)
    }

    override fun tabName(appContext: Context): String = appContext.getString(R.string.likes)

    override fun onEmptyClick() {
        mPresenter.onEmptyBtnClick()
    }

    override fun onDataLoaded(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // Binding waits 600 ms. The isAdded check stops the work if the fragment was detached
        // during that wait.
        Handler().postDelayed({
            if (!isAdded) return@postDelayed
            hideEmptyState()
            addGlideToAdapter(centerAdapter)
            hideSkeletonLoading(centerAdapter)

            mRecyclerView.layoutManager = layoutManager
            mRecyclerView.adapter = centerAdapter

            // The isLoading guard means only one loadMore runs at a time, even though the listener
            // fires on every qualifying scroll. updateLoading resets the guard once the page
            // arrives.
            endlessRecyclerViewScrollListener = object :
                EndlessRecyclerViewScrollListener(mRecyclerView.layoutManager as WrapContentGridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    if (!isLoading) {
                        isLoading = true
                        mPresenter.loadMore()
                    }
                }
            }

            // The listener is never null here, because it was assigned just above.
            mRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener!!)
        }, 600)
    }

    override val screen: CommonCenterFragment.CenterScreenType get() = screenType

    override fun showEmpty() {
        showEmptyState()
    }

    override fun showEmpty(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        showEmptyState()
        // A glide instance is attached only when the card adapter has none yet, so an existing one
        // is kept.
        if (centerAdapter is CenterCardRecyclerAdapter && centerAdapter.glide == null) {
            addGlideToAdapter(centerAdapter)
        }
        hideSkeletonLoading(centerAdapter)
    }

    override fun hideEmpty() {
        hideEmptyState()
    }

    /**
     * A raw throwable is turned into an ErrorResponse and shown as a toast. The overload below
     * shows a ready ErrorResponse in a dialog instead.
     */
    override fun showError(throwable: Throwable?) {
        if (isAdded && context != null) {
            activity?.let {
                it.showErrorToast(ErrorResponse.getApiErrorResponse(throwable))
            }
        }
    }

    override fun showError(errorResponse: ErrorResponse?) {
        if (isAdded) {
            activity?.let {
                UiUtils.showErrorDialog(it, errorResponse)
            }
        }
    }

    override fun updateLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun updateIsRefreshing(_isRefresh: Boolean) {
        mRefresh.isRefreshing = _isRefresh
    }

    override fun updateRecycleFrozen(isFrozen: Boolean) {
        // The touch listener returns isFrozen, so while frozen it consumes every touch.
        // isLayoutFrozen also stops layout and scrolling.
        mRecyclerView.setOnTouchListener { _, _ -> isFrozen }
        mRecyclerView.isLayoutFrozen = isFrozen
    }

    override fun resetEndlessScrollListener() {
        endlessRecyclerViewScrollListener?.resetState()
    }

    /**
     * A hidden tab freezes its list and a shown tab unfreezes it. Both apply only after the
     * recycler is initialized, and showing the tab also starts onRefresh if the fragment is added.
     */
    override fun setVisibility(isVisible: Boolean) {
        if (isRecyclerViewInitialized()) {
            if (isVisible) {
                updateRecycleFrozen(false)
            } else {
                updateRecycleFrozen(true)
            }
        }
        if (isVisible && isAdded) onRefresh()
    }

    /**
     * This reports the Fragment's own isVisible state.
     */
    override val visibilityToUser: Boolean get() {
        return isVisible
    }
}
