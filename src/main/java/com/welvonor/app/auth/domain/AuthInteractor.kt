/*
 * Signs a user in through a social provider and stores the result. doAuth turns the credentials
 * into an AuthSocialRequestModel kept in authModel, sets a one-off callback and calls fetch.
 * getApiObservable builds the loginSocial request from that same field, and createCache saves a
 * response on the IO dispatcher with a source label taken from its type. authModel is state shared
 * by the request and the cache step, so it has to be set before fetch, and each doAuth with a
 * supported credential replaces it for every later read.
 */
package com.welvonor.app.auth.domain

import com.welvonor.app.auth.bridge.AuthBridge
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.data.OpenRegistrationException
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.auth.AuthExistsCheck
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.util.IO
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import io.reactivex.Observable
import kotlinx.coroutines.launch
import retrofit2.Call

class AuthInteractor(
    private val authService: AuthService,
    private val authBridge: AuthBridge,
    private val databaseHelper: DatabaseHelper,
) : Interactor<AuthResponse>() {

    /**
     * Stays null until doAuth sees a supported credential type.
     */
    private var authModel: AuthSocialRequestModel? = null

    override fun getApiObservable(): Observable<AuthResponse> {
        // Fields are read at call time. With no model, the request carries type 0 and only nulls.
        return authService.loginSocial(
            authModel?.type ?: 0,
            authModel?.token,
            authModel?.name,
            authModel?.snapId,
            authModel?.wechatOpenId,
            authModel?.huaweiOpenId,
            authModel?.huaweiUnionId
        )
    }

    override fun createCache(t: AuthResponse) {
        // The source label is worked out inside the coroutine from authModel as it is at that
        // moment. For example, a Snapchat model (type 4) saves as "snapchat", and no model saves
        // as "sign_in".
        oneTimeCoroutineScope(IO).launch {
            val sourceType = sourceConverter(authModel?.type ?: 0)
            databaseHelper.saveAuth(t, sourceType)
        }
    }

    /**
     * Saves a response obtained elsewhere through the same cache path, labelled by the current
     * authModel.
     */
    fun setAuth(response: AuthResponse) {
        createCache(response)
    }

    fun doAuth(credentials: AuthCredentials, failed: (ErrorResponse) -> Unit) {
        val cb = object : InteractorCallback<AuthResponse> {
            override fun onSuccess(model: AuthResponse?, onMore: Boolean) {
                // The order of these branches matters. A registration result is accepted only for
                // Facebook and is otherwise reported as an OpenRegistrationException. A null model
                // fails the first test and gets the app error. Any other response counts as a
                // login success.
                when {
                    model?.isRegistration == true -> {
                        if (credentials is AuthCredentials.FacebookAuthCredentials) {
                            authBridge.onLoginSuccess(failed)
                        } else {
                            failed(ErrorResponse.getApiErrorResponse(OpenRegistrationException(credentials)))
                        }
                    }
                    model == null -> failed(ErrorResponse.getAppErrorResponse())
                    else -> authBridge.onLoginSuccess(failed)
                }
            }

            override fun onFailure(throwable: Throwable) {
                failed(ErrorResponse.getApiErrorResponse(throwable))
            }
        }

        // Other credential types keep the previously set request model
        when (credentials) {
            is AuthCredentials.SnapAuthCredentials -> authModel = AuthSocialRequestModel(
                SNAPCHAT,
                snapId = credentials.externalId,
                name = credentials.displayName
            )
            is AuthCredentials.WechatUserCredentials -> authModel = AuthSocialRequestModel(
                WECHAT,
                token = credentials.accessToken,
                name = credentials.nickname,
                wechatOpenId = credentials.openid
            )
            is AuthCredentials.FacebookAuthCredentials -> authModel = AuthSocialRequestModel(
                FACEBOOK,
                token = credentials.token
            )
            is AuthCredentials.HuaweiIDCredentials -> authModel = AuthSocialRequestModel(
                HUAWEI_ID,
                huaweiOpenId = credentials.openId,
                huaweiUnionId = credentials.unionId,
                huaweiEmail = credentials.email
            )
            else -> {}
        }

        // Both callback and authModel are assigned before fetch, so the request and its result
        // handling use this call's values.
        callback = cb
        fetch()
    }

    /**
     * Returns the Retrofit Call without running it, so the caller decides whether to execute or
     * enqueue it.
     */
    fun checkAuthExists(network: String, networkId: String?): Call<AuthExistsCheck> {
        return authService.checkAuthExists(network, networkId)
    }

    companion object {

        const val AUTH = 0
        const val FORM = 1
        private const val FACEBOOK = 2
        @Deprecated("Doesn't use anymore")
        private const val GOOGLE = 3
        private const val SNAPCHAT = 4
        private const val WECHAT = 6
        const val PHONE = 7
        private const val HUAWEI_ID = 8

        const val CHECK_AUTH_KEY_FACEBOOK = "fb"
        const val CHECK_AUTH_KEY_SNAP_CHAT = "snap"
        const val CHECK_AUTH_KEY_WECHAT = "wechat"

        /**
         * Maps a request type to the label saved with the auth. Unlisted values such as AUTH, FORM
         * or GOOGLE fall back to "sign_in".
         */
        fun sourceConverter(type: Int): String {
            return when (type) {
                FACEBOOK -> "facebook"
                SNAPCHAT -> "snapchat"
                WECHAT -> "wechat"
                PHONE -> "phone"
                HUAWEI_ID -> "huawei_id"
                else -> "sign_in"
            }
        }

    }

}
