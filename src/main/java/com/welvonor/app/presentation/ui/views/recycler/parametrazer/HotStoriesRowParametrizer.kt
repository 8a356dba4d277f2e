/*
 * Sets margins and height for hot-stories rows on the view's own RecyclerView.LayoutParams, using
 * the same coroutine pattern as the events rows. The values are computed on
 * Dispatchers.Main.immediate, then the params are reassigned to the view in a later Main dispatch.
 * Width is not changed.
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

internal class HotStoriesRowParametrizer(val mContext: Context) :
    RowParametrizer<RecyclerView.LayoutParams>(mContext) {
    override fun parametrize(position: Int, view: View): RecyclerView.LayoutParams {
        val params = view.layoutParams as RecyclerView.LayoutParams
        CoroutineScope(Dispatchers.Main.immediate + Job()).launch {
            // Even positions take the 16 dp margin on the left, odd positions on the right.
            if (position % 2 == 0) {
                params.leftMargin = dpToPx(mContext, 16f)
                params.rightMargin = dpToPx(mContext, 4f)
            } else {
                params.leftMargin = dpToPx(mContext, 4f)
                params.rightMargin = dpToPx(mContext, 16f)
            }
            params.topMargin = dpToPx(mContext, 8f)
            // Height follows a 16:9 ratio of the half-screen cell. On a 1080 px screen with
            // margins of 32 and 8 px, (540 - 40) * 16 / 9 ≈ 888 px after truncation.
            params.height = ((mContext.screenWidthPx() / 2 - (params.rightMargin + params.leftMargin)) * 16f/9f).toInt()

            launch(Dispatchers.Main) {
                view.layoutParams = params
            }
        }
        return params
    }

}
