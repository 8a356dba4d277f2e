/*
 * Holds the field setters for BaseAuthOnboardingFragment and a MembersInjector that applies them.
 * The two public static setters write the preferencesHelper and trackingService fields directly,
 * which lets subclass injectors such as AuthOnboardingFragment_MembersInjector reuse them without
 * an instance of this class. injectMembers first sets the DaggerFragment Android injector, then
 * draws one value from each stored provider and calls the same setters.
 */
package com.welvonor.app.auth.presentation.fragments;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.data.local.PreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseAuthOnboardingFragment_MembersInjector implements MembersInjector<BaseAuthOnboardingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public BaseAuthOnboardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<BaseAuthOnboardingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new BaseAuthOnboardingFragment_MembersInjector(androidInjectorProvider, preferencesHelperProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(BaseAuthOnboardingFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  /**
   * A plain field write with no null check, so a null value is stored as given.
   * injectTrackingService below behaves the same way.
   */
  public static void injectPreferencesHelper(BaseAuthOnboardingFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectTrackingService(BaseAuthOnboardingFragment instance,
      AuthTrackService trackingService) {
    instance.trackingService = trackingService;
  }
}
