/*
 * Stateless, shared button callback that hides the dialog it is attached to rather than dismissing
 * it.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object DialogDismissCallback : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.hide()
    }
}
