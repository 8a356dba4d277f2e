/*
 * Suspending handler that calls the dialog's onCloseClick rather than onClose.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.graphics.Typeface
import android.view.View

private suspend fun onCloseClickImg(layout: View, actionTypeFace: Typeface, actionTextColor: Int, dialog: FinderFilterBottomSheetDialog) {
    dialog.onCloseClick()
}
