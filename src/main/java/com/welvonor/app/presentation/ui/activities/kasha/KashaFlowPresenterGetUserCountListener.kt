/*
 * Feeds the result of a user-count request into a channel producer. Each callback launches on the
 * producer's scope and sends one Int. A count present in the response is sent as an Int. A null
 * response, a null count or a failed request sends the fixed fallback 1034 instead.
 */
package com.welvonor.app.presentation.ui.activities.kasha

import com.welvonor.app.data.model.pojo.counters.KashaCounterResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class KashaFlowPresenterGetUserCountListener internal constructor(private val producer: ProducerScope<Int>) : RequestModelListener<KashaCounterResponse> {

    override fun onSuccess(response: KashaCounterResponse?) {
        producer.launch {
            try {
                // A null at any step makes the elvis throw NullPointerException, so the catch
                // below sends the fallback.
                response?.count?.toInt()?.let { count ->
                    producer.send(count)
                } ?: throw NullPointerException()
            } catch (e: NullPointerException) {
                // Fallback count when the response carries none
                producer.send(1034)
            }
        }
    }

    override fun onFailure(error: ErrorResponse) {
        producer.launch {
            producer.send(1034)
        }
    }
}
