/*
 * Converts a finished Retrofit response with an untyped body into a Result holding either a
 * UserResponse or an error. On success it branches on the body's type: a parsed BaseModel is
 * checked for an error field, raw JSON text is parsed with Gson, and any other type gives a
 * generic app error. On failure it pulls error.message out of the JSON error body, and uses an
 * exception-based error if that fails. A lock on the scope object serializes converters that share
 * a scope.
 */
package com.welvonor.app.presentation.ui.activities.splash

import com.google.gson.Gson
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/** Turns an owner response into a [Result], reading the API error from the error body on failure. */
internal class OwnerResultCoroutine(private val scope: CoroutineScope, private val response: Response<Any>) {
    fun invokeSuspend(): Result<UserResponse>? {

            synchronized(scope) {
                return if (response.isSuccessful) {
                    when (val body = response.body()) {
                        is BaseModel -> if (body.error != null) {
                            Result(createError(ErrorResponse(body.error)))
                        } else {
                            Result(body as UserResponse)
                        }
                        is ResponseBody -> {
                            // The body stream can be read only once, so the JSON text is kept for
                            // the error parse and the user parse.
                            val jsonString = body.string()
                            // The text is parsed as an ErrorResponse first. It is parsed again as
                            // a UserResponse only when no error field is present.
                            val errorResponse = Gson().fromJson(jsonString, ErrorResponse::class.java)
                            if (errorResponse?.error != null) {
                                Result(createError(errorResponse ?: ErrorResponse.getAppErrorResponse()))
                            } else {
                                Result(Gson().fromJson(jsonString, UserResponse::class.java))
                            }
                        }
                        else -> Result(
                            createError(ErrorResponse.getAppErrorResponse())
                        )
                    }
                } else {
                    // Example: {"error":{"message":"Not found"}} becomes a text error reading "Not
                    // found". By contrast, {"status":404} has no error object, so the lookup
                    // throws and the catch builds the Result.
                    try {
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        // Nothing is kept from this read. It exists so that a missing error object
                        // or message throws early.
                        jObjError.getJSONObject("error").getString("message")
                        Result(
                            createError(
                                ErrorResponse.getTextErrorResponse(
                                    jObjError.getJSONObject("error").getString("message")
                                ) ?: ErrorResponse.getAppErrorResponse()
                            )
                        )
                    } catch (e: Exception) {
                        // Every exception lands here, including a null error body failing the !!
                        // check. The error comes from getApiErrorResponse, or is a generic app
                        // error when that returns null.
                        Result(
                            createError(ErrorResponse.getApiErrorResponse(e) ?: ErrorResponse.getAppErrorResponse())
                        )
                    }
                }
            }
    }
}
