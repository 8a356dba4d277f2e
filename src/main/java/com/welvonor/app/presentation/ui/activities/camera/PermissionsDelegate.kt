/*
 * Checks and requests Android runtime permissions for camera, video, gallery storage, location and
 * audio, on behalf of either an Activity or a Fragment. A caller first passes its host to init,
 * then calls requestPermissions with one of the companion request codes. That call either reports
 * that everything is already granted or starts the system prompt and remembers the code. When the
 * host receives the permission result, it hands the arrays to resultGranted and
 * isPermissionNeverAskAgain to decide what to do next. openAppSettings is the way out when prompts
 * are no longer shown.
 */
package com.welvonor.app.presentation.ui.activities.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import timber.log.Timber

class PermissionsDelegate {

    /**
     * The host the permission calls go through: an Activity or a Fragment set by init. While it is
     * null or of another type, isTargetActivity and context throw IllegalStateException.
     */
    private var mTarget: Any? = null
    /**
     * Request code of the most recent requestPermissions call, including unknown codes.
     * resultGranted checks incoming results against it, and the dialog's positive button
     * re-requests with it.
     */
    private var mRequestCode = 0

    private val isTargetActivity: Boolean
        get() = when (mTarget) {
            is Activity -> true
            is Fragment -> false
            else -> throw IllegalStateException("Target must be only activity or fragment")
        }

    /**
     * For a Fragment this can be null when it is not attached, so every context!! below throws
     * NullPointerException in that state.
     */
    private val context: Context?
        get() = when (mTarget) {
            is Activity -> mTarget as Activity?
            is Fragment -> (mTarget as Fragment).context
            else -> throw IllegalStateException("Target must be only activity or fragment")
        }

    /**
     * Must be called before any other method; it can be called again to switch hosts.
     */
    fun init(target: Any) {
        mTarget = target
    }

    private fun hasCameraPermissions(): Boolean {
        // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is 0
        // only when all are granted. For example, 0 + 0 + -1 = -1 fails.
        return ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) + ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) + ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasStoragePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) + ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Same summing rule over four permissions: RECORD_AUDIO is added to the photo set.
     */
    fun hasVideoPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) + ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) + ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.CAMERA
        ) + ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    fun hasAudioPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns true only when the permissions for the code are already held. Otherwise it starts
     * the system prompt on the host, calls listener right away (not after the user answers), and
     * returns false. The answer arrives later in the host's permission-result callback, carrying
     * requestCode. Unknown codes return false with no prompt but still overwrite mRequestCode.
     */
    fun requestPermissions(requestCode: Int, listener: (() -> Unit)?): Boolean {
        this.mRequestCode = requestCode
        when (requestCode) {
            PERMISSION_PHOTO_REQUEST_CODE -> {
                if (hasCameraPermissions()) return true
                if (isTargetActivity) {
                    ActivityCompat.requestPermissions(
                        mTarget as Activity,
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), requestCode
                    )
                } else {
                    (mTarget as Fragment).requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ), requestCode
                    )
                }
                listener?.invoke()
                return false
            }
            // Both video codes ask for the same four permissions but keep their own code, so the
            // host can tell them apart in the result.
            PERMISSION_VIDEO_REQUEST_CODE, PERMISSION_VIDEO_MESSAGE_REQUEST_CODE -> {
                if (hasVideoPermissions()) return true
                if (isTargetActivity) {
                    ActivityCompat.requestPermissions(
                        mTarget as Activity,
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                        ), requestCode
                    )
                } else {
                    (mTarget as Fragment).requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        ), requestCode
                    )
                }
                listener?.invoke()
                return false
            }
            PERMISSION_GALLERY_REQUEST_CODE -> {
                if (hasStoragePermissions()) return true
                if (isTargetActivity) {
                    ActivityCompat.requestPermissions(
                        mTarget as Activity,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), requestCode
                    )
                } else {
                    (mTarget as Fragment).requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), requestCode
                    )
                }
                listener?.invoke()
                return false
            }
            // Only fine location is checked, but both fine and coarse are requested.
            PERMISSION_LOCATION_REQUEST_CODE -> {
                if (hasLocationPermission()) return true
                if (isTargetActivity) {
                    ActivityCompat.requestPermissions(
                        mTarget as Activity,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), requestCode
                    )
                } else {
                    (mTarget as Fragment).requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), requestCode
                    )
                }
                listener?.invoke()
                return false
            }
            PERMISSION_VOICE_MESSAGE_REQUEST_CODE -> {
                if (hasAudioPermission()) return true
                if (isTargetActivity) {
                    ActivityCompat.requestPermissions(
                        mTarget as Activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO), requestCode
                    )
                } else {
                    (mTarget as Fragment).requestPermissions(
                        arrayOf(Manifest.permission.RECORD_AUDIO), requestCode
                    )
                }
                listener?.invoke()
                return false
            }
            else -> return false
        }
    }

    /**
     * Accepts a result only if it matches the last request and every entry is granted. Mismatched
     * array lengths, an empty result (which the system can deliver when the prompt is
     * interrupted), or a stale request code all count as not granted. For example, code 22 with
     * results [0, 0, -1] returns false at the loop.
     */
    fun resultGranted(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (permissions.size != grantResults.size) return false
        if (grantResults.isEmpty()) return false
        if (requestCode != mRequestCode) return false

        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    /**
     * The positive button calls requestPermissions again with the stored code and no listener. The
     * negative button only closes the dialog.
     */
    private fun showDialog() {
        MaterialDialog.Builder(context!!)
            .title(R.string.warning)
            .titleGravity(GravityEnum.CENTER)
            .iconRes(R.drawable.ic_error_24dp)
            .content(R.string.permission_dialog_text)
            .positiveText(context!!.getString(R.string.permission_positive_btn))
            .onPositive { _, _ ->
                requestPermissions(mRequestCode, null)
            }.negativeText(context!!.getString(R.string.ok)).show()
    }

    /**
     * Dispatches to the host's own rationale check; with no valid host it logs and reports false
     * instead of throwing.
     */
    fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return when {
            mTarget is Activity -> ActivityCompat.shouldShowRequestPermissionRationale(mTarget as Activity, permission)
            mTarget is Fragment -> (mTarget as Fragment).shouldShowRequestPermissionRationale(permission)
            else -> {
                Timber.e(PermissionsDelegate::class.java.simpleName, "Null mTarget")
                false
            }
        }
    }

    // True when at least one denied permission no longer shows a rationale
    fun isPermissionNeverAskAgain(permissions: Array<String>, grantResults: IntArray): Boolean {
        // Pairs each grant result with the permission at the same index and keeps only the denied
        // names. getOrNull skips results that have no matching name. For example, [CAMERA,
        // RECORD_AUDIO] with [0, -1] gives [RECORD_AUDIO].
        val deniedPermissions =
            grantResults.mapIndexed { index, i -> if (i == PackageManager.PERMISSION_DENIED) permissions.getOrNull(index) else null }
                .filterNotNull().toMutableList()
        when {
            mTarget is Activity -> {
                // all on an empty list is true, so a result with nothing denied returns false
                // here.
                if (deniedPermissions.all {
                        ActivityCompat.shouldShowRequestPermissionRationale(mTarget as Activity, it)
                    }) return false
            }
            mTarget is Fragment -> {
                if (deniedPermissions.all {
                        (mTarget as Fragment).shouldShowRequestPermissionRationale(it)
                    }) return false
            }
            else -> {
                // Unlike isTargetActivity, a missing host is logged and answered with false rather
                // than thrown.
                Timber.e(PermissionsDelegate::class.java.simpleName, "Null mTarget")
                return false
            }
        }
        return true
    }

    companion object {

        /**
         * These values are what requestPermissions switches on and what the host compares in its
         * result callback; each must stay distinct for that to work.
         */
        const val PERMISSION_PHOTO_REQUEST_CODE = 22
        const val PERMISSION_VIDEO_REQUEST_CODE = 21
        const val PERMISSION_VIDEO_MESSAGE_REQUEST_CODE = 24
        const val PERMISSION_GALLERY_REQUEST_CODE = 23
        const val PERMISSION_LOCATION_REQUEST_CODE = 25
        const val PERMISSION_VOICE_MESSAGE_REQUEST_CODE = 26

        /**
         * Builds an intent for this app's details page in system settings, using a "package" URI
         * holding the app's package name. It starts the activity only if some activity resolves
         * the intent, so nothing happens when none does.
         */
        @JvmStatic
        fun openAppSettings(context: Context) {
            val i = Intent()
            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            i.data = Uri.fromParts("package", context.packageName, null)
            if (i.resolveActivity(context.packageManager) != null) context.startActivity(i)
        }
    }
}
