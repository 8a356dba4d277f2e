/*
 * Builds UserSympathyService objects for Dagger's dependency graph. get() pulls an ApiService and
 * a TrackService from the stored providers and passes them to newInstance, which calls the
 * constructor. create only wraps the two providers, so nothing is resolved until get() runs.
 */
package com.welvonor.app.data.util.featureConsumeService.impl;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSympathyService_Factory implements Factory<UserSympathyService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  public UserSympathyService_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  @Override
  public UserSympathyService get() {
    // Both providers are asked again on every call, so whether two services share their
    // dependencies depends on how those dependencies are scoped in the graph.
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
  }

  public static UserSympathyService_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    return new UserSympathyService_Factory(apiServiceProvider, trackServiceProvider);
  }

  /**
   * Static shortcut to the constructor, usable by generated code when the dependencies are already
   * in hand.
   */
  public static UserSympathyService newInstance(ApiService apiService, TrackService trackService) {
    return new UserSympathyService(apiService, trackService);
  }
}
