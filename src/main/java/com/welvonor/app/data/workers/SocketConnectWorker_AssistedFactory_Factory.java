/*
 * Lets Dagger build SocketConnectWorker_AssistedFactory. get() hands the providers themselves, not
 * their values, to the assisted factory. That defers resolving SocketConnection and TrackService
 * until a worker is actually created. create builds this factory from the two providers, and
 * newInstance is the static constructor shortcut that get() uses.
 */
package com.welvonor.app.data.workers;

import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.service.SocketConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketConnectWorker_AssistedFactory_Factory implements Factory<SocketConnectWorker_AssistedFactory> {
  private final Provider<SocketConnection> socketConnectionProvider;

  private final Provider<TrackService> trackServiceProvider;

  public SocketConnectWorker_AssistedFactory_Factory(
      Provider<SocketConnection> socketConnectionProvider,
      Provider<TrackService> trackServiceProvider) {
    this.socketConnectionProvider = socketConnectionProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  @Override
  public SocketConnectWorker_AssistedFactory get() {
    // The providers are passed through without calling get(), so no dependency is resolved at this
    // step. Resolving them here would fix one pair of instances for every worker this assisted
    // factory later makes.
    return newInstance(socketConnectionProvider, trackServiceProvider);
  }

  public static SocketConnectWorker_AssistedFactory_Factory create(
      Provider<SocketConnection> socketConnectionProvider,
      Provider<TrackService> trackServiceProvider) {
    return new SocketConnectWorker_AssistedFactory_Factory(socketConnectionProvider, trackServiceProvider);
  }

  /**
   * Stores the given providers unchanged, and the assisted factory reads them only inside its
   * create method.
   */
  public static SocketConnectWorker_AssistedFactory newInstance(
      Provider<SocketConnection> socketConnectionProvider,
      Provider<TrackService> trackServiceProvider) {
    return new SocketConnectWorker_AssistedFactory(socketConnectionProvider, trackServiceProvider);
  }
}
