/*
 * Maps each worker's Factory interface to its assisted-injection factory class. Code that injects
 * SocketConnectWorker.Factory, for example, receives a SocketConnectWorker_AssistedFactory. The
 * module has only abstract @Binds methods and is never instantiated. Adding a worker needs its
 * factory pair and a matching binding here.
 */
package com.welvonor.app.presentation.di.worker;

import com.welvonor.app.data.workers.SocketConnectWorker;
import com.welvonor.app.data.workers.SocketConnectWorker_AssistedFactory;
import com.welvonor.app.data.workers.SocketPublishWorker;
import com.welvonor.app.data.workers.SocketPublishWorker_AssistedFactory;
import com.welvonor.app.data.workers.StoryDisconnectWorker;
import com.welvonor.app.data.workers.StoryDisconnectWorker_AssistedFactory;
import com.welvonor.app.data.workers.UploadStoryWorker;
import com.welvonor.app.data.workers.UploadStoryWorker_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_WorkerFactoryAssistedInjectModule {
  private AssistedInject_WorkerFactoryAssistedInjectModule() {}

  /**
   * Each parameter type must implement the returned Factory type, or the dependency graph will not
   * compile.
   */
  @Binds
  abstract SocketConnectWorker.Factory bind_com_welvonor_app_data_workers_SocketConnectWorker(SocketConnectWorker_AssistedFactory factory);

  @Binds
  abstract SocketPublishWorker.Factory bind_com_welvonor_app_data_workers_SocketPublishWorker(SocketPublishWorker_AssistedFactory factory);

  @Binds
  abstract StoryDisconnectWorker.Factory bind_com_welvonor_app_data_workers_StoryDisconnectWorker(StoryDisconnectWorker_AssistedFactory factory);

  @Binds
  abstract UploadStoryWorker.Factory bind_com_welvonor_app_data_workers_UploadStoryWorker(UploadStoryWorker_AssistedFactory factory);
}
