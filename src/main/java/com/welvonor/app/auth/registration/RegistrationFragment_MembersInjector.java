/*
 * Injects a RegistrationFragment with two values: the Android injector, set through the
 * DaggerFragment injector, and an AuthTrackService written by this class's own static setter. Both
 * providers are stored at construction, and each is read with one get() on every injectMembers
 * call.
 */
package com.welvonor.app.auth.registration;

import com.welvonor.app.auth.domain.AuthTrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public RegistrationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new RegistrationFragment_MembersInjector(androidInjectorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectTrackingService(RegistrationFragment instance,
      AuthTrackService trackingService) {
    instance.trackingService = trackingService;
  }
}
