/*
 * Lets Dagger construct StoryDisconnectWorker_AssistedFactory. get() passes the held
 * SocketConnection and TrackService providers, still unresolved, into newInstance. The assisted
 * factory therefore looks them up only when it creates a worker. create wraps a pair of providers
 * in a new factory without touching their values.
 */
package com.welvonor.app.data.workers;

import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.service.SocketConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryDisconnectWorker_AssistedFactory_Factory implements Factory<StoryDisconnectWorker_AssistedFactory> {
  private final Provider<SocketConnection> socketConnectionProvider;

  private final Provider<TrackService> trackServiceProvider;

  public StoryDisconnectWorker_AssistedFactory_Factory(
      Provider<SocketConnection> socketConnectionProvider,
      Provider<TrackService> trackServiceProvider) {
    this.socketConnectionProvider = socketConnectionProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  @Override
  public StoryDisconnectWorker_AssistedFactory get() {
    // Calling get() on the providers here instead would bind every later worker to the same
    // instances fetched at this point.
    return newInstance(socketConnectionProvider, trackServiceProvider);
  }

  public static StoryDisconnectWorker_AssistedFactory_Factory create(
      Provider<SocketConnection> socketConnectionProvider,
      Provider<TrackService> trackServiceProvider) {
    return new StoryDisconnectWorker_AssistedFactory_Factory(socketConnectionProvider, trackServiceProvider);
  }

  /**
   * Static constructor shortcut, and it makes a new assisted factory each time it is called.
   */
  public static StoryDisconnectWorker_AssistedFactory newInstance(
      Provider<SocketConnection> socketConnectionProvider,
      Provider<TrackService> trackServiceProvider) {
    return new StoryDisconnectWorker_AssistedFactory(socketConnectionProvider, trackServiceProvider);
  }
}
