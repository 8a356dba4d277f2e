/*
 * Runs email registration and related profile calls. doAuth stores the credentials, installs a
 * callback and calls fetch. getApiObservable reads those credentials, so they must be set first.
 * createCache saves the response on a background coroutine. Success saves filters and reports
 * login through AuthBridge. Every failure reaches the caller only through the supplied
 * ErrorResponse lambda.
 */
package com.welvonor.app.auth.registration.domain

import com.welvonor.app.auth.bridge.AuthBridge
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.domain.AuthInteractor
import com.welvonor.app.auth.login.domain.IncorrectEmailOrPasswordException
import com.welvonor.app.common.NoConnectionException
import com.welvonor.app.common.isConnectionException
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.util.IO
import com.welvonor.app.data.util.Result
import com.welvonor.app.domain.middleware.MiddlewareCoroutineResponse
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import io.reactivex.Observable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegInteractor(
    private val authBridge: AuthBridge,
    private val authService: AuthService,
    private val databaseHelper: DatabaseHelper
) : Interactor<AuthResponse>() {

    /**
     * Set by doAuth; while it is still null, every registration field is sent as null.
     */
    private var authCredentials: AuthCredentials.EmailRegistrationCredentials? = null

    override fun getApiObservable(): Observable<AuthResponse> {
        // The leading 1 matches the value later passed to AuthInteractor.sourceConverter in
        // createCache.
        return authService.registration(
            1,
            authCredentials?.name,
            authCredentials?.email,
            authCredentials?.pwd,
            authCredentials?.gender,
            authCredentials?.bDay
        )
    }

    override fun createCache(t: AuthResponse) {
        // launch returns at once, so createCache finishes before the save completes.
        oneTimeCoroutineScope(IO).launch {
            databaseHelper.saveAuth(t, AuthInteractor.sourceConverter(1))
        }
    }

    fun doAuth(cred: AuthCredentials.EmailRegistrationCredentials, failed: (ErrorResponse) -> Unit) {
        authCredentials = cred
        setCallback(object : InteractorCallback<AuthResponse> {
            override fun onSuccess(model: AuthResponse?, onMore: Boolean) {
                // A successful call without a body is reported as an app error rather than an API
                // error.
                if (model == null) {
                    failed(ErrorResponse.getAppErrorResponse())
                } else {
                    // Filters from the credentials are saved before login success is signalled,
                    // and both calls get the caller's failed lambda.
                    authBridge.saveFilters(cred.filtersData, failed)
                    authBridge.onLoginSuccess(failed)
                }
            }

            override fun onFailure(throwable: Throwable) {
                // Anything other than a connection problem, such as a server error, is reported as
                // incorrect email or password.
                failed(ErrorResponse.getApiErrorResponse(when {
                    throwable.isConnectionException() -> NoConnectionException
                    else -> IncorrectEmailOrPasswordException
                }))
            }
        })


        fetch()
    }

    fun updateUser(regData: Map<String, String>, errorCallback: (ErrorResponse) -> Unit) {
        authBridge.updateUser(regData, errorCallback)
    }

    fun updateSeparateUser(regData: Map<String, String>, errorCallback: (ErrorResponse) -> Unit) {
        authBridge.updateSeparateUserData(regData, errorCallback)
    }

    /**
     * Reuses the same saveFilters path that doAuth calls after registering.
     */
    fun updateLookingFor(regData: Map<String, String>, errorCallback: (ErrorResponse) -> Unit) {
        authBridge.saveFilters(regData, errorCallback)
    }

    /**
     * The pair is sent as a single-entry map, and the blocking execute() call runs on IO.
     */
    suspend fun validate(pair: Pair<String, String>) : Result<String> = withContext(IO){
        val response = authService.validate(mapOf(pair)).execute()
        MiddlewareCoroutineResponse.getStringResult(response)
    }
}
