/*
 * Sends one event name and its JSON payload over the socket as a unit of background work, reading
 * both strings from the work's input data under the companion keys. Any exception, including a
 * missing key, is logged to Timber and analytics, tracked as error_socket, and ends the work with
 * a failure result.
 */
package com.welvonor.app.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.data.workers.factory.ChildWorkerFactory
import com.welvonor.app.viper.Interactor
import timber.log.Timber

class SocketPublishWorker(private val context: Context, private val parameters: WorkerParameters,
                          private val socketConnection: SocketConnection,
                          private val trackService: TrackService) : Worker(context, parameters) {

    interface Factory : ChildWorkerFactory

    override fun doWork(): Result = try {
        // A missing key makes the !! throw, and the catch below turns that into a failed result.
        val event = inputData.getString(EXTRA_EVENT_KEY)!!
        val data = inputData.getString(EXTRA_DATA_KEY)!!
        socketConnection.publish(event, data)
        Result.success()
    }catch (exc: Exception){
        Timber.e(exc)
        AnalyticsLogger.logException(exc)
        trackService.trackEvent("error_socket", "Error while publishing to socket \n ${exc.cause?.message}").enqueue(Interactor.mDefaultCallback)
        Result.failure()
    }

    companion object{
        const val EXTRA_EVENT_KEY = "event"
        const val EXTRA_DATA_KEY = "json"
    }
}
