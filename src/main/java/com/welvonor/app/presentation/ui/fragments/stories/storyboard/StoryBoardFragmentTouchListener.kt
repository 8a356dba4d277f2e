package com.welvonor.app.presentation.ui.fragments.stories.storyboard

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The board's layout is frozen while a story opens from it; a new touch on the board unfreezes
 * it, so the user can scroll again. Touches are never taken from the rows.
 */
internal class StoryBoardFragmentTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    @Suppress("DEPRECATION")
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN && rv.isLayoutFrozen) {
            rv.isLayoutFrozen = false
        }
        return false
    }
}
