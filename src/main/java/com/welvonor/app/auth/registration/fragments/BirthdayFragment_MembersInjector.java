/*
 * Injects a BirthdayFragment using two providers stored at construction. It defines no setters of
 * its own. The Android injector goes through the DaggerFragment injector, and the tracking service
 * through BaseRegStepFragment_MembersInjector.injectTrackingService, which writes the field
 * declared on the base step fragment. That call compiles only while BirthdayFragment remains a
 * BaseRegStepFragment subtype.
 */
package com.welvonor.app.auth.registration.fragments;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.registration.common.BaseRegStepFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BirthdayFragment_MembersInjector implements MembersInjector<BirthdayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public BirthdayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<BirthdayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new BirthdayFragment_MembersInjector(androidInjectorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(BirthdayFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRegStepFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
  }
}
