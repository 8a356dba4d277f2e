/*
 * Injects a SplashActivity with three values. The Dagger Android injector goes through the
 * DaggerAppCompatActivity injector. A SplashPresenter and a PreferencesHelper are then written
 * straight into the activity's own fields. The two static inject methods can also be called with
 * values already in hand, without a provider.
 */
package com.welvonor.app.presentation.ui.activities.splash;

import com.welvonor.app.data.local.PreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SplashPresenter> mSplashPresenterProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashPresenter> mSplashPresenterProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mSplashPresenterProvider = mSplashPresenterProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashPresenter> mSplashPresenterProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, mSplashPresenterProvider, mPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The activity's own fields are set after the superclass field, and each value comes from a
    // get call on its provider made at this moment.
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
  }

  /**
   * Writes the field directly, so this compiles only while mSplashPresenter is not private in
   * SplashActivity; a null argument is stored as is.
   */
  public static void injectMSplashPresenter(SplashActivity instance, SplashPresenter mSplashPresenter) {
    instance.mSplashPresenter = mSplashPresenter;
  }

  public static void injectMPreferencesHelper(SplashActivity instance, PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }
}
