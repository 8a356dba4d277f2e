package com.welvonor.app.presentation.ui.fragments.me.stories

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest the middle of a horizontal list to the middle, and tells the listener
 * which item that is each time the list comes to rest. isSnapScrolling is a flag for the owner:
 * set while the list moves on its own, so a list that mirrors this one can hold back.
 */
class StickyCenterSnapHelper : LinearSnapHelper() {

    interface OnCenterItemChangedListener {
        fun onCenterItemChanged(centerPosition: Int)
    }

    var isSnapScrolling = false

    var currentPosition = 0
        private set

    private var recyclerView: RecyclerView? = null
    private var listener: OnCenterItemChangedListener? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val view = findSnapView(layoutManager) ?: return
            val position = recyclerView.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            currentPosition = position
            listener?.onCenterItemChanged(position)
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    fun setOnCenterItemChangedListener(listener: OnCenterItemChangedListener) {
        this.listener = listener
    }

    /**
     * Moves the item nearest the middle exactly to the middle.
     */
    fun scrollToCenter() {
        val recycler = recyclerView ?: return
        val layoutManager = recycler.layoutManager ?: return
        val view = findSnapView(layoutManager) ?: return
        val distance = calculateDistanceToFinalSnap(layoutManager, view) ?: return
        if (distance[0] != 0 || distance[1] != 0) {
            recycler.smoothScrollBy(distance[0], distance[1])
        } else {
            val position = recycler.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                currentPosition = position
                listener?.onCenterItemChanged(position)
            }
        }
    }

    /**
     * Brings the item at [position] to the middle, scrolling smoothly or jumping.
     */
    fun scrollTo(position: Int, smooth: Boolean) {
        scrollTo(position, smooth, true)
    }

    private fun scrollTo(position: Int, smooth: Boolean, retry: Boolean) {
        val recycler = recyclerView ?: return
        val layoutManager = recycler.layoutManager as? LinearLayoutManager ?: return
        val view = layoutManager.findViewByPosition(position)
        if (view == null) {
            // Not laid out yet: bring it on screen first, then centre it.
            if (!retry || position < 0 || position >= layoutManager.itemCount) return
            layoutManager.scrollToPosition(position)
            recycler.post { scrollTo(position, smooth, false) }
            return
        }
        val distance = calculateDistanceToFinalSnap(layoutManager, view) ?: return
        if (smooth) {
            recycler.smoothScrollBy(distance[0], distance[1])
        } else {
            recycler.scrollBy(distance[0], distance[1])
        }
        if (!smooth || (distance[0] == 0 && distance[1] == 0)) {
            currentPosition = position
            listener?.onCenterItemChanged(position)
        }
    }
}
