/*
 * Signs in with a Huawei ID and reports the outcome to an AuthEventListener. init must be called
 * first: it stores the fragment and listener and builds a sign-in client that requests an ID
 * token. login starts the client's sign-in activity from that fragment. The host must pass results
 * to onActivityResult, which turns the returned account's openId, unionId and email into
 * credentials or a HuaweiIDError.
 */
package com.welvonor.app.auth.helper

import android.content.Intent
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.auth.data.AuthCredentials
import com.huawei.hms.auth.api.signin.HuaweiIdSignIn
import com.huawei.hms.auth.api.signin.HuaweiIdSignInClient
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions
import timber.log.Timber

class HuaweiIDAuthHelper {

    private var signInClient: HuaweiIdSignInClient? = null

    private var signInOptions: HuaweiIdSignInOptions? = null

    private var fragment: Fragment? = null

    private var eventListener: AuthEventListener? = null

    fun init(fragment: Fragment, eventListener: AuthEventListener) {
        this.fragment = fragment
        this.eventListener = eventListener
        signInOptions = HuaweiIdSignInOptions.Builder(HuaweiIdSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("")
            .build()
        signInClient = HuaweiIdSignIn.getClient(fragment.context, signInOptions)
    }

    /**
     * Before init the client is null, so login signals start and then reports
     * PrepareSingInException.
     */
    fun login() {
        eventListener?.onAuthStarted()
        val intent = signInClient?.signInIntent
        if (intent != null) {
            try {
                // If the fragment is null, nothing is started and no failure is reported.
                fragment?.startActivityForResult(intent, REQUEST_SIGN_IN_LOGIN)
            } catch (e: Throwable) {
                eventListener?.onAuthFailed(HuaweiIDError.StartSingInFailed(e))
            }
        } else {
            eventListener?.onAuthFailed(HuaweiIDError.PrepareSingInException())
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so the host can pass every result here.
        if (requestCode == REQUEST_SIGN_IN_LOGIN) {
            val authHuaweiIdTask = HuaweiIdSignIn.getSignedInAccountFromIntent(data)
            if (authHuaweiIdTask.isSuccessful) {
                val signInHuaweiId = authHuaweiIdTask.result
                Timber.i("HUAWEI ID signIn success: ${signInHuaweiId.openId}")
                val credentials = AuthCredentials.HuaweiIDCredentials(signInHuaweiId.openId, signInHuaweiId.unionId, signInHuaweiId.email)
                eventListener?.onAuthSuccess(credentials)
            } else {
                val apiException: ApiException = authHuaweiIdTask.exception as ApiException
                Timber.e("HUAWEI ID signIn failed: ${apiException.statusCode}")
                eventListener?.onAuthFailed(HuaweiIDError.SingInResultError(authHuaweiIdTask.exception))
            }
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult; it must not clash with other requests from the
         * same fragment.
         */
        private const val REQUEST_SIGN_IN_LOGIN = 1002
    }

    /**
     * Each subtype picks a message resource; start and result failures keep the underlying
     * exception as the cause.
     */
    sealed class HuaweiIDError private constructor(resId: Int, cause: Throwable? = null) : AuthError(resId, cause) {
        class PrepareSingInException : HuaweiIDError(R.string.login_huawei_prepare_login_error)
        class StartSingInFailed(cause: Throwable? = null) : HuaweiIDError(R.string.login_huawei_start_login_error, cause)
        class SingInResultError(cause: Throwable? = null) : HuaweiIDError(R.string.login_huawei_login_result_failed, cause)
    }

}
