package com.welvonor.app.presentation.ui.fragments.center.tabs

import android.view.MotionEvent
import android.view.View

// Swallows all touches while the list is frozen.
internal class RecycleFrozenTouchListener(
    private val isFrozen: Boolean
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returning false lets the RecyclerView handle the touch normally.
        return isFrozen
    }
}
