/*
 * Shows the story board as a two-column list that starts with a skeleton placeholder, refreshes on
 * pull and loads more pages while the user scrolls. It also keeps the board's scroll position in
 * step with whichever story the presenter is showing. onCreate passes the host activity to the
 * presenter as its router. onViewCreated finds the views, builds the skeleton, attaches the
 * presenter and calls load. The presenter answers through showStories or showStoryLoadingError.
 * showStories swaps the skeleton for the real adapter and re-attaches the scroll and touch
 * listeners. The pair openStory and isOpenStory lets a requested scroll hand a pending "open
 * story" action to the scroll listener, which runs it once scrolling goes idle.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.StoryBoardSkeletonAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.StoryRecyclerAdapter
import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterBottomSheetDialog
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.StoryBoardEndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.MyStoriesRowParametrizer
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.RowParametrizer
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import com.welvonor.app.viper.Interactor

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StoryBoardFragment : BaseFragment(), StoryBoardView {

    /**
     * Read in onCreate right after super.onCreate, so injection must be done by then.
     */
    @Inject
    lateinit var presenter: StoryBoardPresenter

    /**
     * Only storiesFilterEnabled is read, and it decides whether the filter button shows.
     */
    @Inject
    lateinit var funnelResponse: FunnelResponse

    /**
     * context!! throws if this is first read while the fragment is detached; getRowParametrizer is
     * the only reader.
     */
    private val rowParametrizer: MyStoriesRowParametrizer by lazy { MyStoriesRowParametrizer(context!!) }

    private lateinit var skeletonVertical: RecyclerSkeleton

    // Built in onViewCreated for each new view, after recyclerVertical is assigned.
    private fun buildSkeletonVertical(): RecyclerSkeleton =
        recyclerVertical.getSkeleton(initLayoutManager(), R.layout.item_rv_story_skeleton).apply {
            // showStories checks for this adapter type to tell whether the skeleton is still on
            // screen.
            anotherSkeletonAdapter = StoryBoardSkeletonAdapter()
        }

    /**
     * -1 means no baseline yet. updateScrollTo sets it, and so does the first
     * scrollStoryBardAndUpdateOpenFromPosition call with a position of 0 or more.
     */
    private var scrollFromPosition: Int = -1

    /**
     * Set when the target item was not fully visible after a scroll request; the scroll listener
     * runs it on the next idle state, then clears it.
     */
    private var openStory: (() -> Unit)? = null

    private var isOpenStory: Boolean = false

    private lateinit var recyclerVertical: RecyclerView

    private lateinit var refresh: SwipeRefreshLayout

    // Listener currently attached to recyclerVertical, so it can be replaced instead of stacked
    private var storyScrollListener: StoryBoardEndlessRecyclerViewScrollListener? = null

    // Touch listener currently attached to recyclerVertical, so it can be replaced instead of stacked
    private var storyTouchListener: RecyclerView.OnItemTouchListener? = null


    /**
     * The cast throws ClassCastException if the host activity does not implement MainRouter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.router = activity as MainRouter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_stories_bord, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerVertical = view.findViewById(com.welvonor.app.huawei.R.id.recyclerVertical)
        // Must follow the recyclerVertical assignment, since the skeleton is built on that
        // RecyclerView.
        skeletonVertical = buildSkeletonVertical()
        refresh = view.findViewById(com.welvonor.app.huawei.R.id.refresh)
        val btnFilter = view.findViewById<View>(R.id.btnFilter)
        // Attached before the first load so the presenter has a view to call back.
        presenter.attachView(this)
        if (funnelResponse.storiesFilterEnabled) {
            btnFilter.visible()
        } else {
            btnFilter.gone()
        }
        refresh.setColorSchemeColors(Color.parseColor("#8A57D5"))
        refresh.setOnRefreshListener {
            // Keeps the list from re-laying out while the reload runs. showStories,
            // showStoryLoadingError and onLifecycleResume unfreeze it.
            recyclerVertical.isLayoutFrozen = true
            presenter.load()
        }
        // Each inflate gives a new RecyclerView, so this decoration is added once per view and
        // does not pile up.
        recyclerVertical.addItemDecoration(MarginItemDecoration())
        // Showing the skeleton first means the first showStories finds StoryBoardSkeletonAdapter
        // installed and swaps through skeletonVertical.hide.
        showSkeleton()
        presenter.load()
        preloadReactions()
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        prepareToolBarTitleClick(toolbar)
        val toolbarBtn = view.findViewById<View>(R.id.toolbarBtn)
        toolbarBtn.onSingleClick {
            presenter.performAdd()
        }
        val btnFilterView = view.findViewById<View>(R.id.btnFilter)
        btnFilterView.onSingleClick {
            onFilterClick()
        }
    }

    /**
     * Reads the Toolbar's private title view by reflection. The field holds a view only after a
     * title has been set; a null value makes the cast throw.
     */
    private fun prepareToolBarTitleClick(toolbar: Toolbar) {
        val tvTitleField = Toolbar::class.java.getDeclaredField("mTitleTextView")
        tvTitleField.isAccessible = true
        val tvTitle = tvTitleField.get(toolbar) as TextView
        tvTitle.setOnClickListener(ToolbarTitleClickListener(this))
    }

    /**
     * Starts four Lottie loads off the main thread and does not await them. Later loads of the
     * same assets can then come from Lottie's cache. If the fragment is already detached, context
     * is null and nothing loads.
     */
    private fun preloadReactions() {
        GlobalScope.launch(Dispatchers.Default) {
            context?.apply {
                LottieCompositionFactory.fromAsset(this, "lottie/wow_72x72.json")
                LottieCompositionFactory.fromAsset(this, "lottie/love_72x72.json")
                LottieCompositionFactory.fromAsset(this, "lottie/lol_72x72.json")
                LottieCompositionFactory.fromAsset(this, "lottie/like_72x72.json")
            }
        }
    }

    /**
     * Grid of two spans; StoryBoardSpanSizeLookup decides how many of the two spans each item
     * takes.
     */
    private fun initLayoutManager(): WrapContentGridLayoutManager {
        val layoutManager = WrapContentGridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = StoryBoardSpanSizeLookup()
        return layoutManager
    }

    override fun onDestroyView() {
        // The view is detached before super so the presenter stops calling into views that are
        // being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    private fun showSkeleton() = skeletonVertical.show()

    private fun hideSkeleton() = skeletonVertical.hide()

    /**
     * May run before injection or before a view exists, hence both isInitialized checks. It also
     * unfreezes a layout that a refresh left frozen.
     */
    override fun onLifecycleResume() {
        if (::presenter.isInitialized)
            presenter.trackPageView()
        if (::recyclerVertical.isInitialized) {
            recyclerVertical.isLayoutFrozen = false
        }
    }

    override fun getRowParametrizer(): RowParametrizer<RecyclerView.LayoutParams> {
        return rowParametrizer
    }

    /**
     * Returns null when that position has no laid-out holder, such as an item far off screen.
     */
    override fun getHolderByPosition(position: Int): RecyclerView.ViewHolder? =
        recyclerVertical.findViewHolderForAdapterPosition(position)

    /**
     * Expects the WrapContentGridLayoutManager from initLayoutManager on recyclerVertical; any
     * other manager makes the cast throw. Each call builds a new listener with fresh paging state.
     */
    private fun getScrollListener(): StoryBoardEndlessRecyclerViewScrollListener {
        val layoutManager = recyclerVertical.layoutManager as WrapContentGridLayoutManager
        return object : StoryBoardEndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // page and totalItemsCount are ignored; the presenter tracks its own paging.
                presenter.loadMore()
            }

            override fun onStateChange(newState: Int) {
                // Runs a deferred openStory only once the smooth scroll from
                // scrollStoryBoardToCurrentPosition has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isOpenStory) {
                    openStory?.invoke()
                    isOpenStory = false
                    openStory = null
                }
            }
        }
    }

    override fun showRewardedError() {
        Toast.makeText(context, R.string.no_ads, Toast.LENGTH_LONG).show()
    }

    override fun showStories(verticalAdapter: StoryRecyclerAdapter) {
        refresh.isRefreshing = false
        // Glide is bound to this fragment's lifecycle and set only on the first call for a given
        // adapter.
        if (verticalAdapter.glide == null) {
            verticalAdapter.glide = Glide.with(this)
        }
        if (recyclerVertical.adapter is StoryBoardSkeletonAdapter) {
            skeletonVertical.hide(verticalAdapter)
        } else {
            // Clearing the adapter first makes RecyclerView drop every old holder and rebind from
            // scratch, even when the same adapter instance comes back.
            recyclerVertical.adapter = null
            recyclerVertical.adapter = verticalAdapter
        }
        recyclerVertical.isLayoutFrozen = false
        // Turns off item animations so replaced or removed rows don't animate.
        recyclerVertical.itemAnimator = null
        val scrollListener = getScrollListener()
        // The old listener is removed before the new one is added; otherwise each reload would
        // stack another pager and touch handler.
        storyScrollListener?.let { recyclerVertical.removeOnScrollListener(it) }
        storyScrollListener = scrollListener
        recyclerVertical.addOnScrollListener(scrollListener)
        storyTouchListener?.let { recyclerVertical.removeOnItemTouchListener(it) }
        val touchListener = StoryBoardFragmentTouchListener()
        storyTouchListener = touchListener
        recyclerVertical.addOnItemTouchListener(touchListener)
        // Lets the presenter accept the next load or loadMore.
        presenter.isLoading = false
    }

    override fun scrollStoryBoardToCurrentPosition(
        position: Int,
        openStory: () -> Unit
    ) {
        try {
            // Smooth scroll starts asynchronously, so the target view may not be laid out yet.
            recyclerVertical.smoothScrollToPosition(position)
            val layoutManager = recyclerVertical.layoutManager
            if (layoutManager != null && layoutManager is WrapContentGridLayoutManager) {
                val view = layoutManager.findViewByPosition(position)
                // With completelyVisible set to true, the story opens now only if its item is
                // fully on screen. Otherwise the action is parked for the scroll listener's idle
                // callback. With any other layout manager, nothing opens.
                if (view != null && layoutManager.isViewPartiallyVisible(view, true, true)) {
                    openStory.invoke()
                    this.openStory = null
                } else {
                    this.openStory = openStory
                    isOpenStory = true
                }
            }
        } catch (e: Exception) {
            // On any failure the pending action is dropped, so a later idle state won't open a
            // stale story.
            this.openStory = null
            isOpenStory = false
        }
    }

    override fun scrollStoryBardAndUpdateOpenFromPosition(
        position: Int,
        startFrom: Int,
        widthToScroll: Int,
        heightToScroll: Int,
        isHotStories: Boolean,
        updateOrdinalFromPosition: (IntArray) -> Unit
    ) {
        // If there is no baseline and position is negative, scrollFromPosition stays -1 and the
        // whole method does nothing.
        if (scrollFromPosition == -1 && position >= 0) {
            scrollFromPosition = startFrom
        }
        // The horizontal hot-stories row is expected at adapter position 1 of the vertical list.
        fun scrollHotStories(delta: Int) {
            recyclerVertical.findViewHolderForAdapterPosition(1)
                ?.apply {
                    if (this is StoryRecyclerAdapter.HorizontalRecyclerVH) {
                        recycler.scrollBy(delta, 0)
                    }
                }
        }

        var scrollToStoriesPosition = position
        if (scrollFromPosition != -1) {
            when {
                isHotStories -> {
                    // Direction comes from the baseline. With baseline 3, position 4 scrolls the
                    // row by +widthToScroll and position 2 by -widthToScroll. An equal position
                    // takes the first branch, so it moves forward.
                    if (position >= scrollFromPosition) {
                        scrollHotStories(widthToScroll)
                    } else if (position <= scrollFromPosition) {
                        scrollHotStories(-widthToScroll)
                    }
                }
                else -> {
                    recyclerVertical.findViewHolderForAdapterPosition(scrollToStoriesPosition)?.apply {
                        // Rewarded items are skipped. If position 5 holds a RewardedVH, the list
                        // scrolls to 6.
                        if (this is StoryRecyclerAdapter.RewardedVH) {
                            scrollToStoriesPosition += 1
                        }
                    }
                    if (scrollToStoriesPosition >= 0) {
                        try {
                            recyclerVertical.scrollToPosition(scrollToStoriesPosition)
                        } catch (ex: Exception) {
                            AnalyticsLogger.logException(ex)
                        }
                    }
                }
            }

            when {
                // hot stories =>
                isHotStories -> {
                    // scrollBy has already moved the row, so the item's screen position is read
                    // straight away.
                    recyclerVertical.findViewHolderForAdapterPosition(1)?.apply {
                        if (this is StoryRecyclerAdapter.HorizontalRecyclerVH) {
                            recycler.findViewHolderForAdapterPosition(position)?.apply {
                                val location = IntArray(2)
                                itemView.getLocationOnScreen(location)
                                updateOrdinalFromPosition.invoke(location)
                            }
                        }
                    }
                }
                // ordinal stories =>
                else -> recyclerVertical.post {
                    recyclerVertical.findViewHolderForAdapterPosition(scrollToStoriesPosition)?.apply {
                        val location = IntArray(2)
                        itemView.getLocationOnScreen(location)
                        updateOrdinalFromPosition.invoke(location)
                    }
                }
            }
            // The new baseline is the position actually reached, including the +1 for a skipped
            // rewarded item.
            scrollFromPosition = scrollToStoriesPosition
        }
    }

    override fun onRemoveRewarded(position: Int) {
        mTrackService.trackEvent("click_rewarded_story").enqueue(Interactor.mDefaultCallback)
        // Posted so the removal is announced on a later main-loop pass, not inside the current
        // callback.
        recyclerVertical.post {
            recyclerVertical.adapter?.notifyItemRemoved(position)
        }
    }

    override fun updateScrollTo(position: Int) {
        // Sets the baseline that the next scrollStoryBardAndUpdateOpenFromPosition call compares
        // against.
        scrollFromPosition = position
    }

    override fun showStoryLoadingError() {
        // Ends the refresh spinner and undoes the freeze set in the refresh listener.
        refresh.isRefreshing = false
        recyclerVertical.isLayoutFrozen = false
        // A failed page leaves the listener waiting for more items; reset, the next scroll asks again.
        storyScrollListener?.resetState()
    }

    private fun onFilterClick() {
        mTrackService.trackEvent("click_videoStories_filter").enqueue(Interactor.mDefaultCallback)
        activity?.apply {
            // The dialog opens only when the host activity implements Router. Its listener gets
            // both the activity and this fragment.
            if (this is Router) {
                stackFragment(StoryBoardFilterBottomSheetDialog.newInstance(StoryBoardFilterListenerImpl(this, this@StoryBoardFragment)))
            }
        }
    }
}
