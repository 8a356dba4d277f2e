/*
 * Suspending handler that asks the given filter dialog to close through onClose.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.graphics.Typeface
import android.view.View

private suspend fun onCloseClickBg(layout: View, actionTypeFace: Typeface, actionTextColor: Int, dialog: FinderFilterBottomSheetDialog) {
    dialog.onClose()
}
