/*
 * Provides a new PermissionsDelegate each time it is invoked.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record

import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate

object RecordStoryPermissionsDelegateProvider : () -> PermissionsDelegate {

    override fun invoke() = PermissionsDelegate()
}
