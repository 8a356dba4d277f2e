/*
 * Injects a GenderFragment with the Android injector and the tracking service, each read from its
 * provider on every injectMembers call. Both fields are declared on supertypes, so the writes are
 * delegated to the static setters of the DaggerFragment injector and
 * BaseRegStepFragment_MembersInjector. This class only stores the providers and fixes the order of
 * the two writes.
 */
package com.welvonor.app.auth.registration.fragments;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.registration.common.BaseRegStepFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GenderFragment_MembersInjector implements MembersInjector<GenderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public GenderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<GenderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new GenderFragment_MembersInjector(androidInjectorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(GenderFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRegStepFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
  }
}
