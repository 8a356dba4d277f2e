/*
 * Gives RecyclerView items after adapter position 3 alternating side margins (even positions 4dp
 * left and 8dp right, odd positions the reverse) plus an 8dp top gap, and resizes their layout
 * params to fill half the screen width. Positions 0 to 3 keep their offsets and size.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyboard

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx

class MarginItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 3) {
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = dpToPx(parent.context, 4f)
                outRect.right = dpToPx(parent.context, 8f)
            } else {
                outRect.left = dpToPx(parent.context, 8f)
                outRect.right = dpToPx(parent.context, 4f)
            }

            outRect.top = dpToPx(parent.context,8f)

            // Both branches add up to 12dp of side margin, so width is half the screen minus 12dp.
            // For example, a width of 500px gives a height of 888px.
            val width = (parent.context.screenWidthPx() / 2 - (outRect.right + outRect.left))

            val param = view.layoutParams

            // Two columns, each item keeps a 16:9 portrait aspect ratio
            param?.width = width
            param?.height = (width * (16 / 9f)).toInt()
        }
    }
}
