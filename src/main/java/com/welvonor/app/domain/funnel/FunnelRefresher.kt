/*
 * Fetches funnel settings; the overloads take no callback, a success callback, or success and
 * failure callbacks, each given a CoroutineScope.
 */
package com.welvonor.app.domain.funnel

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse

import kotlinx.coroutines.CoroutineScope

interface FunnelRefresher {
    suspend fun updateFunnel()

    suspend fun updateFunnel(block: (CoroutineScope, FunnelResponse) -> Unit)

    suspend fun updateFunnel(
        success: (CoroutineScope, FunnelResponse) -> Unit,
        failed: (CoroutineScope, ErrorResponse) -> Unit
    )
}
