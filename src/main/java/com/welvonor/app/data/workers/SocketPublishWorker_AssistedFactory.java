/*
 * Creates SocketPublishWorker objects for WorkManager. It combines the caller's Context and
 * WorkerParameters with a SocketConnection and a TrackService taken from injected providers.
 */
package com.welvonor.app.data.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.service.SocketConnection;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SocketPublishWorker_AssistedFactory implements SocketPublishWorker.Factory {
  private final Provider<SocketConnection> socketConnection;

  private final Provider<TrackService> trackService;

  @Inject
  public SocketPublishWorker_AssistedFactory(Provider<SocketConnection> socketConnection,
      Provider<TrackService> trackService) {
    this.socketConnection = socketConnection;
    this.trackService = trackService;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters parameters) {
    // A fresh lookup on both providers for each worker means the worker holds whatever instances
    // the graph supplies when WorkManager asks for it.
    return new SocketPublishWorker(context, parameters, socketConnection.get(), trackService.get());
  }
}
