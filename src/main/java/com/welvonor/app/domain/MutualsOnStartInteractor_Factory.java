/*
 * Supplies MutualsOnStartInteractor instances from two stored providers, one for the API service
 * and one for the tracking service. Each get call reads both providers and passes their values to
 * newInstance, which invokes the interactor's constructor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MutualsOnStartInteractor_Factory implements Factory<MutualsOnStartInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  public MutualsOnStartInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  @Override
  public MutualsOnStartInteractor get() {
    // A new interactor is built on every call, and the API provider is read before the tracking
    // provider.
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
  }

  public static MutualsOnStartInteractor_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    return new MutualsOnStartInteractor_Factory(apiServiceProvider, trackServiceProvider);
  }

  public static MutualsOnStartInteractor newInstance(ApiService apiService,
      TrackService trackService) {
    return new MutualsOnStartInteractor(apiService, trackService);
  }
}
