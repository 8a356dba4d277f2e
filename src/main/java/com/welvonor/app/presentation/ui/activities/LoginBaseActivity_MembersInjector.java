/*
 * Injects LoginBaseActivity's dependencies. It sets the DaggerAppCompatActivity injector and then
 * the activity's own locale helper and tracking service. No BaseActivity_MembersInjector step is
 * called, so this injector sets no BaseActivity fields. Each provider is resolved once per
 * injectMembers call.
 */
package com.welvonor.app.presentation.ui.activities;

import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginBaseActivity_MembersInjector implements MembersInjector<LoginBaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Its value is written to the field mLocalHelper, and the static method injectMLocalHelper uses
   * the same spelling.
   */
  private final Provider<LocaleHelper> mLocalHelperProvider;

  private final Provider<TrackService> trackServiceProvider;

  public LoginBaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocaleHelper> mLocalHelperProvider, Provider<TrackService> trackServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mLocalHelperProvider = mLocalHelperProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  public static MembersInjector<LoginBaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocaleHelper> mLocalHelperProvider, Provider<TrackService> trackServiceProvider) {
    return new LoginBaseActivity_MembersInjector(androidInjectorProvider, mLocalHelperProvider, trackServiceProvider);
  }

  /**
   * Runs three assignments in this order: the framework injector field, then the locale helper,
   * then the tracking service.
   */
  @Override
  public void injectMembers(LoginBaseActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMLocalHelper(instance, mLocalHelperProvider.get());
    injectTrackService(instance, trackServiceProvider.get());
  }

  /**
   * Both static helpers assign fields directly, so those fields must be visible to this class in
   * the same package.
   */
  public static void injectMLocalHelper(LoginBaseActivity instance, LocaleHelper mLocalHelper) {
    instance.mLocalHelper = mLocalHelper;
  }

  public static void injectTrackService(LoginBaseActivity instance, TrackService trackService) {
    instance.trackService = trackService;
  }
}
