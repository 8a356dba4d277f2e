/*
 * Injects an InputFragment from two providers kept since construction. Each injectMembers call
 * fetches the Android injector and the tracking service and writes them through setters owned by
 * the base types' injectors: the DaggerFragment one and BaseRegStepFragment_MembersInjector. So
 * InputFragment must stay a subtype of both for this class to compile.
 */
package com.welvonor.app.auth.registration.fragments;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.registration.common.BaseRegStepFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InputFragment_MembersInjector implements MembersInjector<InputFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public InputFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<InputFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new InputFragment_MembersInjector(androidInjectorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(InputFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRegStepFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
  }
}
