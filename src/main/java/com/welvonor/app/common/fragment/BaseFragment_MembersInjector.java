/*
 * Fills a BaseFragment's fields for Dagger. The constructor, or create, keeps eight providers, and
 * injectMembers pulls one value from each. The first goes to the DaggerFragment superclass through
 * its own helper. The other seven are assigned by the static inject methods, which write the
 * fragment's fields directly, so those fields must be visible from this package.
 */
package com.welvonor.app.common.fragment;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Its value lands in the DaggerFragment superclass's injector field, not in a field declared on
   * BaseFragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Supplies the fragment's mAuthService. It is the only provider here whose type BaseActivity's
   * injector does not also supply.
   */
  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Only keeps the providers. Nothing is fetched here, so a provider that cannot yet produce a
   * value is not touched until injectMembers runs.
   */
  public BaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider, Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider, Provider<LocaleHelper> mLocaleHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
  }

  /**
   * Static factory that forwards every provider to the constructor in the same order.
   */
  public static MembersInjector<BaseFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider, Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider, Provider<LocaleHelper> mLocaleHelperProvider) {
    return new BaseFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The superclass injector comes first, then the seven own fields. Each provider is asked once
    // per call, so a fragment injected twice can receive new instances unless the provider is
    // scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAuthService(instance, mAuthServiceProvider.get());
    injectMApiService(instance, mApiServiceProvider.get());
    injectMTrackService(instance, mTrackServiceProvider.get());
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    injectMLocaleHelper(instance, mLocaleHelperProvider.get());
  }

  /**
   * Each helper sets exactly one field and can be called on its own to set only that field.
   */
  public static void injectMContext(BaseFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAuthService(BaseFragment instance,
      AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }

  public static void injectMApiService(BaseFragment instance,
      ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMTrackService(BaseFragment instance,
      TrackService mTrackService) {
    instance.mTrackService = mTrackService;
  }

  public static void injectMDatabaseHelper(BaseFragment instance,
      DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  public static void injectMPreferencesHelper(BaseFragment instance,
      PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  /**
   * The locale helper is stored in mLocaleHelper, whereas the activity injector writes a field
   * named localeHelper.
   */
  public static void injectMLocaleHelper(BaseFragment instance,
      LocaleHelper mLocaleHelper) {
    instance.mLocaleHelper = mLocaleHelper;
  }
}
