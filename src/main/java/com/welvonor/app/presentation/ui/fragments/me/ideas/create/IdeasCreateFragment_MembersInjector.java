/*
 * Injects an IdeasCreateFragment with eight values for its DaggerFragment and BaseFragment parents
 * and an InAppNotificationCenter for its own notificationCenter field. Nine providers come in
 * through the constructor or the create method that forwards to it. Nothing is fetched until
 * injectMembers runs; that call reads each provider once and hands the values over in
 * class-hierarchy order, with the notification center last. injectNotificationCenter is public and
 * static, so it can set that one field without touching the providers.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.create;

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

public final class IdeasCreateFragment_MembersInjector implements MembersInjector<IdeasCreateFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * The only provider beyond the base set. Whether repeated get() calls share one notification
   * center across fragments depends on how it is bound elsewhere, not on this class.
   */
  private final Provider<InAppNotificationCenter> notificationCenterProvider;

  /**
   * Only references are kept; the notification center provider comes ninth, matching create and
   * the injectMembers sequence.
   */
  public IdeasCreateFragment_MembersInjector(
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

  /**
   * Same arguments in the same order as the constructor, which it calls directly; a mismatch
   * between the two would hand a caller's providers to the wrong fields only if types lined up, so
   * keep them identical.
   */
  public static MembersInjector<IdeasCreateFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider) {
    return new IdeasCreateFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, notificationCenterProvider);
  }

  /**
   * Every provider's get() runs on each call, so injecting the fragment again, for example after
   * it is recreated, fetches a fresh set of values. If one get() throws, nothing here catches it,
   * and the assignments after it, including notificationCenter, do not happen.
   */
  @Override
  public void injectMembers(IdeasCreateFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectNotificationCenter(instance, notificationCenterProvider.get());
  }

  /**
   * Writes the field directly, so IdeasCreateFragment.notificationCenter must stay visible to this
   * package. A null instance throws NullPointerException, and a null notificationCenter is stored
   * unchecked.
   */
  public static void injectNotificationCenter(IdeasCreateFragment instance,
      InAppNotificationCenter notificationCenter) {
    instance.notificationCenter = notificationCenter;
  }
}
