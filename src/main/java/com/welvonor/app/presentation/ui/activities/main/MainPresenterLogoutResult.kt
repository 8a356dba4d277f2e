/*
 * Turns a Retrofit logout response into a Result<AuthResponse>, holding either the parsed auth
 * data or an error. A successful response is handled by the runtime type of its body: BaseModel,
 * raw ResponseBody, or anything else, including null. A failed response has its error body read as
 * JSON for a message. Any exception on that path becomes an API error built from the exception.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.google.gson.Gson
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal class MainPresenterLogoutResult(private val response: Response<*>) {

    suspend fun invokeSuspend(scope: CoroutineScope): Result<AuthResponse> {
        // The lock is taken on the given scope, so calls sharing one scope object run this one at
        // a time.
        synchronized(scope) {
            if (response.isSuccessful()) {
                val responseBody = response.body()
                // For a BaseModel body, a non-null error field wins over the payload.
                if (responseBody is BaseModel) {
                    if (responseBody.error != null) {
                        return Result(createError(ErrorResponse(responseBody.error)))
                    } else {
                        return Result(responseBody as AuthResponse)
                    }
                } else if (responseBody is ResponseBody) {
                    // string() consumes the body, so the text is read once and reused for both
                    // Gson parses.
                    val str = responseBody.string()
                    val errorResponse = Gson().fromJson(str, ErrorResponse::class.java)
                    // The raw text counts as an error only when it parses to an ErrorResponse with
                    // a non-null error; otherwise the same text is parsed as AuthResponse.
                    if (errorResponse?.error != null) {
                        return if (errorResponse == null) {
                            Result(createError(ErrorResponse.getAppErrorResponse()))
                        } else {
                            Result(createError(errorResponse))
                        }
                    } else {
                        return Result(
                                Gson().fromJson(str, AuthResponse::class.java)
                        )
                    }
                } else {
                    // A null body also ends up here, because the is checks fail on null.
                    val appErrorResponse = ErrorResponse.getAppErrorResponse()
                    return if (appErrorResponse == null) {
                        Result(createError(ErrorResponse.getAppErrorResponse()))
                    } else {
                        Result(createError(appErrorResponse))
                    }
                }
            } else {
                try {
                    // A missing error body makes !! throw, and that is caught below like malformed
                    // JSON.
                    val jObj = JSONObject(response.errorBody()!!.string())
                    jObj.getJSONObject("error").getString("message")
                    // For example, an error body of {"error":{"message":"Bad token"}} gives a text
                    // error carrying "Bad token".
                    val errorResponse = ErrorResponse.getTextErrorResponse(
                            jObj.getJSONObject("error").getString("message")
                    )
                    return if (errorResponse == null) {
                        Result(createError(ErrorResponse.getAppErrorResponse()))
                    } else {
                        Result(createError(errorResponse))
                    }
                } catch (e: Exception) {
                    val errorResponse = ErrorResponse.getApiErrorResponse(e)
                    return if (errorResponse == null) {
                        Result(createError(ErrorResponse.getAppErrorResponse()))
                    } else {
                        Result(createError(errorResponse))
                    }
                }
            }
        }
    }
}
