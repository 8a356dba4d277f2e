/*
 * Runs Facebook login and reports the outcome to an AuthEventListener. After init, each
 * loginByFacebook call signals start, registers a callback with a private CallbackManager, logs
 * out any earlier session and requests read permissions. When neither Facebook app is installed,
 * it forces web-view login. The host must pass activity results to setOnActivityResult so the
 * CallbackManager can deliver the result. The one-argument overloads use this object as the
 * callback, and its onSuccess, onCancel and onError turn the result into credentials or a
 * FacebookError.
 */
package com.welvonor.app.auth.helper

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.presentation.AppDelegate
import javax.inject.Inject

class FacebookAuthHelper : FacebookCallback<LoginResult> {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * Injection runs at construction, so preferencesHelper is set before scopes is first read.
     */
    init {
        AppDelegate.appComponent.inject(this)
    }

    companion object {
        /**
         * Fallback permissions, split on commas when the warmup response has no scopes.
         */
        const val LOGIN_PERMISSIONS = "public_profile,email,user_birthday,user_photos,user_gender,user_link"

        private const val FB_APP = "com.facebook.katana" //Facebook Original App
        private const val FB_LITE_APP = "com.facebook.lite" //Facebook Lite App
    }

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    private var listener: AuthEventListener? = null

    /**
     * Resolved once, on the first login; later changes to the warmup scopes are not seen by this
     * instance.
     */
    private val scopes by lazy {
        val fbScopes = preferencesHelper.warmupResponse?.fbScopes
        fbScopes ?: LOGIN_PERMISSIONS.split(",")
    }

    fun init(eventListener: AuthEventListener) {
        this.listener = eventListener
    }

    fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun loginByFacebook(activity: Activity) {
        loginByFacebook(activity, this)
    }

    fun loginByFacebook(fragment: Fragment) {
        loginByFacebook(fragment, this)
    }

    /**
     * Logging out first drops any cached session, so every call asks for login again.
     * WEB_VIEW_ONLY is set on the shared LoginManager and stays set after this call.
     */
    fun loginByFacebook(activity: Activity, callback: FacebookCallback<LoginResult>) {
        listener?.onAuthStarted()
        LoginManager.getInstance().registerCallback(callbackManager, callback)
        LoginManager.getInstance().logOut()
        if (!isAppInstalled(activity)) {
            LoginManager.getInstance().loginBehavior = LoginBehavior.WEB_VIEW_ONLY
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, scopes)
    }

    /**
     * Same flow as the Activity overload; a detached fragment has a null activity, which counts as
     * no app installed.
     */
    fun loginByFacebook(fragment: Fragment, callback: FacebookCallback<LoginResult>) {
        listener?.onAuthStarted()
        LoginManager.getInstance().registerCallback(callbackManager, callback)
        LoginManager.getInstance().logOut()
        if (!isAppInstalled(fragment.activity)) {
            LoginManager.getInstance().loginBehavior = LoginBehavior.WEB_VIEW_ONLY
        }
        LoginManager.getInstance().logInWithReadPermissions(fragment, scopes)
    }

    /**
     * Example: only the Lite package is present, so the first lookup throws, the second succeeds,
     * and the result is true.
     */
    private fun isAppInstalled(activity: Activity?): Boolean {
        if (activity == null) return false
        val packageManager = activity.packageManager
        return try {
            packageManager.getPackageInfo(FB_APP, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                packageManager.getPackageInfo(FB_LITE_APP, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    /**
     * A null result reports FbAuthError; otherwise the access token string and the user id become
     * the credentials.
     */
    override fun onSuccess(loginResult: LoginResult?) {
        if (loginResult == null) {
            listener?.onAuthFailed(FacebookError.FbAuthError())
        } else listener?.onAuthSuccess(
            AuthCredentials.FacebookAuthCredentials(loginResult.accessToken.token, loginResult.accessToken.userId)
        )
    }

    override fun onCancel() {
        listener?.onAuthFailed(FacebookError.FbUserCancelError())
    }

    override fun onError(error: FacebookException) {
        listener?.onAuthFailed(FacebookError.FbGeneralError(error.localizedMessage ?: ""))
    }
}
