/*
 * Shows the visitors tab of the center screen as a two-column grid of cards, with the data and
 * paging handled by CenterCardPresenter. The fragment gives the presenter its router in onCreate,
 * then attaches itself as the CenterView in onViewCreated and requests VISITS data. The presenter
 * reports back through the CenterView callbacks: loaded adapter, empty state, errors, loading and
 * freeze flags. The isLoading flag is shared by both sides: the scroll listener sets it before
 * asking for more, and the presenter changes it through updateLoading. The presenter is detached
 * in onDestroyView.
 */
package com.welvonor.app.presentation.ui.fragments.center.tabs

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.fragments.center.common.CenterView
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.ui.showErrorDialog
import com.welvonor.app.presentation.ui.utils.ui.showErrorToast
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager
import com.welvonor.app.viper.Interactor
import javax.inject.Inject

class CenterVisitorsFragment : CommonCenterFragment(), CenterView {

    companion object {
        fun newInstance() = CenterVisitorsFragment()
    }

    override val counter = 0
    @Inject
    lateinit var mCenterCardPresenter: CenterCardPresenter
    lateinit var router: MainRouter

    override var skeletonLId: Int = R.layout.item_center_card_skeleton
    override val skeletonItemCount = 10
    override val screenType: CenterScreenType
        get() {
            return CenterScreenType.VISITS
        }
    override val screen: CenterScreenType
        get() = screenType
    override val visibilityToUser: Boolean
        get() = isVisible
    override val pageView: String
        get() = "pageview_myVisitors"
    override val trackTag: String
        get() = "notificationEvents_visits"

    /**
     * One grid manager per fragment instance, reused each time onDataLoaded installs an adapter.
     */
    override var layoutManager: RecyclerView.LayoutManager = WrapContentGridLayoutManager(context, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement MainRouter, or this cast throws ClassCastException.
        router = activity as MainRouter
        // The router is set here, before onViewCreated starts the first load.
        mCenterCardPresenter.setRouter(activity as MainRouter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_visitors_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnBack)?.setOnClickListener { router.clearStackFragment() }
        // Logs a page view each time the view is created, not once per fragment instance.
        mTrackService.trackEvent(pageView).enqueue(Interactor.mDefaultCallback)
        view.setBackgroundColor(Color.WHITE)

        // Attaching before loadData means the presenter already has a view to call back into.
        mCenterCardPresenter.attachView(this)
        mCenterCardPresenter.loadData(screenType)
    }

    override fun tabName(appContext: Context): String {
        return appContext.getString(R.string.visitors)
    }

    override fun onDestroyView() {
        // Detaching before super stops the presenter from calling into a view that is being torn
        // down.
        mCenterCardPresenter.detachView()
        AppDelegate.bus.unregister(this)
        super.onDestroyView()
    }

    override fun onRefresh() {
        mCenterCardPresenter.loadData(screenType)
    }

    override fun onEmptyClick() {
        mCenterCardPresenter.onEmptyBtnClick()
    }

    override fun onDataLoaded(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // Installs the adapter after a 600 ms delay. The fragment may be removed during that
        // delay, so the isAdded check skips work on views it no longer owns.
        Handler().postDelayed(Runnable {
            if (!isAdded) return@Runnable

            addGlideToAdapter(centerAdapter)

            hideSkeletonLoading(centerAdapter)

            mRecyclerView.layoutManager = layoutManager
            mRecyclerView.adapter = centerAdapter

            // onDataLoaded runs again on refresh. Removing the old listener keeps listeners from
            // piling up and each firing loadMore.
            endlessRecyclerViewScrollListener?.let { mRecyclerView.removeOnScrollListener(it) }
            endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(mRecyclerView.layoutManager as WrapContentGridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    // Blocks a second page request while one is pending. The flag stays true until
                    // the presenter calls updateLoading(false).
                    if (!isLoading) {
                        isLoading = true
                        mCenterCardPresenter.loadMore()
                    }
                }
            }
            mRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener!!)

        }, 600)
    }

    /**
     * Does nothing here, because onDataLoaded replaces the listener itself.
     */
    override fun resetEndlessScrollListener() {
    }

    override fun setVisibility(isVisible: Boolean) {
    }

    override fun showEmpty() {
        showEmptyState()
    }

    override fun showEmpty(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        showEmptyState()
        hideSkeletonLoading(centerAdapter)
    }

    override fun hideEmpty() {
        hideEmptyState()
    }

    override fun showError(throwable: Throwable?) {
        // Shows the toast only while the fragment is attached and has a context.
        if (isAdded && context != null) {
            activity?.let { activity?.showErrorToast(ErrorResponse.getApiErrorResponse(throwable)) }
        }
    }

    override fun showError(errorResponse: ErrorResponse?) {
        if (isAdded) {
            activity?.let { activity?.showErrorDialog(errorResponse) }
        }
    }

    override fun updateLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun updateIsRefreshing(_isRefresh: Boolean) {
        isRefresh = _isRefresh
    }

    override fun updateRecycleFrozen(isFrozen: Boolean) {
        // While frozen, the list does not re-layout or scroll during the presenter's data changes.
        mRecyclerView.setLayoutFrozen(isFrozen)
    }
}
