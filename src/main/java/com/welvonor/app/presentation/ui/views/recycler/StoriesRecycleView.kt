/*
 * A horizontal list that stores the direction of each scroll and shrinks the first and last
 * visible items as they slide toward the edges. When scrolling stops, it smooth-scrolls to the
 * last visible item if the last scroll had dx >= 0, and to the first visible item otherwise.
 * onScrolled writes scrollDirection and onScrollStateChanged reads it. Both paths go through
 * getLLayoutManager, so with a layout manager that is not a horizontal LinearLayoutManager nothing
 * is scaled or snapped.
 */
package com.welvonor.app.presentation.ui.views.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.presentation.ui.fragments.me.stories.StickyRecyclerView
import im.ene.toro.widget.Container

class StoriesRecycleView : Container {
    private var scrollDirection: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    private fun setScrollDirection(dx: Int) {
        // dx of 0 counts as left.
        scrollDirection = if (dx >= 0) {
            StickyRecyclerView.SCROLL_DIRECTION_LEFT
        } else {
            StickyRecyclerView.SCROLL_DIRECTION_RIGHT
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        setScrollDirection(dx)
        change()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (scrollDirection == SCROLL_DIRECTION_LEFT) {
                getLLayoutManager()?.let {
                    smoothScrollToPosition(it.findLastVisibleItemPosition())
                }
            } else {
                getLLayoutManager()?.let {
                    smoothScrollToPosition(it.findFirstVisibleItemPosition())
                }
            }
        }
    }

    /**
     * A null layoutManager fails the type check too, so it is logged and null is returned.
     */
    private fun getLLayoutManager(): LinearLayoutManager? {
        return layoutManager.run {
            if (this is LinearLayoutManager && orientation == LinearLayoutManager.HORIZONTAL) {
                this
            } else {
                AnalyticsLogger.log("LayoutManager must be linear with horizontal orientation")
                null
            }
        }
    }

    private fun change() {
        getLLayoutManager()?.let {
            val firstVisiblePos = it.findFirstVisibleItemPosition()
            val first = it.findViewByPosition(firstVisiblePos)
            val lastVisiblePos = it.findLastVisibleItemPosition()
            val last = it.findViewByPosition(lastVisiblePos)
            if (first != null && last != null) {
                // A first item 200 wide at x = -50 gives 0.25, so it is scaled to 0.95. This value
                // is not capped.
                val x = Math.abs(first.x) / first.width
                first.scaleX = 1 - 0.2f * x
                first.scaleY = 1 - 0.2f * x
                // The cap keeps the last item's scale at 0.8 or above. At x = 100 with a width of
                // 200 it gets 0.9.
                val x1 = (Math.abs(last.x) / last.width).coerceAtMost(1f)
                last.scaleX = 1 - 0.2f * x1
                last.scaleY = 1 - 0.2f * x1
            }

        }
    }

    companion object {
        val SCROLL_DIRECTION_LEFT = 0
        var SCROLL_DIRECTION_RIGHT = 1
            private set
    }
}
