/*
 * Fills a ShareStateReceiver's trackService field from a Provider. injectMembers asks the provider
 * for a value on each call and hands it to the static injectTrackService, which can also be called
 * directly with a ready TrackService.
 */
package com.welvonor.app.data.util;

import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareStateReceiver_MembersInjector
    implements MembersInjector<ShareStateReceiver> {
  private final Provider<TrackService> trackServiceProvider;

  public ShareStateReceiver_MembersInjector(Provider<TrackService> trackServiceProvider) {
    this.trackServiceProvider = trackServiceProvider;
  }

  public static MembersInjector<ShareStateReceiver> create(
      Provider<TrackService> trackServiceProvider) {
    return new ShareStateReceiver_MembersInjector(trackServiceProvider);
  }

  @Override
  public void injectMembers(ShareStateReceiver instance) {
    injectTrackService(instance, trackServiceProvider.get());
  }

  public static void injectTrackService(
      ShareStateReceiver instance, TrackService trackService) {
    // Assigns the field directly, so trackService must be accessible from this package.
    instance.trackService = trackService;
  }
}
