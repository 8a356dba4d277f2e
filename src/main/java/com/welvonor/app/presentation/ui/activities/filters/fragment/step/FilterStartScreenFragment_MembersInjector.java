/*
 * Fills the dependency fields of a FilterStartScreenFragment, taking one value from each of nine
 * stored Dagger providers. Construction only records the providers. When injectMembers runs, it
 * sets the android injector through DaggerFragment_MembersInjector, seven fields shared with other
 * fragments through BaseFragment_MembersInjector, and finally the fragment's own filtersFetcher
 * through injectFiltersFetcher.
 */
package com.welvonor.app.presentation.ui.activities.filters.fragment.step;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only final provider references and no per-instance state, so it can inject any number of
 * fragments one after another.
 */
public final class FilterStartScreenFragment_MembersInjector implements MembersInjector<FilterStartScreenFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Uses the same FiltersFetcher provider type as the FilterFragment injector; whether both
   * fragments receive the same fetcher object depends on how the provider is bound, not on this
   * class.
   */
  private final Provider<FiltersFetcher> filtersFetcherProvider;

  /**
   * Records the providers without validating them; a null provider fails only when injectMembers
   * calls get on it.
   */
  public FilterStartScreenFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FiltersFetcher> filtersFetcherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.filtersFetcherProvider = filtersFetcherProvider;
  }

  /**
   * Static factory that mirrors the constructor's parameter order exactly; returning the interface
   * type keeps callers independent of this class.
   */
  public static MembersInjector<FilterStartScreenFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FiltersFetcher> filtersFetcherProvider) {
    return new FilterStartScreenFragment_MembersInjector(androidInjectorProvider, mContextProvider,
        mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider,
        mPreferencesHelperProvider, mLocaleHelperProvider, filtersFetcherProvider);
  }

  /**
   * Calls get on each provider now, in a fixed order: the DaggerFragment field, then the
   * BaseFragment fields, then filtersFetcher. If any get throws, the assignments already made
   * remain and the later ones, including filtersFetcher, are skipped.
   */
  @Override
  public void injectMembers(FilterStartScreenFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectFiltersFetcher(instance, filtersFetcherProvider.get());
  }

  /**
   * Sets the field with a plain assignment, so filtersFetcher on FilterStartScreenFragment must be
   * visible from this package; because it is public and static, it can also be called without the
   * injector.
   */
  public static void injectFiltersFetcher(FilterStartScreenFragment instance,
      FiltersFetcher filtersFetcher) {
    instance.filtersFetcher = filtersFetcher;
  }
}
