/*
 * Turns Retrofit responses into Result values on the IO dispatcher, treating both HTTP failures
 * and successful bodies that carry an error field as errors. getResult checks BaseModel bodies for
 * an error; it reads raw ResponseBody bodies once, probes them as ErrorResponse JSON and rebuilds
 * them. getStringResult applies the same probe to plain text. Both expect non-2xx error bodies
 * shaped as an "error" object with a "message" string.
 */
package com.welvonor.app.domain.middleware

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Middleware for coroutine retrofit response wrapper
 */

object MiddlewareCoroutineResponse {
	/**
	 * Handle the response from the API on the IO dispatcher. Returns a successful [Result] if the request is successful.
	 *
	 * @param response network response
	 * @return success or an error [Result] built from an [ErrorResponse]
	 */

	//generic retrofit response
	//return a wrapper data
	suspend inline fun <reified T> getResult(response: Response<T>): Result<T> {
		return withContext(Dispatchers.IO) {
			synchronized(this) {
				if (response.isSuccessful) {
					val body = response.body()
					when {
						body is BaseModel -> {
							return@withContext if (body.error != null) Result.error(ErrorResponse(body.error)) else Result.success(body as T)
						}
						body is ResponseBody -> {
							// string() consumes the body stream, so the text is kept and a new
							// ResponseBody is built from it with the same content type.
							val uglyParsedData =  body.string()
							// Gson().fromJson returns null for an empty body
							val errorResponse = Gson().fromJson(uglyParsedData, ErrorResponse::class.java)
							if (errorResponse?.error != null){
								return@withContext Result.error(errorResponse)
							}
							return@withContext Result.success(ResponseBody.create(body.contentType(), uglyParsedData) as T)
						}
						else -> {
							// A null body lands here too, since it is neither a BaseModel nor a
							// ResponseBody.
							return@withContext Result.error(ErrorResponse.getAppErrorResponse())
						}
					}
				} else {
					try {
						// A missing error body, text that is not JSON, or a missing "error" or
						// "message" key all throw and end in the catch below.
						val errorJson = JSONObject(response.errorBody()!!.string())
						errorJson.getJSONObject("error").getString("message")
						return@withContext Result.error(ErrorResponse.getTextErrorResponse(errorJson.getJSONObject("error").getString("message")))
					} catch (e: Exception) {
						return@withContext Result.error(ErrorResponse.getApiErrorResponse(e))
					}
				}
			}
		}

	}

	suspend inline fun getStringResult(response: Response<ResponseBody>): Result<String> {
		return withContext(Dispatchers.IO) {
			synchronized(this) {
				if (response.isSuccessful) {
					// A null body becomes an empty string, which Gson parses to null, so the
					// result is success("").
					val responseString = response.body()?.string() ?: ""
					// Text that cannot map to ErrorResponse raises JsonParseException and is
					// treated as no error, so it is returned as success.
					val errorResponse = try {
						Gson().fromJson(responseString, ErrorResponse::class.java)
					} catch (e: JsonParseException) {
						null
					}
					if (errorResponse?.error != null){
						return@withContext Result.error(errorResponse)
					}
					return@withContext Result.success(responseString)
				} else {
					try {
						val errorJson = JSONObject(response.errorBody()!!.string())
						errorJson.getJSONObject("error").getString("message")
						return@withContext Result.error(ErrorResponse.getTextErrorResponse(errorJson.getJSONObject("error").getString("message")))
					} catch (e: Exception) {
						return@withContext Result.error(ErrorResponse.getApiErrorResponse(e))
					}
				}
			}
		}

	}
}
