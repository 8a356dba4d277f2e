/*
 * Horizontal story list that tracks the holders of attached story rows, pauses their players while
 * the user drags, resumes them once scrolling stops and then scrolls to an edge item. Attach and
 * detach callbacks keep players in step with attached GroupStoryVH holders, and a detach also
 * releases the row's player. Every scroll step records the direction and rescales the first and
 * last visible items. Snapping and scaling need a horizontal LinearLayoutManager; with any other
 * layout manager getLLayoutManager logs and returns null, and both steps do nothing.
 */
package com.welvonor.app.presentation.ui.views.recycler.story

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.presentation.ui.adapters.recycle.storyview.StoryViewRecyclerAdapterV2
import com.welvonor.app.presentation.ui.fragments.me.stories.StickyRecyclerView
import com.welvonor.app.presentation.ui.utils.pause
import com.welvonor.app.presentation.ui.utils.play

class ContainerStoryRecycler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    companion object {
        val SCROLL_DIRECTION_LEFT = 0
        var SCROLL_DIRECTION_RIGHT = 1
            private set
    }

    /**
     * Holders of currently attached story rows; being a set, re-adding a holder on idle does not
     * duplicate it.
     */
    val players: HashSet<StoryViewRecyclerAdapterV2.GroupStoryVH> = hashSetOf()
    /**
     * Set by setScrollDirection on each scroll step and compared with SCROLL_DIRECTION_LEFT once
     * scrolling stops.
     */
    private var scrollDirection = 0

    private fun setScrollDirection(dx: Int) {
        scrollDirection = if (dx >= 0) StickyRecyclerView.SCROLL_DIRECTION_LEFT else StickyRecyclerView.SCROLL_DIRECTION_RIGHT
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        setScrollDirection(dx)
        change()
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        val vh = this.getChildViewHolder(child)
        if (vh != null && vh is StoryViewRecyclerAdapterV2.GroupStoryVH) {
            if (!players.contains(vh)) {
                players.add(vh)
            }
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        val vh = this.getChildViewHolder(child)
        if (vh != null && vh is StoryViewRecyclerAdapterV2.GroupStoryVH) {
            // The player is released on every detach, before the holder leaves players.
            vh.component.player?.release()
            if (players.contains(vh)) {
                players.remove(vh)
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so every tracked player pauses while the finger
        // moves; the settling state changes nothing here.
        if (state == 1) {
            players.forEach {
                it.component.player?.pause()
            }
        } else if (state == 0) {
            for (i in 0..childCount) {
                // getChildAt returns null for an index past the last child, and the let then skips
                // it.
                getChildAt(i)?.let {
                    val vh = this.getChildViewHolder(it)
                    if (vh != null && vh is StoryViewRecyclerAdapterV2.GroupStoryVH) {
                        if (!players.contains(vh)) {
                            players.add(vh)
                        }
                    }
                }
            }
            players.forEach {
                it.component.player?.play()
            }
            // Scrolls to the last visible position when the recorded direction equals this class's
            // SCROLL_DIRECTION_LEFT (0), otherwise to the first visible one.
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
     * Returns the layout manager only when it is a LinearLayoutManager with HORIZONTAL
     * orientation; otherwise it logs through AnalyticsLogger on each call, which happens on every
     * scroll step and idle state, and returns null.
     */
    private fun getLLayoutManager(): LinearLayoutManager? {
        if (layoutManager is LinearLayoutManager) {
            if ((layoutManager as LinearLayoutManager).orientation == HORIZONTAL)
                return layoutManager as LinearLayoutManager
        }
        AnalyticsLogger.log("LayoutManager must be linear with horizontal orientation")
        return null
    }

    // Scales the first and last visible items down by up to 20% as they move off the edge
    private fun change() {
        getLLayoutManager()?.let { ll ->
            val first = ll.findViewByPosition(ll.findFirstVisibleItemPosition())
            val last = ll.findViewByPosition(ll.findLastVisibleItemPosition())
            // Either lookup can be null, for example when no position is visible, and the whole
            // rescale is then skipped.
            if (first == null || last == null) {
                return@let
            }
            // x is relative to the recycler's left edge, so the item shrinks as it slides out: x =
            // -60 with width 300 gives 1 - 0.2 * 0.2 = 0.96.
            val percentFirst: Float = (1 - (kotlin.math.abs(first.x) / first.width).times(0.2f))
            first.scaleX = percentFirst
            first.scaleY = percentFirst
            // The last item's x is also measured from the left edge, so it shrinks with its
            // distance from that edge: x = 600 with width 300 gives 1 - 2 * 0.2 = 0.6.
            val percentLast: Float = (1 - (kotlin.math.abs(last.x) / last.width).times(0.2f))
            last.scaleX = percentLast
            last.scaleY = percentLast
        }
    }
}
