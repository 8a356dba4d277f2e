/*
 * Dagger map key annotation for provider functions, so a worker class becomes the key in
 * SimpleWorkerFactory's map.
 */
package com.welvonor.app.data.workers.factory

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
