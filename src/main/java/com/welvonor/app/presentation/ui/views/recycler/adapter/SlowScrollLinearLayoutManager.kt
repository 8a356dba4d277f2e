/*
 * A LinearLayoutManager that passes only 70 percent of each vertical scroll step to the base
 * class. The one-argument constructor makes it vertical and not reversed.
 */
package com.welvonor.app.presentation.ui.views.recycler.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SlowScrollLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    constructor(context: Context) : this(context, RecyclerView.VERTICAL, false)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // toInt truncates toward zero: dy 10 becomes 7, dy -3 becomes -2, and dy 1 becomes 0, so
        // one-pixel steps do not scroll at all.
        return super.scrollVerticallyBy((dy * 0.7).toInt(), recycler, state)
    }
}
