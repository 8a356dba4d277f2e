/*
 * Runs as background work that opens the socket connection. When connect throws, the exception
 * goes to the analytics log and an error_socket event is tracked. The work then still reports
 * success, so WorkManager does not retry it.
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

class SocketConnectWorker(private val context: Context, private val parameters: WorkerParameters,
                          private val socketConnection: SocketConnection,
                          private val trackService: TrackService) : Worker(context, parameters) {

    interface Factory : ChildWorkerFactory

    override fun doWork(): Result {
        try {
            try {
                socketConnection.connect()
            }catch (exc: Exception){
                AnalyticsLogger.logException(exc)
                // The event detail is a fixed sentence, a newline, then exc.message, which the
                // template prints as null when the exception has no message.
                trackService.trackEvent("error_socket", "Error while connect to socket after App expanded\n${exc.message}").enqueue(Interactor.mDefaultCallback)
            }
        }catch (ignored: Throwable){
            // Failures are reported above; the work itself always succeeds
        }
        return Result.success()
    }
}
