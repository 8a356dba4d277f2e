/*
 * Suspending handler that forwards to the filter dialog's onClose, as in RequestClose.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.graphics.Typeface
import android.view.View

private suspend fun onCloseClickAction(layout: View, actionTypeFace: Typeface, actionTextColor: Int, dialog: FinderFilterBottomSheetDialog) {
    dialog.onClose()
}
