package com.welvonor.app.presentation.ui.fragments.me.stories

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the first and last items of a horizontal list so each of them can scroll to the middle,
 * and puts [horizontalSpace] pixels between items and [verticalSpace] above and below them.
 */
class StickyItemDecorator(private val horizontalSpace: Int, private val verticalSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        val childWidth = view.layoutParams.width.takeIf { it > 0 } ?: view.measuredWidth
        val edge = ((parent.width - childWidth) / 2).coerceAtLeast(0)
        outRect.left = if (position == 0) edge else horizontalSpace / 2
        outRect.right = if (position == count - 1) edge else horizontalSpace / 2
        outRect.top = verticalSpace
        outRect.bottom = verticalSpace
    }
}
