package com.welvonor.app.presentation.ui.views.widgets

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a horizontal RecyclerView page like a ViewPager (one item snaps to the middle) and tells an
 * [RVPagerStateListener] about scroll states, scrolling, touches and the page that was selected.
 */
class RVPagerSnapHelperListenable {

    private val snapHelper = PagerSnapHelper()
    private var lastSelected = RecyclerView.NO_POSITION

    @SuppressLint("ClickableViewAccessibility")
    fun attachToRecyclerView(recyclerView: RecyclerView, listener: RVPagerStateListener) {
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                listener.onScrollStateChanged(
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> RVPageScrollState.Dragging
                        RecyclerView.SCROLL_STATE_SETTLING -> RVPageScrollState.Settling
                        else -> RVPageScrollState.Idle
                    }
                )
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapped = recyclerView.layoutManager?.let { snapHelper.findSnapView(it) } ?: return
                    val position = recyclerView.getChildAdapterPosition(snapped)
                    if (position != RecyclerView.NO_POSITION && position != lastSelected) {
                        lastSelected = position
                        listener.onPageSelected(position)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener.onPageScroll(visiblePages(recyclerView), dx, dy)
            }
        })
        recyclerView.setOnTouchListener { view, event -> listener.onTouch(view, event, visiblePages(recyclerView)) }
    }

    private fun visiblePages(recyclerView: RecyclerView): MutableList<VisiblePageState> {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return mutableListOf()
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return mutableListOf()
        val parentCenter = recyclerView.width / 2
        val states = mutableListOf<VisiblePageState>()
        for (position in first..last) {
            val view = layoutManager.findViewByPosition(position) ?: continue
            val center = (view.left + view.right) / 2
            val distance = center - parentCenter
            val fraction = if (recyclerView.width == 0) 0f else distance.toFloat() / recyclerView.width
            states.add(VisiblePageState(position, view, center, distance, fraction))
        }
        return states
    }
}
