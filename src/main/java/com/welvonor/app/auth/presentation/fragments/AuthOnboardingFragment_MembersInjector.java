/*
 * Fills the injected fields of an AuthOnboardingFragment from three providers that are supplied
 * once, at construction. injectMembers reads each provider and passes the value to a static setter
 * owned by another injector. The Android injector is set through the DaggerFragment injector, and
 * the preferences and tracking values through BaseAuthOnboardingFragment_MembersInjector, because
 * those fields belong to the base types. Nothing is cached here, so every injectMembers call asks
 * each provider again.
 */
package com.welvonor.app.auth.presentation.fragments;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.data.local.PreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AuthOnboardingFragment_MembersInjector implements MembersInjector<AuthOnboardingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public AuthOnboardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<AuthOnboardingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new AuthOnboardingFragment_MembersInjector(androidInjectorProvider, preferencesHelperProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(AuthOnboardingFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseAuthOnboardingFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    BaseAuthOnboardingFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
  }
}
