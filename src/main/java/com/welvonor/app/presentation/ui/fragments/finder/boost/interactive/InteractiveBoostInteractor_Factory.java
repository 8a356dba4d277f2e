/*
 * Creates an InteractiveBoostInteractor from an ApiService and a TrackService. get() reads both
 * providers and passes the values to newInstance, the only place the constructor is called.
 * Nothing is cached, so every get() returns a new interactor, and
 * InteractiveBoostPresenter_Factory asks for one on each of its own get() calls.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.interactive;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveBoostInteractor_Factory implements Factory<InteractiveBoostInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  public InteractiveBoostInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  @Override
  public InteractiveBoostInteractor get() {
    // The argument order follows the constructor: the API service first, then the tracking
    // service.
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
  }

  public static InteractiveBoostInteractor_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider) {
    return new InteractiveBoostInteractor_Factory(apiServiceProvider, trackServiceProvider);
  }

  public static InteractiveBoostInteractor newInstance(ApiService apiService,
      TrackService trackService) {
    return new InteractiveBoostInteractor(apiService, trackService);
  }
}
