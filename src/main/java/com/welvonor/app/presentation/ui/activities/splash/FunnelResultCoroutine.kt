/*
 * Converts a finished Retrofit response with an untyped body into a Result holding either a
 * FunnelResponse or an error. A successful response is handled by body type: an already-parsed
 * BaseModel, a raw ResponseBody parsed with Gson, or anything else as a generic app error. For a
 * failed response, the error body is read as JSON and error.message is used; when that read
 * throws, an error is built from the exception instead. The work holds a lock on the scope object,
 * so converters sharing a scope run one at a time.
 */
package com.welvonor.app.presentation.ui.activities.splash

import com.google.gson.Gson
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/** Turns a funnel response into a [Result], reading the API error from the error body on failure. */
internal class FunnelResultCoroutine(private val scope: CoroutineScope, private val response: Response<Any>) {
    fun invokeSuspend(): Result<FunnelResponse>? {
            synchronized(scope) {
                return if (response.isSuccessful) {
                    when (val body = response.body()) {
                        is BaseModel -> if (body.error != null) {
                            Result(createError(ErrorResponse(body.error)))
                        } else {
                            Result(body as FunnelResponse)
                        }
                        is ResponseBody -> {
                            // string() consumes the body, so the text is read once and reused for
                            // both the error check and the parse.
                            val jsonString = body.string()
                            // The text is first tried as an ErrorResponse. Only when that has no
                            // error field is the same text parsed again as a FunnelResponse.
                            val errorResponse = Gson().fromJson(jsonString, ErrorResponse::class.java)
                            if (errorResponse?.error != null) {
                                Result(
                                    createError(errorResponse ?: ErrorResponse.getAppErrorResponse())
                                )
                            } else {
                                Result(Gson().fromJson(jsonString, FunnelResponse::class.java))
                            }
                        }
                        else -> Result(
                            createError(ErrorResponse.getAppErrorResponse())
                        )
                    }
                } else {
                    // Example: the error body {"error":{"message":"Expired"}} gives a text error
                    // reading "Expired". A body such as {"code":500} has no error object, so
                    // getJSONObject throws and control goes to the catch.
                    try {
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        // The result of this read is discarded. Its effect is that a missing
                        // message throws before any Result is built.
                        jObjError.getJSONObject("error").getString("message")
                        Result(
                            createError(
                                ErrorResponse.getTextErrorResponse(
                                    jObjError.getJSONObject("error").getString("message")
                                ) ?: ErrorResponse.getAppErrorResponse()
                            )
                        )
                    } catch (e: Exception) {
                        // Any exception here becomes an API error built from it, or a generic app
                        // error when that gives null. This includes a null error body failing the
                        // !! check.
                        Result(
                            createError(ErrorResponse.getApiErrorResponse(e) ?: ErrorResponse.getAppErrorResponse())
                        )
                    }
                }
            }
    }
}
