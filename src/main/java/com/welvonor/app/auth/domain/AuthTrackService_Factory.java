/*
 * Supplies AuthTrackService instances to Dagger: get resolves a TrackService from the held
 * provider and passes it to newInstance, which calls the constructor, while create wraps a
 * provider in a new factory.
 */
package com.welvonor.app.auth.domain;

import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTrackService_Factory implements Factory<AuthTrackService> {
  private final Provider<TrackService> trackServiceProvider;

  public AuthTrackService_Factory(Provider<TrackService> trackServiceProvider) {
    this.trackServiceProvider = trackServiceProvider;
  }

  @Override
  public AuthTrackService get() {
    // The provider is asked again on every call, and newInstance always runs the constructor, so
    // each get returns a new AuthTrackService.
    return newInstance(trackServiceProvider.get());
  }

  public static AuthTrackService_Factory create(Provider<TrackService> trackServiceProvider) {
    return new AuthTrackService_Factory(trackServiceProvider);
  }

  public static AuthTrackService newInstance(TrackService trackService) {
    return new AuthTrackService(trackService);
  }
}
