/*
 * Constructs BoostAsSubInteractor objects from an ApiService and a TrackService. get reads both
 * providers and calls newInstance, so each call returns a new interactor. create wraps the
 * constructor, and newInstance allows construction from ready values.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.subscription;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoostAsSubInteractor_Factory implements Factory<BoostAsSubInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  public BoostAsSubInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * The providers are read in the interactor constructor's parameter order: the API service first,
   * then the tracking service.
   */
  @Override
  public BoostAsSubInteractor get() {
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
  }

  public static BoostAsSubInteractor_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    return new BoostAsSubInteractor_Factory(apiServiceProvider, trackServiceProvider);
  }

  public static BoostAsSubInteractor newInstance(ApiService apiService,
      TrackService trackService) {
    return new BoostAsSubInteractor(apiService, trackService);
  }
}
