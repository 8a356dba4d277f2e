/*
 * Populates an IdeasDetailFragment's injected fields from eight Providers, one per dependency. The
 * providers are captured once, through create or the constructor, and kept in final fields. Every
 * injectMembers call then asks each provider for a value and hands it to the setter helpers owned
 * by DaggerFragment and BaseFragment, so the fragment class itself declares none of these fields.
 * The android injector is set first, then the BaseFragment services in a fixed order.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.details;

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

/**
 * Holds no per-fragment state, so one instance can inject any number of fragments.
 */
public final class IdeasDetailFragment_MembersInjector implements MembersInjector<IdeasDetailFragment> {
  /**
   * The Provider is stored rather than its value, so get runs anew on each injection.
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
   * Only stores the providers; nothing is resolved here, so a provider that fails does so later,
   * inside injectMembers.
   */
  public IdeasDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {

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
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface
   * type rather than this class.
   */
  public static MembersInjector<IdeasDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {

    return new IdeasDetailFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider);
  }

  /**
   * Each get result goes to the matching helper. Whether two fragments receive the same object or
   * separate ones depends on how each Provider is bound, not on this method.
   */
  @Override
  public void injectMembers(IdeasDetailFragment instance) {

    // DaggerFragment's own field is filled before the BaseFragment ones, superclass first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());

    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());

    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());

    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());

    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());

    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());

    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());

    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
  }
}
