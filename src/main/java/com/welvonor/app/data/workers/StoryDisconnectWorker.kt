/*
 * Closes the socket connection as background work. A failed disconnect is reported as an
 * error_socket event, and the work returns success in every case, so a failure never triggers a
 * retry.
 */
package com.welvonor.app.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.data.workers.factory.ChildWorkerFactory
import com.welvonor.app.viper.Interactor

class StoryDisconnectWorker(private val context: Context, private val parameters: WorkerParameters,
                          private val socketConnection: SocketConnection,
                          private val trackService: TrackService) : Worker(context, parameters) {

    interface Factory : ChildWorkerFactory

    override fun doWork(): Result {
        try {
            try {
                socketConnection.disconnect()
            }catch (exc: Exception){
                // Unlike the connect worker, nothing goes to the analytics exception log here.
                // Only the tracked event records the failure, with exc.message after a newline.
                trackService.trackEvent("error_socket", "Error while disconnecting to socket after App collapsed\n${exc.message}").enqueue(Interactor.mDefaultCallback)
            }
        }catch (ignored: Throwable){
            // Failures are reported above; the work itself always succeeds
        }
        return Result.success()
    }
}
