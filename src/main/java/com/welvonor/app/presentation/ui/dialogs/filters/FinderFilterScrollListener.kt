/*
 * Switches the dialog's bottom sheet scroll flag according to how the list scrolls. Any forward
 * scroll turns the flag off. Once scrolling goes idle with the first item visible at the top, the
 * flag is turned back on.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.graphics.Typeface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.recyclerview.v7._RecyclerView

class FinderFilterScrollListener(
    private val recyclerView: _RecyclerView,
    private val actionTypeFace: Typeface,
    private val actionTextColor: Int,
    private val dialog: FinderFilterBottomSheetDialog
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only forward scrolls (dy > 0) change the flag; scrolling back leaves it off until the
        // idle check below.
        if (dy > 0) {
            dialog.bottomSheetBehavior.setScroll(false)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reads the constructor's recycler, not the callback argument. Any other kind of
            // layout manager yields null, which never equals 0, so the flag stays off.
            val offerPosition = (this.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            if (offerPosition == 0) {
                dialog.bottomSheetBehavior.setScroll(true)
            }
        }
    }
}
