/*
 * Receives slide offsets, state changes, the built root view and the sheet's behavior from the
 * bottom-sheet builders; getBehavior defaults to doing nothing.
 */
package com.welvonor.app.presentation.ui.utils.anko.dialogs

import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

interface AnkoBottomSheetDialogListener {
    fun onSlideChanged(offset: Float, view: View)

    fun onStateChanged(newState: Int, view: View)

    fun getRootView(view: View)

    fun getBehavior(behavior: CoordinatorLayout.Behavior<View>) {}
}
