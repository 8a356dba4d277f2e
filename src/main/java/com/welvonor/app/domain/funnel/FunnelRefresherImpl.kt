/*
 * Fetches funnel settings from the API, saves them to preferences and reports the outcome through
 * callbacks. The two shorter overloads delegate to the full one with no-op callbacks. The full one
 * runs the blocking Retrofit call on the IO context and reports through success or failed.
 */
package com.welvonor.app.domain.funnel

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.util.IO

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Singleton
class FunnelRefresherImpl @Inject constructor(
    private val apiService: ApiService,
    private val preferencesHelper: PreferencesHelper
) :
    FunnelRefresher {

    override suspend fun updateFunnel() {
        updateFunnel({ _, _ -> }, { _, _ -> })
    }

    override suspend fun updateFunnel(block: (CoroutineScope, FunnelResponse) -> Unit) {
        updateFunnel(block, { _, _ -> })
    }

    /**
     * Callbacks run on the IO context with the withContext scope as their first argument, not on
     * the caller's dispatcher.
     */
    override suspend fun updateFunnel(
        success: (CoroutineScope, FunnelResponse) -> Unit,
        failed: (CoroutineScope, ErrorResponse) -> Unit
    ) = withContext(IO) {
        // Network or conversion exceptions are logged and turned into an ErrorResponse; the return
        // skips the response checks.
        val response = try {
            apiService.getFunnel().execute()
        } catch (e: Throwable) {
            AnalyticsLogger.logException(e)
            failed(this, ErrorResponse.getApiErrorResponse(e))
            return@withContext
        }
        if (response.isSuccessful) {
            response.body()?.let { funnelResponse ->
                preferencesHelper.funnelSettings = funnelResponse
                success(this, funnelResponse)
            } ?: run {
                AnalyticsLogger.logException(InvalidFunnelResponse())
                failed(this, ErrorResponse.getApiErrorResponse(InvalidFunnelResponse()))
            }
        } else {
            // Non-2xx replies are reported as InvalidFunnelRequest; the HTTP error body is not
            // read.
            AnalyticsLogger.logException(InvalidFunnelRequest())
            failed(this, ErrorResponse.getApiErrorResponse(InvalidFunnelRequest()))
        }
    }

}
