/*
 * Facebook login callback for the verification screen. A successful login sends the current access
 * token to the API's Facebook confirmation, and ConfirmFacebookSuccessListener handles the reply;
 * cancel is ignored and errors show a generic toast.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.widget.Toast

import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.welvonor.app.R
import com.welvonor.app.domain.middleware.MiddlewareResponse

class ConfirmFacebookCallback(val fragment: VerificationFragment) : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        // The token comes from the SDK's current AccessToken rather than from loginResult.
        fragment.mApiService.confirmFacebook(AccessToken.getCurrentAccessToken().token)
            .enqueue(MiddlewareResponse.getResponseListener(ConfirmFacebookSuccessListener(this)))
    }

    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
        Toast.makeText(fragment.context, fragment.getString(R.string.general_error), Toast.LENGTH_LONG).show()
    }

}
