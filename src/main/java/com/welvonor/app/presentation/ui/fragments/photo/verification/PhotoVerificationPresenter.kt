/*
 * Runs photo capture and upload for a verification screen. openCamera builds one UploadPhotoHelper
 * around a TakePhotoHelper and keeps it for later calls. It registers a handler that passes upload
 * start, finish and failure to the view, plus a permission callback. Permission results, activity
 * results and sending or discarding the queued photo all go to that helper, so they do nothing
 * until openCamera has run.
 */
package com.welvonor.app.presentation.ui.fragments.photo.verification

import android.content.Intent
import androidx.fragment.app.Fragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.media.photo.TakePhotoHelper
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper
import com.welvonor.app.presentation.ui.utils.media.photo.VerificationPhotoHandler
import com.welvonor.app.viper.BasePresenter
import java.io.File
import javax.inject.Inject

class PhotoVerificationPresenter @Inject constructor() :
    BasePresenter<PhotoVerificationView, Router>() {
    var isVerificationSkippable = false
    private var mPhotoHelper: UploadPhotoHelper? = null

    /**
     * The stack is cleared only while a router is attached; otherwise closing does nothing.
     */
    fun onClose() {
        if (isRouterAttached) {
            router?.clearStackFragment()
        }
    }

    fun openCamera(fragment: Fragment) {
        // The helper is built once and reused, so later calls keep the TakePhotoHelper tied to the
        // first fragment passed in.
        if (mPhotoHelper == null) {
            mPhotoHelper = UploadPhotoHelper(TakePhotoHelper(fragment, router))
        }
        // Each call hands uploadPhoto a new VerificationPhotoHandler. View updates are skipped
        // while no view is attached, and cancellation is ignored.
        mPhotoHelper?.uploadPhoto(VerificationPhotoHandler(object :
            VerificationPhotoHandler.OnVerificationPhotoListener {
            override fun onPhotoStartLoading(image: File) {
                if (isViewAttached) {
                    mvpView?.onStartDownload(image)
                }
            }

            override fun onPhotoFinish() {
                if (isViewAttached) {
                    mvpView?.onPhotoUploaded()
                }
            }

            override fun onPhotoFailed() {
                if (isViewAttached) {
                    mvpView?.onShowError()
                }
            }

            override fun onPhotoCanceled() {}
        }))
        mPhotoHelper?.setPermissionCallback(object :
            UploadPhotoHelper.PermissionCallback {
            // Passes the permission value straight to the view's showPermission.
            override fun onPermissionNeverAsk(permission: Int) {
                mvpView?.showPermission(permission)
            }
        })
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Null-safe: results that arrive before openCamera are dropped.
        mPhotoHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mPhotoHelper?.onActivityResultForLocalUpload(requestCode, resultCode, data)
    }

    fun sendPhoto() {
        // Both this and discardSendPhoto only delegate to the helper, so they do nothing if no
        // helper exists yet.
        mPhotoHelper?.uploadLastInQue()
    }

    fun discardSendPhoto() {
        mPhotoHelper?.discardLastInQue()
    }
}
