/*
 * Fills the injected fields of a StatisticProfileFragment after the fragment exists. Nine
 * providers are captured at construction, and injectMembers reads each one once per call and
 * writes the result into the fragment. The Android injector is set first, then the seven shared
 * fragment fields through BaseFragment_MembersInjector, and last the fragment's own presenter
 * field through injectPresenter. Nothing is cached between calls, so injecting the same fragment
 * twice replaces every field with what the providers return the second time.
 */
package com.welvonor.app.presentation.ui.fragments.me.statistics;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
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

public final class StatisticProfileFragment_MembersInjector implements MembersInjector<StatisticProfileFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that is written into the DaggerFragment side of the
   * fragment on each injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * This is the only provider whose value goes into a field declared on StatisticProfileFragment
   * itself. The other providers fill fields set through the shared injector classes.
   */
  private final Provider<StatisticPresenter> presenterProvider;

  public StatisticProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<StatisticPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the nine providers without reading any of them. Values are pulled only when
   * injectMembers runs.
   */
  public static MembersInjector<StatisticProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<StatisticPresenter> presenterProvider) {
    return new StatisticProfileFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StatisticProfileFragment instance) {
    // Each line below is an independent assignment. The order decides only which providers have
    // already been asked, and which fields are already set, if one provider throws partway
    // through.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The presenter is set last, after all shared fields are in place. It is fetched fresh from
    // its provider on every injection, so a repeat injection may bring a different presenter
    // depending on that binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StatisticProfileFragment instance,
      StatisticPresenter presenter) {
    // Writes the field directly, so presenter must stay visible to this package and must not be
    // final. Otherwise this line stops compiling.
    instance.presenter = presenter;
  }
}
