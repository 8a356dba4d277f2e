/*
 * Unblurs the profile through the presenter when a trial or promotion flow reports success.
 * Purchase and subscribe callbacks unblur at once, and subscribe also posts a subscribed event on
 * the app bus. The video callback first asks the server to unlock the liked video for the
 * presenter's event id. It then maps the reply into a Result and unblurs on the main dispatcher
 * only when that Result holds no error.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.google.gson.Gson
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

class UnblurTrialListener(private val presenter: ProfilePresenter, private val scope: CoroutineScope) :
    OnTrialListenerImpl() {
    override fun onSuccessPurchase() {
        presenter.unblurUser()
    }

    override fun onSuccessSubscribe() {
        presenter.unblurUser()
        // Posted after the unblur request so other listeners learn of the subscription; the
        // purchase path posts no such event.
        AppDelegate.bus.post(ProfileEvents.OnUserSubscribed())
    }

    override fun onSuccessVideo() {
        scope.launch {
            // execute() runs before the switch to the IO dispatcher, on whatever dispatcher the
            // scope uses; a null eventId throws here.
            val videoResp = presenter.interactor.unlockLikeVideo(presenter.eventId!!).execute()
            // Turns the response into a Result: body on success, parsed error otherwise
            val videoResult: Result<ResponseBody> = withContext(Dispatchers.IO) {
                synchronized(this) {
                    if (videoResp.isSuccessful) {
                        val body: Any? = videoResp.body()
                        // A BaseModel body counts as a failure whenever its error field is set.
                        if (body is BaseModel) {
                            val error = body.error
                            if (error != null) {
                                Result<ResponseBody>(createError(ErrorResponse(error)))
                            } else {
                                Result(body as ResponseBody)
                            }
                        } else if (body is ResponseBody) {
                            // string() consumes the body, so the success branch rebuilds a new
                            // ResponseBody from the same text and content type.
                            val string = body.string()
                            val errorResponse = Gson().fromJson(string, ErrorResponse::class.java)
                            // A successful HTTP reply whose text parses to an object with an error
                            // field is still reported as an error.
                            if (errorResponse?.error != null) {
                                Result<ResponseBody>(createError(errorResponse ?: ErrorResponse.getAppErrorResponse()))
                            } else {
                                Result(ResponseBody.create(body.contentType(), string))
                            }
                        } else {
                            // Any other body type, including a null body, becomes a generic app
                            // error.
                            Result<ResponseBody>(createError(ErrorResponse.getAppErrorResponse()))
                        }
                    } else {
                        try {
                            // Expects a JSON error body with an "error" object holding a
                            // "message"; a missing body, bad JSON or missing keys throws into the
                            // catch below.
                            val jObjError = JSONObject(videoResp.errorBody()!!.string())
                            jObjError.getJSONObject("error").getString("message")
                            val textErrorResponse = ErrorResponse.getTextErrorResponse(
                                jObjError.getJSONObject("error").getString("message")
                            )
                            Result<ResponseBody>(createError(textErrorResponse ?: ErrorResponse.getAppErrorResponse()))
                        } catch (e: Exception) {
                            // Any parse failure is reported as an API error built from the
                            // exception itself.
                            val apiErrorResponse = ErrorResponse.getApiErrorResponse(e)
                            Result<ResponseBody>(createError(apiErrorResponse ?: ErrorResponse.getAppErrorResponse()))
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Only success unblurs; an error Result is dropped here without being shown to the
                // user.
                if (videoResult.errorOrNull() == null) {
                    presenter.unblurUser()
                }
            }
        }
    }
}
