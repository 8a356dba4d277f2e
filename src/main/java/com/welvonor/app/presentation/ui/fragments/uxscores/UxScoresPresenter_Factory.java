/*
 * Builds UxScoresPresenter objects from a TrackService provider and an ApiService provider. get
 * resolves both providers and passes the results to newInstance, which calls the constructor,
 * while create only stores the providers.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UxScoresPresenter_Factory implements Factory<UxScoresPresenter> {
  private final Provider<TrackService> trackServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public UxScoresPresenter_Factory(Provider<TrackService> trackServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.trackServiceProvider = trackServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Queries both providers on every call, so each call yields a separate presenter object.
   */
  @Override
  public UxScoresPresenter get() {
    return newInstance(trackServiceProvider.get(), apiServiceProvider.get());
  }

  public static UxScoresPresenter_Factory create(Provider<TrackService> trackServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new UxScoresPresenter_Factory(trackServiceProvider, apiServiceProvider);
  }

  /**
   * Hands the track service, then the API service, to the constructor in that order, with no
   * provider lookup.
   */
  public static UxScoresPresenter newInstance(TrackService trackService, ApiService apiService) {
    return new UxScoresPresenter(trackService, apiService);
  }
}
