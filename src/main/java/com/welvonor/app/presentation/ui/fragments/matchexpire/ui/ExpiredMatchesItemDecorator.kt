/*
 * Sets the gutters and a fixed size for each card in the two-column expired-match grid, while
 * title rows get no offsets.
 */
package com.welvonor.app.presentation.ui.fragments.matchexpire.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx

class ExpiredMatchesItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams
        if (layoutParams != null && layoutParams is GridLayoutManager.LayoutParams) {
            val viewHolder = parent.findContainingViewHolder(view) ?: return
            if (viewHolder is ExpiredMatchesAdapter.ExpireTitleVH) return
            // Outer edges get 8dp and inner edges 4dp, so two adjacent cards sit 8dp apart,
            // matching the outer margins.
            if (layoutParams.spanIndex == 0) {
                outRect.apply {
                    left = parent.context.dpToPx(8f)
                    right = parent.context.dpToPx(4f)
                }
            } else if (layoutParams.spanIndex == 1) {
                outRect.apply {
                    left = parent.context.dpToPx(4f)
                    right = parent.context.dpToPx(8f)
                }
            }

            outRect.top = parent.context.dpToPx(8f)

            // Set item width
            val viewWidth = (parent.context.screenWidthPx() / 2) - (outRect.right + outRect.left)
            view.layoutParams?.apply {
                width = viewWidth
                height = (viewWidth * 1.6f).toInt()
            }
        }
    }
}
