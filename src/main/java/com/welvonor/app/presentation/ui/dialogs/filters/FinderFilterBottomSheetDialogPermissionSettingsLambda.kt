/*
 * Runs the permission prompt's settings action: logs the click event, opens the app settings, then
 * detaches the prompt view from the layout and clears the dialog's reference.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.widget.FrameLayout
import com.welvonor.app.viper.Interactor

internal class FinderFilterBottomSheetDialogPermissionSettingsLambda(private val layout: FrameLayout, private val dialog: FinderFilterBottomSheetDialog, private val requestCode: Int, private val grantResults: IntArray) : () -> Unit {
    override fun invoke() {
        dialog.mTrackService.trackEvent("click_location_permission_prompt_settings").enqueue(Interactor.mDefaultCallback)
        dialog.openAppSettings()
        layout.removeView(dialog.permView)
        dialog.permView = null
    }
}
