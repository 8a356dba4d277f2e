/*
 * Injects a LocationFragment with an Android injector and an AuthTrackService, both taken from
 * providers given at construction. Neither value is held here; each injectMembers call asks the
 * providers again and passes the results to the static setters of the DaggerFragment injector and
 * BaseRegStepFragment_MembersInjector, which own the fields.
 */
package com.welvonor.app.auth.registration.fragments;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.registration.common.BaseRegStepFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public LocationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new LocationFragment_MembersInjector(androidInjectorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRegStepFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
  }
}
