/*
 * Fills a Dagger map from worker class to ChildWorkerFactory, with one entry per worker keyed by
 * WorkerKey. The resulting map can be injected wherever a worker must be built from its class.
 * Adding a worker needs a new entry here. A class missing from the map has no factory, and two
 * entries with the same key fail the Dagger build.
 */
package com.welvonor.app.presentation.di.worker

import com.welvonor.app.data.workers.SocketConnectWorker
import com.welvonor.app.data.workers.SocketPublishWorker
import com.welvonor.app.data.workers.StoryDisconnectWorker
import com.welvonor.app.data.workers.UploadStoryWorker
import com.welvonor.app.data.workers.factory.ChildWorkerFactory
import com.welvonor.app.data.workers.factory.WorkerKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerBindModule {

	@Binds
	@IntoMap
	@WorkerKey(UploadStoryWorker::class)
	fun bindUploadStoryWorker(factory: UploadStoryWorker.Factory): ChildWorkerFactory

	@Binds
	@IntoMap
	@WorkerKey(SocketPublishWorker::class)
	fun bindSocketPublishWorker(factory: SocketPublishWorker.Factory): ChildWorkerFactory

	@Binds
	@IntoMap
	@WorkerKey(SocketConnectWorker::class)
	fun bindSocketConnectWorker(factory: SocketConnectWorker.Factory): ChildWorkerFactory

	@Binds
	@IntoMap
	@WorkerKey(StoryDisconnectWorker::class)
	fun bindStoryDisconnectWorker(factory: StoryDisconnectWorker.Factory): ChildWorkerFactory
}
