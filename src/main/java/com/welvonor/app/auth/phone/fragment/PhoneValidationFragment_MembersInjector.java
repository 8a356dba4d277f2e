/*
 * Performs member injection for PhoneValidationFragment using the same two-field pattern as the
 * login and country search fragments: an Android injector handled by
 * DaggerFragment_MembersInjector, and an AuthTrackService held in trackingService. create and the
 * constructor only store providers, and nothing is resolved until injectMembers.
 */
package com.welvonor.app.auth.phone.fragment;

import com.welvonor.app.auth.domain.AuthTrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhoneValidationFragment_MembersInjector implements MembersInjector<PhoneValidationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public PhoneValidationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<PhoneValidationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new PhoneValidationFragment_MembersInjector(androidInjectorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(PhoneValidationFragment instance) {
    // The androidInjector goes first through DaggerFragment_MembersInjector, then the fragment's
    // trackingService. Each get() here resolves its provider once per injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectTrackingService(PhoneValidationFragment instance,
      AuthTrackService trackingService) {
    instance.trackingService = trackingService;
  }
}
