package com.welvonor.app.presentation.ui.views.recycler.managers

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * A GridLayoutManager of [spanCount] columns for lists whose adapter data can change between a
 * notify call and the next layout. The layout pass that then finds positions out of range is
 * dropped instead of crashing; the next pass lays out the new data.
 */
class WrapContentGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
