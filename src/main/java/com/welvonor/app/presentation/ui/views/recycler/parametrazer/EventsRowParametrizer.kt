/*
 * Sizes each events row as a half-screen cell with alternating side margins. It writes the width,
 * height and margins into the view's existing RecyclerView.LayoutParams and returns that same
 * object. The work runs in a coroutine on Dispatchers.Main.immediate, so when called on the main
 * thread the values are set before return. The params are then reassigned to the view in a later
 * main-thread dispatch.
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

internal class EventsRowParametrizer(val mContext: Context) :
    RowParametrizer<RecyclerView.LayoutParams>(mContext) {
    override fun parametrize(position: Int, view: View): RecyclerView.LayoutParams {
        val params = view.layoutParams as RecyclerView.LayoutParams
        CoroutineScope(Dispatchers.Main.immediate + Job()).launch {
            // Even positions get the wider 8 dp margin on the left, odd positions on the right.
            if (position % 2 == 0) {
                params.leftMargin = dpToPx(mContext, 8f)
                params.rightMargin = dpToPx(mContext, 4f)
            } else {
                params.leftMargin = dpToPx(mContext, 4f)
                params.rightMargin = dpToPx(mContext, 8f)
            }
            params.topMargin = dpToPx(mContext, 8f)
            // Half the screen minus both margins. With a 1080 px screen and margins of 16 and 8
            // px, width = 540 - 24 = 516 and height = 825.
            params.width =
                mContext.screenWidthPx() / 2 - (params.rightMargin + params.leftMargin)
            params.height = (params.width * 1.6f).toInt()
            launch(Dispatchers.Main) {
                view.layoutParams = params
                view.requestLayout()
            }
        }
        return params
    }

}
