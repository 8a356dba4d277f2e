/*
 * Injects a GenderMultipleFragment the same way as the other registration step fragments. Two
 * providers are held from construction, and injectMembers reads each once per call. The
 * DaggerFragment injector sets the Android injector, and the shared
 * BaseRegStepFragment_MembersInjector setter sets the tracking field. No field is declared for
 * this subtype alone, so no setter is defined here.
 */
package com.welvonor.app.auth.registration.fragments;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.registration.common.BaseRegStepFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GenderMultipleFragment_MembersInjector implements MembersInjector<GenderMultipleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public GenderMultipleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<GenderMultipleFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new GenderMultipleFragment_MembersInjector(androidInjectorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(GenderMultipleFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRegStepFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
  }
}
