/*
 * Handles the Facebook confirmation reply by writing a verification state into the fragment's data
 * and redrawing that section. Success stores -1 and also disables the Facebook container; failure
 * toasts the server's message and then stores 0.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.widget.Toast

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.RequestListener

class ConfirmFacebookSuccessListener(private val callback: ConfirmFacebookCallback) : RequestListener() {
    override fun onSuccess(response: String) {
        callback.fragment.mVerificationData?.fbVerification = -1
        callback.fragment.setUpFacebookVerification()
        callback.fragment.mFacebookContainer.isEnabled = false
    }

    override fun onFailure(error: ErrorResponse?) {
        // The toast needs both an error message and an attached fragment; the state reset below
        // runs either way.
        if (error?.error != null && error.error?.message != null && callback.fragment.isAdded) {
            Toast.makeText(callback.fragment.context, error.error?.message, Toast.LENGTH_LONG).show()
        }
        callback.fragment.mVerificationData?.fbVerification = 0
        callback.fragment.setUpFacebookVerification()
    }

}
