/*
 * Shows the user's own likes as a two-column card grid and lets a CenterCardPresenter drive it
 * through the CenterView callbacks. The presenter gets the router in onCreate and the view in
 * onViewCreated, and then hands back adapters, empty-state changes, errors, loading flags and
 * refresh flags. Reloads start from swipe refresh, from the tab becoming visible, and from
 * UpdateLikes events on the app bus, which the fragment listens to from onCreate until onDestroy.
 * Paging runs through an endless scroll listener guarded by the shared isLoading flag.
 */
package com.welvonor.app.presentation.ui.fragments.center.tabs

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.adapters.recycle.CenterCardRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.center.common.CenterView
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.ui.showErrorDialog
import com.welvonor.app.presentation.ui.utils.ui.showErrorToast
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager
import com.squareup.otto.Subscribe

import javax.inject.Inject

class CenterMyLikesFragment : CommonCenterFragment(), CenterView {

    override val counter: Int = 0

    override val skeletonLId: Int = R.layout.item_center_card_skeleton

    override val skeletonItemCount: Int
        get() = 10

    override val screenType: CenterScreenType
        get() = CenterScreenType.MY_LIKES

    @Inject
    lateinit var mPresenter: CenterCardPresenter

    /**
     * Two spans per row; onDataLoaded casts the recycler's manager back to
     * WrapContentGridLayoutManager for the scroll listener, so changing this type breaks that
     * cast.
     */
    override val layoutManager: RecyclerView.LayoutManager = WrapContentGridLayoutManager(context, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement MainRouter, or this cast throws.
        mPresenter.setRouter(activity as MainRouter)
        AppDelegate.bus.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)
    }

    override fun onRefresh() {
        // isRefresh is set only after a first load has finished and while no refresh is in flight;
        // in every other case loadData runs with the flag left as it is.
        if (!mPresenter.isRefresh && mPresenter.isDataLoaded) {
            mPresenter.isRefresh = true
            mPresenter.loadData(screenType)
        } else {
            mPresenter.loadData(screenType)
        }
    }

    override val trackTag: String
        get() = "notificationEvents_myLikes"

    override val pageView: String
        get() = "pageview_notificationEvents_myLikes"

    override val visibilityToUser: Boolean
        get() = isVisible

    override fun onEmptyClick() {
        mPresenter.onEmptyBtnClick()
    }

    override fun onDataLoaded(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // The adapter is installed 600 ms after the presenter delivers it, on the thread that
        // created this Handler.
        Handler().postDelayed(
            {
                // The fragment may be detached during the delay, and touching the views then would
                // fail.
                if (!isAdded) return@postDelayed
                addGlideToAdapter(centerAdapter)
                hideSkeletonLoading(centerAdapter)
                mRecyclerView.layoutManager = layoutManager
                mRecyclerView.adapter = centerAdapter

                endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(
                    mRecyclerView.layoutManager as WrapContentGridLayoutManager
                ) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                        // Only one loadMore may be pending; the presenter clears the flag through
                        // updateLoading.
                        if (!this@CenterMyLikesFragment.isLoading) {
                            this@CenterMyLikesFragment.isLoading = true
                            mPresenter.loadMore()
                        }
                    }
                }
                mRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener!!)
            },
            600
        )
    }

    companion object {
        fun newInstance(): CenterMyLikesFragment {
            return CenterMyLikesFragment()
        }
    }

    override val screen: CenterScreenType get() {
        return screenType
    }

    override fun showEmpty() {
        showEmptyState()
    }

    override fun showEmpty(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        showEmptyState()
        if (centerAdapter is CenterCardRecyclerAdapter) {
            // A Glide instance is attached only when the adapter has none, so an existing one is
            // not replaced.
            if (centerAdapter.glide == null) addGlideToAdapter(centerAdapter)
        }
        hideSkeletonLoading(centerAdapter)
    }

    override fun hideEmpty() {
        hideEmptyState()
    }

    override fun showError(throwable: Throwable?) {
        // Raw failures become a toast built from the parsed API error, while parsed ErrorResponse
        // values below get a dialog.
        if (isAdded && context != null) activity?.let {
            it.showErrorToast(ErrorResponse.getApiErrorResponse(throwable))
        }
    }

    override fun showError(errorResponse: ErrorResponse?) {
        if (isAdded) activity?.let {
            it.showErrorDialog(errorResponse)
        }
    }

    override fun tabName(appContext: Context): String {
        return appContext.getString(R.string.my_likes)
    }

    override fun updateLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun onDestroy() {
        super.onDestroy()
        AppDelegate.bus.unregister(this)
    }

    @Subscribe
    fun onUnlikeEvent(event: ProfileEvents.UpdateLikes) {
        onRefresh()
    }

    override fun updateIsRefreshing(_isRefresh: Boolean) {
        mRefresh.isRefreshing = _isRefresh
    }

    override fun updateRecycleFrozen(isFrozen: Boolean) {
        // Touches are swallowed while the list is frozen
        mRecyclerView.setOnTouchListener { _, _ -> isFrozen }
        // Freezing the layout also stops layout and scroll updates, alongside the touch blocking
        // above.
        mRecyclerView.setLayoutFrozen(isFrozen)
    }

    override fun resetEndlessScrollListener() {
        endlessRecyclerViewScrollListener?.resetState()
    }

    override fun setVisibility(isVisible: Boolean) {
        // The recycler may not exist yet when visibility is reported, so freezing is skipped then;
        // a hidden tab is frozen and a shown tab is unfrozen.
        if (isRecyclerViewInitialized()) {
            if (isVisible) {
                updateRecycleFrozen(false)
            } else {
                updateRecycleFrozen(true)
            }
        }
        // Showing the tab always reloads it, as long as the fragment is attached.
        if (isVisible && isAdded) {
            onRefresh()
        }
    }

}
