/*
 * Dagger factory for TopPicksInteractor: create stores the API and tracking service providers, and
 * each get reads both and passes them to newInstance, which calls the TopPicksInteractor
 * constructor, so every get returns a new instance.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopPicksInteractor_Factory implements Factory<TopPicksInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  public TopPicksInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  @Override
  public TopPicksInteractor get() {
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
  }

  public static TopPicksInteractor_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    return new TopPicksInteractor_Factory(apiServiceProvider, trackServiceProvider);
  }

  /**
   * Constructs directly from ready values, skipping the providers.
   */
  public static TopPicksInteractor newInstance(ApiService apiService, TrackService trackService) {
    return new TopPicksInteractor(apiService, trackService);
  }
}
