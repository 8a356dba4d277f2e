/*
 * Turns a Retrofit response into a Result that holds either a FunnelResponse or an error made by
 * createError. A successful response is handled by its body type. A typed BaseModel is checked for
 * its error field. A raw ResponseBody is parsed as an ErrorResponse and, if that has no error, as
 * a FunnelResponse. Any other body becomes the app error. A failed response is reduced to the
 * message under "error" in its error body, and any exception on the way gives an API error built
 * from that exception.
 */
package com.welvonor.app.presentation.ui.activities.main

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

fun CoroutineScope.funnelSettingsResult(response: Response<*>): Result<FunnelResponse> = synchronized(this) {
    if (response.isSuccessful) {
        val body = response.body()
        when (body) {
            is BaseModel -> {
                if (body.error != null) {
                    Result(createError(ErrorResponse(body.error)))
                } else {
                    Result(body as FunnelResponse)
                }
            }
            is ResponseBody -> {
                // string() consumes the body, so the text is kept in its and both parses reuse it.
                val its = body.string()
                val errorResponse = Gson().fromJson(its, ErrorResponse::class.java)
                if (errorResponse?.error != null) {
                    Result(createError(errorResponse ?: ErrorResponse.getAppErrorResponse()))
                } else {
                    Result(Gson().fromJson(its, FunnelResponse::class.java))
                }
            }
            else -> Result(createError(ErrorResponse.getAppErrorResponse() ?: ErrorResponse.getAppErrorResponse()))
        }
    } else {
        try {
            // A null error body throws here; like bad JSON or a missing key, it ends in the catch
            // below.
            val strResponse = response.errorBody()!!.string()
            val jsonObj = JSONObject(strResponse)
            jsonObj.getJSONObject("error").getString("message")
            val errorMessage = jsonObj.getJSONObject("error").getString("message")
            val errorResponse = ErrorResponse.getTextErrorResponse(errorMessage)
            Result(createError(errorResponse ?: ErrorResponse.getAppErrorResponse()))
        } catch (e: Exception) {
            Result(createError(ErrorResponse.getApiErrorResponse(e) ?: ErrorResponse.getAppErrorResponse()))
        }
    }
}
