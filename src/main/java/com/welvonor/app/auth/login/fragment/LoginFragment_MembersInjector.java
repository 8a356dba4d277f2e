/*
 * Injects a LoginFragment in two steps. The DispatchingAndroidInjector is set through
 * DaggerFragment_MembersInjector, and then the fragment's own AuthTrackService field is set by
 * injectTrackingService. Both dependencies stay as providers until injectMembers runs.
 */
package com.welvonor.app.auth.login.fragment;

import com.welvonor.app.auth.domain.AuthTrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new LoginFragment_MembersInjector(androidInjectorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The androidInjector is filled first through DaggerFragment_MembersInjector's static method
    // rather than written here, and the trackingService assignment follows it.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectTrackingService(LoginFragment instance,
      AuthTrackService trackingService) {
    instance.trackingService = trackingService;
  }
}
