/*
 * Interface for factories that each build one kind of ListenableWorker from a context and
 * WorkManager parameters.
 */
package com.welvonor.app.data.workers.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(context: Context, parameters: WorkerParameters): ListenableWorker
}
