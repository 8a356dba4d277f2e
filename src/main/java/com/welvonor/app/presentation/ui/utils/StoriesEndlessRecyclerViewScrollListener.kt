package com.welvonor.app.presentation.ui.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Pages in more items as the user scrolls near the end of the list, and reports the first visible
 * item each time scrolling stops.
 */
abstract class StoriesEndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    // The current offset index of data you have loaded
    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    // Sets the starting page index
    private var startingPageIndex = 0

    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var snapHelper: SnapHelper

    constructor(snapHelper: SnapHelper, layoutManager: GridLayoutManager) : super() {
        this.mLayoutManager = layoutManager
        this.snapHelper = snapHelper
        // Counts the threshold in items rather than rows. For example, 5 with 3 spans becomes 15
        // items.
        visibleThreshold *= layoutManager.spanCount
    }

    constructor(snapHelper: SnapHelper, layoutManager: LinearLayoutManager) : super() {
        this.mLayoutManager = layoutManager
        this.snapHelper = snapHelper
    }

    constructor(snapHelper: SnapHelper, layoutManager: StaggeredGridLayoutManager) : super() {
        mLayoutManager = layoutManager
        this.snapHelper = snapHelper
        visibleThreshold *= layoutManager.spanCount
    }

    /**
     * Returns the largest of the per-span positions, or 0 when the array is empty.
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        var i = 0
        while (i < lastVisibleItemPositions.size) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
            i++
        }
        return maxSize
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount
        var lastVisibleItemPosition = 0
        // GridLayoutManager extends LinearLayoutManager, so its branch must stay before the linear
        // one.
        when (mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = (mLayoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null as IntArray?)
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> lastVisibleItemPosition =
                (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()
            is LinearLayoutManager -> lastVisibleItemPosition =
                (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // Stays set until the item count grows, so at most one request is in flight.
            loading = true
        }

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // Also covers grid managers, which extend LinearLayoutManager. The holder is null when
            // the position is not laid out, and then nothing is reported.
            RecyclerView.SCROLL_STATE_IDLE -> if (mLayoutManager is LinearLayoutManager) {
                val linearLayoutManager = mLayoutManager as LinearLayoutManager
                val holder = recyclerView.findViewHolderForLayoutPosition(linearLayoutManager.findFirstVisibleItemPosition())
                if (holder != null)
                    onChangePosition(linearLayoutManager.findFirstVisibleItemPosition(), holder)
            }
        }
    }

    /**
     * Call this when the list is cleared or reloaded, so paging starts from the first page again.
     */
    fun resetState() {
        this.currentPage = this.startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
    abstract fun onChangePosition(newPosition: Int, holder: RecyclerView.ViewHolder)
}
