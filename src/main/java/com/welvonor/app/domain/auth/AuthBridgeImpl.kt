/*
 * Sends registration data, filters, GDPR consent and location to the backend. After a login or an
 * accepted user-data update, it tracks device parameters, refreshes the owner and the funnel, and
 * picks the next screen. Every routing outcome, normal navigation included, reaches the caller
 * through the failed callback as an ErrorResponse wrapping a routing exception. Each public method
 * starts its work from one scope built with the IO context and switches callbacks to Main where
 * shown.
 */
package com.welvonor.app.domain.auth

import android.content.Context
import com.google.gson.Gson
import com.welvonor.app.auth.bridge.AuthBridge
import com.welvonor.app.auth.bridge.LookingForGenderException
import com.welvonor.app.auth.bridge.OpenFiltersException
import com.welvonor.app.auth.bridge.OpenKashaException
import com.welvonor.app.auth.bridge.OpenMainException
import com.welvonor.app.auth.registration.data.LocationData
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.warmup.WarmupResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.IO
import com.welvonor.app.data.util.Main
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.data.util.substring
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService
import com.welvonor.app.domain.funnel.FunnelRefresher
import com.welvonor.app.domain.user.InvalidUserResponse
import com.welvonor.app.domain.user.OwnerRefresher
import com.welvonor.app.presentation.ui.utils.DeviceInfoHelper
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import javax.inject.Inject

class AuthBridgeImpl @Inject constructor(
    private val context: Context,
    private val apiService: ApiService,
    private val trackService: TrackService,
    private val preferencesHelper: PreferencesHelper,
    private val ownerRefresher: OwnerRefresher,
    private val funnelRefresher: FunnelRefresher,
    private val filtersFetcher: FiltersFetcher,
    private val userSympathyService: UserSympathyService,
) : AuthBridge {

    /**
     * Read once when the instance is built, so a warmup response stored later is not seen here.
     * When it is null, device tracking is skipped and the looking-for-gender check is false.
     */
    private val warmup = preferencesHelper.warmupResponse

    /**
     * Public methods start their coroutines here. The refresher callbacks below launch on the
     * scope they are handed instead, because their lambda parameter shadows this field.
     */
    private val scope = oneTimeCoroutineScope(IO)

    override fun onLoginSuccess(failed: (ErrorResponse) -> Unit) {
        scope.launch {
            // Tracking and the user refresh start only after a fixed 300 ms pause.
            delay(300L)
            try {
                // Device parameters are sent only when the warmup carries a tracking config. The
                // call is synchronous, so the user refresh starts after the tracking request
                // finishes or throws.
                warmup?.deviceParamsTrack?.let { deviceParamsTrack ->
                    val deviceParams = DeviceInfoHelper(context)
                        .toTackingInfo(deviceParamsTrack)

                    trackService.trackEvent(
                        "device_ParamsData",
                        Gson().toJson(deviceParams)
                    ).execute()
                }

                updateUser(failed)
            } catch (_: Throwable) {
                // Device info tracking is best-effort; the user is refreshed either way.
                updateUser(failed)
            }
        }
    }

    /**
     * Asks the owner refresher for the current user under the "auth" page view. A response holding
     * a user moves on to proceedUser, a response without one reports InvalidUserResponse, and a
     * refresh failure is handed to failed on Main.
     */
    private suspend fun updateUser(failed: (ErrorResponse) -> Unit) {
        ownerRefresher.updateUser(
            pageView = "auth",
            success = { scope, user ->
                user.user?.let {
                    scope.launch { proceedUser(it, failed) }
                } ?: run {
                    failed(ErrorResponse.getApiErrorResponse(InvalidUserResponse()))
                }
            },
            failed = { scope, it ->
                scope.launch(Main) {
                    failed.invoke(it)
                }
            }
        )
    }

    /**
     * Chooses where the app goes next and reports it through failed as LookingForGenderException,
     * OpenFiltersException, OpenMainException or OpenKashaException, each wrapped with
     * getApiErrorResponse. A just-registered user first gets the first-login flag set and any
     * stored GDPR agreements sent.
     */
    private suspend fun proceedUser(user: User, failed: (ErrorResponse) -> Unit) = withContext(IO) {
        if (user.isJustReg == true) {
            preferencesHelper.isFirstFbLogin = true
            sendGdpr()
        }

        // With no warmup response there is no looking-for-gender type, so the funnel routes.
        warmup.let {
            // Example: a warmup type of split screen or autoselect, together with a prompt that
            // flags looking for gender, gives LookingForGenderException, and the funnel is never
            // refreshed. Any other type, or a prompt flag that is false or null, falls through to
            // the funnel.
            if (
                (it?.lookingForGenderType == WarmupResponse.LOOKING_FOR_TYPE_SPLIT_SCREEN || it?.lookingForGenderType == WarmupResponse.LOOKING_FOR_TYPE_AUTOSELECT) &&
                user.prompt?.isLookingForGender == true
            ) {
                // withContext returns the Job from this launch, and routing stops here.
                return@withContext launch(Main) { failed(ErrorResponse.getApiErrorResponse(LookingForGenderException())) }
            }

            // The funnel refresh runs on the class scope, not as a child of withContext, so
            // proceedUser returns without waiting for it. On success the sympathy service is set
            // up with the funnel's like limit before any routing.
            scope.launch {
                funnelRefresher.updateFunnel(
                    success = { _, funnel ->
                        userSympathyService.init(funnel.limitedLikes)
                        if (funnel.regQuestion != null) {
                            // Collects media to prefetch: the start screen image only if the start
                            // screen is visible, then every answer's media URL. The also runs on
                            // the nullable result of let, so answers are added even when there is
                            // no visible start image. For example, a hidden start screen and three
                            // answers with media give three URLs.
                            val imageList = arrayListOf<String>()
                            funnel.regQuestion.startScreen
                                .takeIf { it.visible }?.image
                                ?.let { image -> imageList.add(image) }
                                .also {
                                    funnel.regQuestion.answers
                                        .forEach { answer ->
                                            answer.getMediaUrl()?.let { mediaUrl ->
                                                imageList.add(mediaUrl)
                                            }
                                        }
                                }

                            launch {
                                filtersFetcher.fetch(*imageList.toTypedArray())
                            }

                            // Navigation to filters is signalled without waiting for the prefetch.
                            launch(Main) {
                                failed(ErrorResponse.getApiErrorResponse(OpenFiltersException()))
                            }
                        } else {
                            // With no registration question, a user without kasha goes to main,
                            // and one with kasha goes to the kasha screen carrying that value.
                            if (user.kasha == null) {
                                launch(Main) {
                                    failed(ErrorResponse.getApiErrorResponse(OpenMainException()))
                                }
                            } else {
                                launch(Main) {
                                    user.kasha?.let { kasha ->
                                        failed(ErrorResponse.getApiErrorResponse(OpenKashaException(kasha)))
                                    }
                                }
                            }
                        }
                    },
                    failed = { _, _ ->
                        if (user.kasha == null) {
                            // If the funnel refresh fails, routing falls back to the same
                            // main-or-kasha choice and skips both filters and the sympathy setup.
                            launch(Main) {
                                failed(ErrorResponse.getApiErrorResponse(OpenMainException()))
                            }
                        } else {
                            launch(Main) {
                                user.kasha?.let { kasha ->
                                    failed(ErrorResponse.getApiErrorResponse(OpenKashaException(kasha)))
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Sends the agreements only when a non-empty agreements string is stored, passing
     * agreement.substring(1). The request runs in its own coroutine, its response is ignored, and
     * any exception is swallowed by runCatching.
     */
    fun sendGdpr() {
        preferencesHelper.getGdprAgreement
            ?.agreements
            ?.takeIf { it.isNotEmpty() }
            ?.let { agreement ->
                scope.launch {
                    runCatching { apiService.sendUserGdprAgreement(agreement.substring(1)).execute() }
                }
            }
    }

    /**
     * Sends registration data. If the server accepts it, the method reruns the login-success path
     * so the user is refreshed and routed; otherwise the error goes to failed.
     */
    override fun updateUser(regData: Map<String, String?>, failed: (ErrorResponse) -> Unit) {
        scope.launch {
            // The looking-for-gender entry is taken out of the map and sent through saveFilters,
            // so the user-data request no longer carries it. saveFilters starts its own coroutine,
            // so the two requests run in no fixed order.
            if (regData.containsKey("looking_for_gender")) {
                (regData as MutableMap).remove("looking_for_gender")?.let {
                    saveFilters(mutableMapOf("looking_for_gender" to it), failed)
                }
            }

            // A null here means executeOrFail has already reported a network failure.
            val response = apiService.sendNewUserData(regData).executeOrFail(failed) ?: return@launch
            val result = withContext(Dispatchers.IO) {
                synchronized(this) {
                    if (response.isSuccessful) {
                        // An HTTP success can still carry an error. A BaseModel with a non-null
                        // error, or a raw body whose JSON has an error field, both become failed
                        // results.
                        when (val body: Any? = response.body()) {
                            is BaseModel -> {
                                if (body.error != null) {
                                    Result<ResponseBody>(createError(ErrorResponse(body.error)))
                                } else {
                                    Result<ResponseBody>(body as ResponseBody)
                                }
                            }
                            is ResponseBody -> {
                                // string() consumes the body, so after the text is parsed a fresh
                                // ResponseBody with the same content type is built to carry the
                                // data on. An empty body, which Gson reads as null, counts as
                                // success.
                                val text = body.string()
                                val errorResponse =
                                    Gson().fromJson(text, ErrorResponse::class.java)
                                if (errorResponse?.error != null) {
                                    val error = errorResponse ?: ErrorResponse.appErrorResponse
                                    Result<ResponseBody>(createError(error))
                                } else {
                                    val responseBody = ResponseBody.create(
                                        body.contentType(),
                                        text
                                    )
                                    Result<ResponseBody>(responseBody)
                                }
                            }
                            else -> {
                                // Any other body type, null included, becomes the generic app
                                // error.
                                val error = ErrorResponse.appErrorResponse
                                Result<ResponseBody>(createError(error))
                            }
                        }
                    } else {
                        // For an HTTP failure the text is read from error.message in the JSON
                        // error body; for example, {"error":{"message":"Name taken"}} gives a text
                        // error of "Name taken". A missing body, invalid JSON or a missing key
                        // throws and lands in the catch.
                        try {
                            val text = response.errorBody()!!.string()
                            val jsonObject = JSONObject(text)
                            val errorMsg =
                                jsonObject.getJSONObject("error").getString("message")
                            val errorResponse = ErrorResponse.getTextErrorResponse(errorMsg)
                            val error = errorResponse ?: ErrorResponse.appErrorResponse
                            Result<ResponseBody>(createError(error))
                        } catch (ex: Exception) {
                            val error = ErrorResponse.getApiErrorResponse(ex) ?: ErrorResponse.appErrorResponse
                            Result<ResponseBody>(createError(error))
                        }
                    }
                }
            }

            // Success is not reported here; onLoginSuccess later reports the routing result
            // through the same callback.
            if (result.isSuccess) {
                onLoginSuccess(failed)
            } else {
                val error = result.errorOrNull() ?: ErrorResponse.appErrorResponse
                failed(error)
            }
        }
    }

    /**
     * Only a network exception or a non-2xx status reaches failed; the body of a successful
     * response is never read.
     */
    override fun saveFilters(regData: Map<String, String?>, failed: (ErrorResponse) -> Unit) {
        scope.launch {
            apiService.saveFilter(regData).executeOrFail(failed)?.let { response ->
                if (!response.isSuccessful) {
                    failed(ErrorResponse.appErrorResponse)
                }
            }
        }
    }

    /**
     * Uses the same request and response parsing as updateUser, but does not extract
     * looking-for-gender and stays silent on success, so the caller hears back only on failure.
     */
    override fun updateSeparateUserData(regData: Map<String, String?>, failed: (ErrorResponse) -> Unit) {
        scope.launch {
            val response = apiService.sendNewUserData(regData).executeOrFail(failed) ?: return@launch
            val result = withContext(Dispatchers.IO) {
                synchronized(this) {
                    if (response.isSuccessful) {
                        when (val body: Any? = response.body()) {
                            is BaseModel -> {
                                if (body.error != null) {
                                    Result<ResponseBody>(createError(ErrorResponse(body.error)))
                                } else {
                                    Result<ResponseBody>(body as ResponseBody)
                                }
                            }
                            is ResponseBody -> {
                                val text = body.string()
                                val errorResponse =
                                    Gson().fromJson(text, ErrorResponse::class.java)
                                if (errorResponse?.error != null) {
                                    val error = errorResponse ?: ErrorResponse.appErrorResponse
                                    Result<ResponseBody>(createError(error))
                                } else {
                                    val responseBody = ResponseBody.create(
                                        body.contentType(),
                                        text
                                    )
                                    Result<ResponseBody>(responseBody)
                                }
                            }
                            else -> {
                                val error = ErrorResponse.appErrorResponse
                                Result<ResponseBody>(createError(error))
                            }
                        }
                    } else {
                        try {
                            val text = response.errorBody()!!.string()
                            val jsonObject = JSONObject(text)
                            val errorMsg =
                                jsonObject.getJSONObject("error").getString("message")
                            val errorResponse = ErrorResponse.getTextErrorResponse(errorMsg)
                            val error = errorResponse ?: ErrorResponse.appErrorResponse
                            Result<ResponseBody>(createError(error))
                        } catch (ex: Exception) {
                            val error = ErrorResponse.getApiErrorResponse(ex) ?: ErrorResponse.appErrorResponse
                            Result<ResponseBody>(createError(error))
                        }
                    }
                }
            }

            if (!result.isSuccess) {
                val error = result.errorOrNull() ?: ErrorResponse.appErrorResponse
                failed(error)
            }
        }
    }

    /**
     * Runs the call on this thread. A network failure goes to [failed] and gives null.
     */
    private fun <T> Call<T>.executeOrFail(failed: (ErrorResponse) -> Unit): Response<T>? = try {
        execute()
    } catch (ex: Exception) {
        failed(ErrorResponse.getApiErrorResponse(ex) ?: ErrorResponse.appErrorResponse)
        null
    }

    /**
     * Takes no callback and returns at once; the request runs in a coroutine started from the
     * class scope.
     */
    override fun sendLocation(locatonData: LocationData) {
        scope.launch {
            with(locatonData) {
                // The result of the request is not inspected, and a failed one is dropped.
                runCatching { apiService.sendGeo(lat, lan, address).execute() }
            }
        }
    }
}
