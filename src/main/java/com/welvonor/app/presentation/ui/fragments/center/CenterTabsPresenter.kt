package com.welvonor.app.presentation.ui.fragments.center

import android.content.Context
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.model.pojo.counters.CountersResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.isInitialized
import com.welvonor.app.domain.CountersInteractor
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.adapters.pagers.CenterFragmentPagerAdapter
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterAllFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterLikesFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMatchesFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMyLikesFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class CenterTabsPresenter @Inject constructor(val appContext: Context, val apiService: ApiService, val trackService: TrackService)
    : BasePresenter<CenterTabsView, MainRouter>(), InteractorCallback<CountersResponse>, ExtendedCoroutineScope {

    private val coroutineScope = CancelableCoroutineScope("CenterTabsPresenter")

    /**
     * List order fixes each tab's index, which updateTabCounter and onPageSelected rely on.
     */
    private val fragmentList = arrayListOf<CommonCenterFragment>(
            CenterAllFragment.newInstance(),
            CenterMatchesFragment.newInstance(),
            CenterLikesFragment.newInstance(),
            CenterMyLikesFragment.newInstance())

    /**
     * Built on first use, inside attachView, because it needs the attached view's fragManager.
     * Later attaches reuse this adapter and the manager it captured.
     */
    private val fragmentPagerAdapter: CenterFragmentPagerAdapter by lazy {
        CenterFragmentPagerAdapter(appContext, fragmentList, mvpView.fragManager)
    }

    @Inject
    lateinit var countersInteractor: CountersInteractor

    @Inject
    lateinit var boostFactory: BoostFactory

    override fun attachView(mvpView: CenterTabsView) {
        super.attachView(mvpView)

        attachCoroutineScope()

        AppDelegate.bus.register(this)

        this.mvpView.setUpAdapter(fragmentPagerAdapter)
    }

    fun fetchData() {
        // Set before fetch so the result is delivered here.
        countersInteractor.callback = this
        countersInteractor.fetch()
    }

    override fun detachView() {
        detachCoroutineScope()

        super.detachView()

        AppDelegate.bus.unregister(this)
    }

    override fun onSuccess(model: CountersResponse?, onMore: Boolean) {
        // A null model throws here. Only network results relabel tabs, and only while a view is
        // attached.
        if (model!!.isNetwork && isViewAttached) {
            for ((i, fragment) in fragmentList.withIndex()) {
                // Each tab shows the value of the counter that matches its screen type, if any
                val counter = model.center.firstOrNull {
                    // A tab with a null type never matches, so it keeps its bare name.
                    fragment.screenType.type != null && fragment.screenType.type == it.id
                }
                // A zero or missing counter shows the bare name. Value 3 gives the name, two
                // spaces, then "3".
                if (counter != null && counter.value != 0) {
                    mvpView.updateTabCounter(i, fragment.tabName(appContext) + "  " + counter.value)
                } else {
                    mvpView.updateTabCounter(i, fragment.tabName(appContext))
                }
            }
        }
    }

    override fun onFailure(throwable: Throwable?) {

    }

    fun onPageSelected(pos: Int) {
        // Lowercased with spaces removed, so "Ab Cd" is tracked as "abcd". The event is sent even
        // when no view is attached.
        val tabName = fragmentList[pos].tabName(appContext).toLowerCase(Locale.getDefault()).replace(" ", "")
        trackService.trackEvent("click_notificationEvents_$tabName").enqueue(Interactor.mDefaultCallback)

        // Selecting a tab clears its counter from the title.
        if (isViewAttached) {
            mvpView.updateTabCounter(pos, fragmentList[pos].tabName(appContext))
        }
    }

    private fun refreshCurrentPageTab(pos: Int, visibility: Boolean) {
        if (this.isViewAttached) {
            fragmentList[pos].setVisibility(visibility)
        }
    }

    //Refresh Center/All tab from deep link
    fun refreshCenterAllTabFormDeepLink() {
        for ((i, fragment) in fragmentList.withIndex()) {
            if (fragment is CenterAllFragment) {
                mvpView.viewPager?.setCurrentItem(i, true)

                refreshCurrentPageTab(i, true)

                // The lateinit recycler may not exist yet. post defers the scroll until it is laid
                // out.
                if (fragment.isRecyclerViewInitialized()) {
                    val mRecyclerView = fragment.mRecyclerView
                    mRecyclerView.post {
                        mRecyclerView.scrollToPosition(0)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onUnblurEvent(onUserSubscribed: ProfileEvents.OnUserSubscribed) {
        // Reached only while registered, after attachView has already built the lazy adapter.
        fragmentPagerAdapter.fragments.forEach {
            it.onRefresh()
        }
    }

    fun openBoost() {
        if (isRouterAttached) {
            boostFactory.openBoost(router, "pageview_notificationEvents", 30)
        }
    }

    fun readAllEvents() {
        countersInteractor.updateReadAll()
    }

    override fun attachCoroutineScope() {
        coroutineScope.attachCoroutineScope()
    }

    override fun detachCoroutineScope() {
        coroutineScope.detachCoroutineScope()
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}
