/*
 * Injects a GdprSimpleFragment with nine dependencies: the same eight inherited values used by the
 * other GDPR fragments, plus an InAppNotificationCenter stored in the fragment's own
 * notificationCenter field. The providers are held from construction and read only when
 * injectMembers runs, which requests one value from each per call. The Android injector is set
 * through DaggerFragment_MembersInjector and the next seven through BaseFragment_MembersInjector.
 * The notification center comes last, through this class's static setter.
 */
package com.welvonor.app.presentation.ui.dialogs.gdpr;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GdprSimpleFragment_MembersInjector implements MembersInjector<GdprSimpleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  private final Provider<InAppNotificationCenter> notificationCenterProvider;

  /**
   * The extra notificationCenterProvider is the final parameter, after the eight shared with the
   * other GDPR injectors, and create takes the same order.
   */
  public GdprSimpleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.notificationCenterProvider = notificationCenterProvider;
  }

  public static MembersInjector<GdprSimpleFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider) {
    return new GdprSimpleFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, notificationCenterProvider);
  }

  /**
   * Injecting the same fragment twice replaces every field, including notificationCenter, with
   * whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(GdprSimpleFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The fragment's own field is filled only after all eight supertype fields have been set.
    injectNotificationCenter(instance, notificationCenterProvider.get());
  }

  /**
   * Writes the field directly, with no check on either argument. A null instance throws
   * NullPointerException, while a null notificationCenter is simply stored. Because this method is
   * public and static, it can set this one field without building the injector.
   */
  public static void injectNotificationCenter(GdprSimpleFragment instance,
      InAppNotificationCenter notificationCenter) {
    instance.notificationCenter = notificationCenter;
  }
}
