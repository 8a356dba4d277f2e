/*
 * Layout manager for RecyclerView that lets callers turn horizontal scrolling off through a flag
 * and runs smooth scrolls at a fixed rate of 35 ms per inch of travel. smoothScrollToPosition
 * builds a one-off LinearSmoothScroller whose per-pixel speed comes from the display density, then
 * hands it to startSmoothScroll.
 */
package com.welvonor.app.presentation.ui.views.recycler.managers

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

internal class SpeedyLinearLayoutManager : LinearLayoutManager {
    /**
     * Returned as-is by canScrollHorizontally whatever the orientation, so setting it false makes
     * RecyclerView treat the list as not horizontally scrollable.
     */
    var isCanScrollHorizontaly = true

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun canScrollHorizontally(): Boolean {
        return isCanScrollHorizontaly
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?, position: Int
    ) {
        val rmSmoothScroller: RecyclerView.SmoothScroller = object :
            LinearSmoothScroller(recyclerView.context) {

            // Milliseconds per pixel: at 420 dpi, 35 / 420 ≈ 0.083, so a 1000 px scroll takes
            // about 83 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

        }
        // NO_POSITION (-1) is ignored and no scroller starts.
        if (position != RecyclerView.NO_POSITION) {
            rmSmoothScroller.targetPosition = position
            startSmoothScroll(rmSmoothScroller)
        }
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 35f
    }
}
