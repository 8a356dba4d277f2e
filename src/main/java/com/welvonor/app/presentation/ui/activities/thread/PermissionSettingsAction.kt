/*
 * Handles the settings button of a permission prompt: logs the click, opens the app's system
 * settings, and dismisses the prompt.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.view.ViewGroup
import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate
import com.welvonor.app.viper.Interactor

internal class PermissionSettingsAction(private val container: ViewGroup, private val perm: String, private val activity: ThreadActivity, private val code: Int) : Function0<Unit> {
    override fun invoke() {
        activity.mTrackService.trackEvent("click_" + perm + "_permission_prompt_settings").enqueue(Interactor.mDefaultCallback)
        PermissionsDelegate.openAppSettings(container.context)
        container.removeView(activity.permView)
        // Cleared after removal so the activity keeps no reference to the detached view.
        activity.permView = null
    }

}
