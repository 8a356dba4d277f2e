/*
 * Click action that logs a settings-prompt event and opens the app's system settings. It then
 * removes the permission block from the layout and sets the fragment's shouldCheckPerm flag.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record

import android.widget.FrameLayout

import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate
import com.welvonor.app.viper.Interactor

class RecordStoryOpenSettingsAction(
    private val layout: FrameLayout,
    private val fragment: RecordStoryFragment) : () -> Unit {

    override fun invoke() {
        fragment.mTrackService.trackEvent("click_stories_permission_prompt_settings")
            .enqueue(Interactor.mDefaultCallback)
        PermissionsDelegate.openAppSettings(layout.context)
        // The view is removed before the field is cleared, while the reference is still held.
        layout.removeView(fragment.permissionBlock)
        fragment.permissionBlock = null
        fragment.shouldCheckPerm = true
    }
}
