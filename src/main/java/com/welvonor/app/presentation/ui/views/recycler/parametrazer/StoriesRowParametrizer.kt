/*
 * Sets margins and a 16:9 height on a list item's existing RecyclerView.LayoutParams by position,
 * changing that object in a main-thread coroutine and returning it. Its side margins are the
 * mirror image of MyStoriesRowParametrizer's, with 4dp on the left for even positions.
 */
package com.welvonor.app.presentation.ui.views.recycler.parametrazer

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoriesRowParametrizer(val mContext: Context) :
    RowParametrizer<RecyclerView.LayoutParams>(mContext) {
    override fun parametrize(position: Int, view: View): RecyclerView.LayoutParams {
        val params: RecyclerView.LayoutParams =
            view.layoutParams as RecyclerView.LayoutParams
        CoroutineScope(Dispatchers.Main.immediate + Job()).launch {
            if (position % 2 == 0) {
                params.leftMargin =
                    dpToPx(mContext, 4F)
                params.rightMargin =
                    dpToPx(mContext, 8F)
            } else {
                params.leftMargin =
                    dpToPx(mContext, 8F)
                params.rightMargin =
                    dpToPx(mContext, 4F)
            }
            // Only positions 2 and up get a top margin, so the first two items sit flush with the
            // top.
            if (position > 1) {
                params.topMargin =
                    dpToPx(mContext, 8F)
            } else {
                params.topMargin = 0
            }
            val screenWidth = mContext.screenWidthPx()
            // If the side margins total 36 px on a 1080 px screen, the height is ((540 - 36) *
            // 1.7777778).toInt() = 896.
            val redundant = params.rightMargin + params.leftMargin
            // 16:9 ratio of the column width
            params.height = ((screenWidth / 2 - redundant) * 1.7777778F).toInt()
            // Dispatchers.Main posts this reassignment as a separate dispatch, so the view gets
            // the new size after the current main-thread work ends.
            launch(Dispatchers.Main) {
                view.layoutParams = params
            }
        }
        return params
    }
}
