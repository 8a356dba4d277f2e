/*
 * Shows a full-screen prompt that sends the user to the app's system settings to grant a
 * permission. The caller sets the public fields trackService and permissionType before showing it.
 * If permissionType is null, onCreateView dismisses at once and returns no view. Otherwise it logs
 * a page-view event and builds the view with an Anko UI block from permissionRequestDialog. That
 * block's callback logs a click event, opens the app settings through PermissionsDelegate and
 * closes the dialog. Both events are skipped when trackService is null.
 */
package com.welvonor.app.presentation.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.utility.PermisstionType
import com.welvonor.app.data.model.pojo.utility.Permissions
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate
import com.welvonor.app.presentation.ui.dialogs.anko.permissionRequestDialog
import com.welvonor.app.viper.Interactor

import org.jetbrains.anko.support.v4.UI

class PermissionRequestDialogFragment : DialogFragment() {

    var trackService: TrackService? = null

    @Permissions
    var permissionType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Plain fields are not restored when the fragment is recreated, so this branch also runs
        // after recreation; dismissAllowingStateLoss avoids the exception plain dismiss throws
        // once state is saved.
        val permission = permissionType ?: run {
            dismissAllowingStateLoss()
            return null
        }

        // Any type other than the camera is named storage
        val permissionName = if (permission == PermisstionType.TYPE_CAMERA) "camera" else "storage"

        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Event names are built from permissionName. For example, the camera type yields
        // "pageview_camera_permission_prompt" and any other type yields
        // "pageview_storage_permission_prompt".
        trackService?.trackEvent("pageview_${permissionName}_permission_prompt")?.enqueue(Interactor.mDefaultCallback)

        return UI {
            permissionRequestDialog(permission) {
                trackService?.trackEvent("click_${permissionName}_permission_prompt_settings")?.enqueue(Interactor.mDefaultCallback)

                PermissionsDelegate.openAppSettings(requireContext())

                dismiss()
            }
        }.view
    }
}
