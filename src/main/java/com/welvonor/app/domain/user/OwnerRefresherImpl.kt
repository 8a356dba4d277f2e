/*
 * Fetches the owner user from ApiService on the IO dispatcher, stores it through DatabaseHelper
 * and reports the outcome to callbacks. The two shorter updateUser overloads pass no-op lambdas to
 * the three-argument one, so every call runs the same request, logging and save logic. A thrown
 * call, an unsuccessful status and an empty body are each logged to AnalyticsLogger and turned
 * into an ErrorResponse for failed.
 */
package com.welvonor.app.domain.user

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.remote.ApiService
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

@Singleton
class OwnerRefresherImpl @Inject constructor(
    private val databaseHelper: DatabaseHelper,
    private val apiService: ApiService,
    private val localeHelper: LocaleHelper,
) : OwnerRefresher {

    override suspend fun updateUser(pageView: String) {
        updateUser(pageView, { _, _ -> })
    }

    override suspend fun updateUser(
        pageView: String,
        block: (CoroutineScope, UserResponse) -> Unit
    ) {
        updateUser(pageView,
            success = block,
            failed = { _, _ -> })
    }

    override suspend fun updateUser(
        pageView: String,
        success: (CoroutineScope, UserResponse) -> Unit,
        failed: (CoroutineScope, ErrorResponse) -> Unit,
    ) = withContext(Dispatchers.IO + SupervisorJob()) {
        val response = try {
            // execute() blocks this IO thread until the response arrives; any exception from the
            // call goes to failed and ends the method.
            apiService.getOwnerUserCall(Locale.getDefault().toString(), pageView, localeHelper.isMetricSystem()).execute()

        } catch (e: Throwable) {
            AnalyticsLogger.logException(e)
            failed(this, ErrorResponse.getApiErrorResponse(e))
            return@withContext
        }

        if (!response.isSuccessful) {
            AnalyticsLogger.logException(InvalidUserRequest())
            failed(this, ErrorResponse.getApiErrorResponse(InvalidUserRequest()))
            return@withContext
        } else {
            val userResponse = response.body()
            if (userResponse != null) {
                // The user is saved before success runs, so the callback sees the stored state
                // already written.
                databaseHelper.saveOwnerUser(userResponse)
                success(this, userResponse)
            } else {
                AnalyticsLogger.logException(InvalidUserResponse())
                failed(this, ErrorResponse.getApiErrorResponse(InvalidUserResponse()))
                return@withContext
            }

        }
    }
}
