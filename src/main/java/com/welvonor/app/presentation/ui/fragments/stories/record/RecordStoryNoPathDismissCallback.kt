/*
 * Closes the dialog when its button is pressed, and does nothing else.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object RecordStoryNoPathDismissCallback : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }
}
