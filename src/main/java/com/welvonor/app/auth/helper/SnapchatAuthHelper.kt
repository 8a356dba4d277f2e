/*
 * Connects Snap Kit login to an AuthEventListener. init keeps the context weakly and stores the
 * listener; login registers this object for login-state changes and starts a token grant. On
 * success it fetches the user's display name and external id with a fixed query and reports them
 * as credentials. A failed login, a logout or a fetch error reports a SnapError instead. As a
 * lifecycle observer, destroy runs on ON_DESTROY, unregisters the listener and clears the context,
 * after which login and onLoginSucceeded do nothing.
 */
package com.welvonor.app.auth.helper

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welvonor.app.auth.data.AuthCredentials
import com.snapchat.kit.sdk.SnapLogin
import com.snapchat.kit.sdk.core.controller.LoginStateController
import com.snapchat.kit.sdk.login.models.UserDataResponse
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback
import java.lang.ref.WeakReference

class SnapchatAuthHelper : LoginStateController.OnLoginStateChangedListener, LifecycleObserver {

    companion object {
        private const val QUERY = "{me{displayName,externalId}}"
    }

    /**
     * Held weakly so this helper does not keep the context alive; once the context is collected,
     * login silently does nothing.
     */
    private var contextRef: WeakReference<Context>? = null
    private var eventListener: AuthEventListener? = null

    private var variables: HashMap<String, Any> ? = null


    fun init(context: Context, listener: AuthEventListener) {
        contextRef = WeakReference(context)
        eventListener = listener

    }

    fun login() {
        contextRef?.get()?.let {
            // Removing first stops repeated login calls from registering this listener twice.
            SnapLogin.getLoginStateController(it).removeOnLoginStateChangedListener(this)
            SnapLogin.getLoginStateController(it).addOnLoginStateChangedListener(this)
            SnapLogin.getAuthTokenManager(it).startTokenGrant()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        contextRef?.get()?.let {
            SnapLogin.getLoginStateController(it).removeOnLoginStateChangedListener(this)
        }
        contextRef = null
    }

    override fun onLoginFailed() {
        eventListener?.onAuthFailed(SnapError.SnapFailedError())
    }

    override fun onLoginSucceeded() {
        // Without a live context no user data is fetched and no outcome is reported.
        contextRef?.get()?.let { it ->
            SnapLogin.fetchUserData(it, QUERY, variables, object : FetchUserDataCallback {
                override fun onSuccess(response: UserDataResponse?) {
                    // A missing response, data or user is treated as a failed login.
                    if(response == null || response.data == null || response.data.me == null) {
                        eventListener?.onAuthFailed(SnapError.SnapFailedError())
                    } else {
                        response.data.me?.let { user ->
                            eventListener?.onAuthSuccess(
                                AuthCredentials.SnapAuthCredentials(user.externalId, user.displayName)
                            )
                        }

                    }

                }

                override fun onFailure(isNetworkError: Boolean, statusCode: Int) {
                    eventListener?.onAuthFailed(SnapError.SnapApiError(isNetworkError, statusCode))
                }

            })
        }
    }

    override fun onLogout() {
        eventListener?.onAuthFailed(SnapError.SnapLogoutError())
    }

}
