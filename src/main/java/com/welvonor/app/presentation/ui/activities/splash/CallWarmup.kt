/*
 * Loads the warmup configuration in the presenter's scope and stores it in the presenter and in
 * preferences. It then uses the warmup's flags to choose the next splash step. The request runs in
 * async and is awaited at once, so the launch body suspends until it ends. An exception or an
 * unsuccessful response becomes a failure, which is reported through onError and AnalyticsLogger.
 * On success the native update flag wins over needUpdate, and checkSessionParameters runs only
 * when neither flag is set.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.content.Intent
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.util.RequestTracker
import com.welvonor.app.data.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun SplashPresenter.fetchWarmup(activityIntent: Intent?) {
    launch {
        // languageSlug stays null when the intent is null or has no "ls" extra, and it is passed
        // to getWarmup as it is.
        val languageSlug = if (activityIntent?.hasExtra("ls") == true) {
            activityIntent.getStringExtra("ls")
        } else {
            null
        }
        val response = async {
            return@async try {
                val result = apiService.getWarmup(languageSlug).execute()
                if (result.isSuccessful && result.body() != null) {
                    Result.success(result.body()!!)
                } else {
                    // Reaching this branch with a non-null body means the HTTP status was not
                    // successful, so the generic message is used.
                    val errorMsg = if (result.body() == null) {
                        "WarmupResponse == null, please try again"
                    } else {
                        "Something went wrong while requesting data"
                    }
                    Result.failure(Throwable(errorMsg))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }.await()
        if (!response.isSuccess) {
            onError(ErrorResponse.getApiErrorResponse(response.exceptionOrNull()))
            AnalyticsLogger.logException(response.exceptionOrNull())
            return@launch
        }
        warmupResponse = response.getOrNull()
        preferencesHelper.warmupResponse = warmupResponse
        val warmup = warmupResponse ?: return@launch
        // RequestTracker is initialised only when the warmup carries a tracker config.
        warmup.requestTrackerConfig?.let { trackingConfig ->
            RequestTracker.init(trackingConfig, trackService)
        }
        // For example, a stored revision of 3 and a warmup revision of 4 clears the stickers; an
        // equal or lower revision keeps them. The stored revision is not updated here.
        if (warmup.stickersRevision > preferencesHelper.stickerRevision) {
            databaseHelper.clearStickers()
        }
        preferencesHelper.setFirstLogin()
        loginType = warmup.loginType
        if (warmup.needUpdateNative) {
            openNativeUpdateScreen()
            return@launch
        }
        if (warmup.needUpdate) {
            // Only this router call is switched to the main dispatcher; the other steps run on the
            // scope's own dispatcher.
            withContext(Dispatchers.Main) {
                openNeedUpdateRouter(warmup.forceUpdate)
            }
            return@launch
        }
        checkSessionParameters()
    }
}
