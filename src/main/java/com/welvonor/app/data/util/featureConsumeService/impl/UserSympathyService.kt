/*
 * Keeps a per-day like quota, sends like and skip requests to the API, and fetches a promo offer.
 * `init` stores the quota config and, when one is given, starts a promo fetch. `canUserUseFeature`
 * first resets the count if the window's end time has passed, then compares the count with the
 * maximum. `consumeFeature` routes `Like` and `Skipp` actions to coroutines that run blocking API
 * calls on IO and hand a `Result` back on Main. `limitedLikes` is changed in place and lives as
 * long as this singleton, so until `init` passes a config, every quota check returns true.
 */
package com.welvonor.app.data.util.featureConsumeService.impl

import com.google.gson.Gson
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.serverTime
import com.welvonor.app.data.util.featureConsumeService.FeatureService
import com.welvonor.app.data.util.featureConsumeService.exception.FeatureServiceObtainPromoException
import com.welvonor.app.data.util.featureConsumeService.exception.FeatureServiceUnsupportedAction
import com.welvonor.app.presentation.ui.utils.DateUtil
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.Interactor
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Service that handles the consumption of the `User Sympathy` feature.
 *
 * @property apiService API service.
 */
@Singleton
class UserSympathyService @Inject constructor(private var apiService: ApiService,
    private var trackService: TrackService
) :
    FeatureService<PromoOffer, ResponseBody>, ExtendedCoroutineScope by CancelableCoroutineScope("UserSympathyService") {

    /**
     * Quota config; null means no limit. Its `currentCount` and `endTs` are rewritten by this
     * service, not replaced.
     */
    private var limitedLikes: FunnelResponse.LimitedLikes? = null
    /**
     * Offer from the last successful `shopPromo` call; it is served from here only while
     * `limitedLikes` is non-null.
     */
    private var promoOffer: PromoOffer? = null

    /**
     * Initialization of Service. Requires actual LimitedLikes as parameter.
     * In case if passed LimitedLikes is null this service is available always.
     */
    fun init(limitedLikes: FunnelResponse.LimitedLikes?) {
        // Logs the config through `enqueue`, so the call returns at once; a null config is logged
        // as the text "null".
        trackService.trackEvent("Update_like_limit_config", limitedLikes.toString()).enqueue(Interactor.mDefaultCallback)
        this.limitedLikes = limitedLikes
        // A promo is prefetched only when a quota config exists.
        if (this.limitedLikes != null) {
            obtainPromo()
        }
    }


    /**
     * The request runs on IO with a blocking `execute`. Every outcome, whether success, null body,
     * HTTP error or exception, is passed to `completion` on Main together with `purchaseContext`.
     */
    override fun obtainPromo(completion: ((Int, Result<PromoOffer>) -> Unit)?) {
        launch(Dispatchers.IO) {
            // With no quota config, the cache is bypassed and every call makes a new request; with
            // a config, only the first success is fetched.
            if (limitedLikes == null || promoOffer == null) {
                try {
                    val promoCall = apiService.shopPromo(purchaseContext).execute()
                    if (promoCall.isSuccessful) {
                        promoCall.body()?.let {
                            // The offer is cached before the callback runs, so a later call takes
                            // the cached branch.
                            promoOffer = it
                            withContext(Dispatchers.Main) {
                                completion?.invoke(purchaseContext, Result.success(it))
                            }
                        } ?: run {
                            withContext(Dispatchers.Main) {
                                completion?.invoke(
                                    purchaseContext,
                                    Result.failure(FeatureServiceObtainPromoException("Body is null."))
                                )
                            }
                        }
                    } else {
                        // An HTTP error with no error body falls back to "Failed request".
                        val errorMessage = promoCall.errorBody()?.string() ?: "Failed request"
                        withContext(Dispatchers.Main) {
                            completion?.invoke(
                                purchaseContext,
                                Result.failure(FeatureServiceObtainPromoException(errorMessage))
                            )
                        }
                    }
                } catch (throwable: Throwable) {
                    // Network and parsing exceptions from the block above reach the caller as a
                    // failure.
                    withContext(Dispatchers.Main) {
                        completion?.invoke(purchaseContext, Result.failure(throwable))
                    }
                }
            } else {
                // Cached path: answers from `promoOffer` without a request.
                withContext(Dispatchers.Main) {
                    promoOffer?.let { promo ->
                        completion?.invoke(purchaseContext, Result.success(promo))
                    }
                }
            }
        }
    }

    /**
     * Resources consume of the `User Sympathy` feature.
     *
     * @param consumeAction Currently existed action of the feature that should be consumed.
     * @param completion Closure with the result of the operation.
     */
    override fun consumeFeature(
        consumeAction: FeatureService.Action,
        completion: (Result<ResponseBody>) -> Unit
    ) {
        // `Action` here is the nested sealed class. Any other `FeatureService.Action` gets
        // `FeatureServiceUnsupportedAction` naming both classes, delivered synchronously on the
        // caller's thread.
        when (consumeAction) {
            is Action.Like -> {
                processLike(consumeAction, completion)
            }
            is Action.Skipp -> {
                processSkipp(consumeAction, completion)
            }
            else -> {
                completion(
                    Result.failure(
                        FeatureServiceUnsupportedAction(
                            consumeAction::class,
                            this::class
                        )
                    )
                )
            }
        }
    }

    /**
     * Checks whether the user is still allowed to like within the current limit.
     */
    override fun canUserUseFeature(): Boolean {
        // With no quota config the feature is always allowed.
        limitedLikes ?: return true
        // The reset happens before the check. Example: max 10, count 10, end time passed, so the
        // count is set to 0 and the method returns true.
        if (timeEnded()) updateConfiguration()
        // Only `limited == true` can block. Example: max 5, count 5, so `likesEnded` is true and
        // the result is false; with `limited` false the result is true at any count.
        return if (limitedLikes?.limited == true && likesEnded()) {
            false
        } else {
            true
        }
    }

    /**
     * W/o feature usage on skipp.
     */
    private fun processSkipp(skippAction: Action.Skipp, completion: (Result<ResponseBody>) -> Unit) {
        // A skip does not change the like count.
        launch(Dispatchers.IO) {
            val success = sendSkip(skippAction)
            withContext(Dispatchers.Main) {
                completion.invoke(success)
            }
        }
    }

    /**
     * Feature usage implementation.
     */
    private fun processLike(likeAction: Action.Like, completion: (Result<ResponseBody>) -> Unit) {
        launch(Dispatchers.IO) {
            // The count goes up before the request, so a quota check made during the request
            // already includes this like. The increment is undone if the result reports
            // `isFailure`.
            updateCurrentLikesCount(1)
            val success = sendLike(likeAction)
            if (success.isFailure) {
                updateCurrentLikesCount(-1)
            }
            withContext(Dispatchers.Main) {
                completion.invoke(success)
            }
        }
    }

    /**
     * Opens a new window: the count is set to 0 and `endTs` becomes the end of the current day,
     * with the millisecond value divided by 1000 into seconds.
     */
    private fun updateConfiguration() {
        limitedLikes?.currentCount = 0
        limitedLikes?.endTs = DateUtil.getEndOfDayInMillis() / 1000
    }

    /**
     * Guarded by the service's monitor. With a null config the safe calls write nothing. Example:
     * count 3 with value 1 gives 4; value -1 gives 2.
     */
    fun updateCurrentLikesCount(value: Int) {
        synchronized(this) {
            val newCount = (limitedLikes?.currentCount ?: 0) + value
            limitedLikes?.currentCount = newCount
        }
    }

    private fun likesEnded(): Boolean {
        // Remaining likes are max minus current, and zero or fewer means ended. Example: max 20,
        // current 21 gives -1, so it is ended. A null config gives false.
        val ended = limitedLikes?.let { it.maxCount - it.currentCount <= 0 } == true
        return ended
    }

    private fun timeEnded(): Boolean {
        val limits = limitedLikes ?: return false
        // `endTs` goes through `serverTime` and is then compared with the device clock in
        // milliseconds; a difference of zero or less counts as ended.
        val endTs = limits.endTs.serverTime()
        return endTs - System.currentTimeMillis() <= 0
    }

    suspend fun sendSkip(action: Action.Skipp): Result<ResponseBody> {
        // `subInfo` picks the API overload: null uses the two-argument call, otherwise the
        // three-argument one.
        val responseCall = when (action.subInfo) {
            null -> apiService.skipSympathy(action.userId, action.pageViewContext)
            else -> apiService.skipSympathy(action.userId, action.pageViewContext, action.subInfo)
        }
        return try {
            // A blocking call on the caller's context; `processSkip` calls this from IO.
            val response = responseCall.execute()
            withContext(Dispatchers.IO) {
                synchronized(this) {
                    if (response.isSuccessful) {
                        val body: Any? = response.body()
                        // A `BaseModel` body is a success when its `error` is null and is
                        // otherwise wrapped in `ErrorResponse`.
                        if (body is BaseModel) {
                            if (body.error == null) {
                                Result.success(body as ResponseBody)
                            } else Result.error(
                                response = ErrorResponse(
                                    body.error
                                )
                            )
                        } else if (body is ResponseBody) {
                            // An OkHttp `ResponseBody` can be read only once, so it is read into a
                            // string and parsed as `ErrorResponse`. If no `error` is found, a new
                            // body is built from the same string so the caller can still read it.
                            val gson = Gson()
                            val bodyAsString = body.string()
                            val bodyAsErrorResponse = gson.fromJson(
                                bodyAsString, ErrorResponse::class.java
                            )
                            when {
                                bodyAsErrorResponse?.error != null -> {
                                    Result.error(
                                        response = bodyAsErrorResponse ?: ErrorResponse.appErrorResponse
                                    )
                                }
                                else -> Result.success(
                                    ResponseBody.create(body.contentType(), bodyAsString)
                                )
                            }
                        } else {
                            // A body that is neither a `BaseModel` nor a `ResponseBody`, including
                            // null, becomes the generic app error.
                            Result.error(
                                response = ErrorResponse.appErrorResponse
                            )
                        }
                    } else {
                        try {
                            // Error bodies are expected as JSON with an `error` object that holds
                            // a `message`. A missing error body, invalid JSON or a missing key
                            // throws, and the catch below handles it.
                            val bodyAsString = response.errorBody()!!.string()
                            val jObjError = JSONObject(bodyAsString)
                            jObjError.getJSONObject("error").getString("message")
                            Result.error(
                                response = ErrorResponse.getTextErrorResponse(jObjError.getJSONObject("error").getString("message")) ?: ErrorResponse.appErrorResponse
                            )
                        } catch (exception: Exception) {
                            // Parsing failures are mapped through `getApiErrorResponse`, with the
                            // app error used when that returns null.
                            Result.error(
                                response = ErrorResponse.getApiErrorResponse(exception) ?: ErrorResponse.appErrorResponse
                            )
                        }
                    }
                }
            }
        } catch (exception: Throwable) {
            // Exceptions from `execute` are returned as a failure, not thrown.
            Result.failure(exception)
        }
    }

    /**
     * Same handling as `sendSkip`, but it calls `likeSympathy`. `processLike` uses the `isFailure`
     * of this result to decide whether to undo the count.
     */
    suspend fun sendLike(action: Action.Like): Result<ResponseBody> {
        val responseCall = when (action.subInfo) {
            null -> apiService.likeSympathy(action.userId, action.pageViewContext)
            else -> apiService.likeSympathy(action.userId, action.pageViewContext, action.subInfo)
        }
        return try {
            val response = responseCall.execute()
            withContext(Dispatchers.IO) {
                synchronized(this) {
                    if (response.isSuccessful) {
                        val body: Any? = response.body()
                        if (body is BaseModel) {
                            if (body.error == null) {
                                Result.success(body as ResponseBody)
                            } else Result.error(
                                response = ErrorResponse(
                                    body.error
                                )
                            )
                        } else if (body is ResponseBody) {
                            val gson = Gson()
                            val bodyAsString = body.string()
                            val bodyAsErrorResponse = gson.fromJson(
                                bodyAsString, ErrorResponse::class.java
                            )
                            when {
                                bodyAsErrorResponse?.error != null -> {
                                    Result.error(
                                        response = bodyAsErrorResponse ?: ErrorResponse.appErrorResponse
                                    )
                                }
                                else -> Result.success(
                                    ResponseBody.create(body.contentType(), bodyAsString)
                                )
                            }
                        } else {
                            Result.error(
                                response = ErrorResponse.appErrorResponse
                            )
                        }
                    } else {
                        try {
                            val bodyAsString = response.errorBody()!!.string()
                            val jObjError = JSONObject(bodyAsString)
                            jObjError.getJSONObject("error").getString("message")
                            Result.error(
                                response = ErrorResponse.getTextErrorResponse(jObjError.getJSONObject("error").getString("message")) ?: ErrorResponse.appErrorResponse
                            )
                        } catch (exception: Exception) {
                            Result.error(
                                response = ErrorResponse.getApiErrorResponse(exception) ?: ErrorResponse.appErrorResponse
                            )
                        }
                    }
                }
            }
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
    }

    /**
     * Feature actions that should be implemented for a concrete feature.
     */
    sealed class Action : FeatureService.Action {
        /**
         * Carries the target user, a page-view context and an optional `subInfo` that chooses the
         * API overload.
         */
        data class Like(
            var userId: Long,
            var pageViewContext: String,
            var subInfo: String? = null
        ) : Action()

        /**
         * Same fields as `Like`; it is sent to `skipSympathy`.
         */
        data class Skipp(
            var userId: Long,
            var pageViewContext: String,
            var subInfo: String? = null
        ) : Action()
    }

    /**
     * Promo context that should be implemented for a concrete feature.
     */
    override val purchaseContext: Int
        get() {
            // A fixed context sent to `shopPromo` and returned with every `obtainPromo`
            // completion.
            return 24
        }
}
