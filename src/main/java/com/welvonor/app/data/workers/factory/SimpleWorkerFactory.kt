/*
 * WorkManager factory that maps a worker class name to one of the injected ChildWorkerFactory
 * providers and asks it to build the worker. Names with no matching entry throw instead of
 * returning null.
 */
package com.welvonor.app.data.workers.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class SimpleWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker = workerFactories.entries.firstOrNull {
        // Picks the first entry whose key is the named class or a subclass of it, so map order
        // decides between subclasses; with an empty map the lambda never runs and the exception
        // below is thrown.
        Class.forName(workerClassName).isAssignableFrom(it.key)
    }?.value?.get()?.create(appContext, workerParameters)
        ?: throw IllegalArgumentException("unknown worker class name: $workerClassName")

}
