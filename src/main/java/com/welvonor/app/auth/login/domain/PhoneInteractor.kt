/*
 * Handles phone-number login: it sends the SMS code, submits the nation code, number and
 * verification code, and checks whether the number needs GDPR consent. The login path is doAuth,
 * which stores the credentials in cred, installs a callback and calls fetch. The base class then
 * obtains the request from getApiObservable, which reads cred, and hands the AuthResponse to
 * createCache and the callback. sendSms and checkPhoneGdpr are separate suspend calls that run
 * their request synchronously on IO. They do not touch cred.
 */
package com.welvonor.app.auth.login.domain

import com.google.gson.Gson
import com.welvonor.app.auth.bridge.AuthBridge
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.data.OpenRegistrationException
import com.welvonor.app.auth.domain.AuthInteractor
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.util.IO
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.domain.middleware.MiddlewareCoroutineResponse
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

class PhoneInteractor(
    private val authService: AuthService,
    private val authBridge: AuthBridge,
    private val databaseHelper: DatabaseHelper
) : Interactor<AuthResponse>() {

    /**
     * Written only by doAuth. While it is null, getApiObservable sends null for all three phone
     * fields.
     */
    private var cred: AuthCredentials.PhoneAuthCredentials? = null

    override fun getApiObservable(): Observable<AuthResponse> {
        // The same constant 7 is passed here and to AuthInteractor.sourceConverter in createCache,
        // so both calls carry the same source value.
        return authService.authPhone(
            7,
            cred?.nationCode,
            cred?.completeNumber,
            cred?.verificationCode,
        )
    }

    override fun createCache(t: AuthResponse) {
        // The save runs in a one-shot IO coroutine, so createCache returns before the auth data is
        // stored.
        oneTimeCoroutineScope(IO).launch {
            databaseHelper.saveAuth(t, AuthInteractor.sourceConverter(7))
        }
    }

    /**
     * cred must be assigned before fetch, because the request is built from the field. The
     * callback captures failed, so every failure outcome and the bridge's own failures reach the
     * same handler.
     */
    fun doAuth(
        cred: AuthCredentials.PhoneAuthCredentials,
        failed: (ErrorResponse) -> Unit,
    ) {
        this.cred = cred
        setCallback(object : InteractorCallback<AuthResponse> {
            override fun onSuccess(model: AuthResponse?, onMore: Boolean) {
                when {
                    // A response flagged as registration is not treated as a login. It is reported
                    // through failed as an OpenRegistrationException that carries the submitted
                    // credentials.
                    model != null && model.isRegistration -> failed(
                        ErrorResponse.getApiErrorResponse(OpenRegistrationException(cred))
                    )

                    model == null -> {
                        failed(ErrorResponse.appErrorResponse)
                    }

                    else -> {
                        authBridge.onLoginSuccess(failed)
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {
                // The actual throwable is discarded. Every request failure reaches the caller as
                // VerifyCodeException.
                failed(ErrorResponse.getApiErrorResponse(VerifyCodeException))
            }

        })
        fetch()
    }

    /**
     * Returns the raw body on success. It returns an error Result when the body reports an error,
     * even with a successful HTTP status, or when the status itself fails.
     */
    suspend fun sendSms(cred: AuthCredentials.PhoneAuthCredentials): Result<ResponseBody> {
        return withContext(IO) {
            val request = authService.sendSms(cred.nationCode, cred.completeNumber)
            val response = request.execute()
            withContext(Dispatchers.IO) {
                synchronized(this) {
                    when {
                        response.isSuccessful -> {
                            val body: Any? = response.body()
                            when {
                                body is BaseModel -> {
                                    val error = body.error
                                    when {
                                        error != null -> Result(createError(ErrorResponse(error)))
                                        else -> Result(body as ResponseBody)
                                    }
                                }
                                body is ResponseBody -> {
                                    // string() consumes the body's stream. When no error is found,
                                    // a new body with the same content type and text is built so
                                    // the caller can still read it.
                                    val responseString = body.string()
                                    // Example: if the text parses to an ErrorResponse whose error
                                    // is non-null, the result is an error despite the 2xx status.
                                    // If Gson yields null or an empty error, the body is passed
                                    // on.
                                    val errorResponse = Gson().fromJson(responseString, ErrorResponse::class.java)
                                    when (errorResponse?.error) {
                                        null -> {
                                            val newBody =
                                                ResponseBody.create(
                                                    body.contentType(),
                                                    responseString
                                                )
                                            Result(newBody)
                                        }
                                        else -> Result(createError(errorResponse ?: ErrorResponse.appErrorResponse))
                                    }
                                }
                                else -> Result(createError(ErrorResponse.appErrorResponse ?: ErrorResponse.appErrorResponse))
                            }
                        }
                        else -> {
                            try {
                                // Expects an error JSON whose object "error" has a "message"
                                // string. A missing error body, invalid JSON or a missing key
                                // throws and ends in the catch below, which wraps the exception
                                // instead.
                                val errorText = response.errorBody()!!.string()
                                val jsonObject = JSONObject(errorText)
                                val theMessage = jsonObject.getJSONObject("error").getString("message")
                                Result(
                                    createError(
                                        ErrorResponse.getTextErrorResponse(jsonObject.getJSONObject("error").getString("message"))
                                            ?: ErrorResponse.appErrorResponse
                                    )
                                )
                            } catch (oops: java.lang.Exception) {

                                Result(
                                    createError(
                                        ErrorResponse.getApiErrorResponse(oops) ?: ErrorResponse.appErrorResponse
                                    )
                                )
                            }
                        }


                    }
                }
            }
        }
    }

    /**
     * True only when the call succeeds and the JSON holds needGdprConsent as true. optBoolean
     * falls back to true if that value is present but not a boolean. A missing key, an
     * unsuccessful result or any thrown error gives false.
     */
    suspend fun checkPhoneGdpr(cred: AuthCredentials.PhoneAuthCredentials): Boolean {
        return withContext(IO) {
            try {
                val request = authService.checkPhoneGdpr(cred.nationCode, cred.completeNumber)
                val response = request.execute()
                val result = MiddlewareCoroutineResponse.getStringResult(response)

                when {
                    result.isSuccess -> {
                        val json = JSONObject(result.get())

                        if (json.has("needGdprConsent")) {
                            json.optBoolean("needGdprConsent", true)
                        } else {
                            false
                        }
                    }
                    else -> {
                        false
                    }
                }
            } catch (oops: Throwable) {
                false
            }
        }
    }
}
