/*
 * Fills the dependency fields of a FilterFragment from nine stored Dagger providers. The
 * constructor and create only hold the providers. When injectMembers is called, it asks each
 * provider for a value, routes the android injector through DaggerFragment_MembersInjector and
 * seven shared fields through BaseFragment_MembersInjector, and last assigns the fragment's own
 * filtersFetcher through injectFiltersFetcher.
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
 * Has the same providers and steps as the FilterStartScreenFragment injector in this package; only
 * the target type differs.
 */
public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * The only provider whose value goes into a field declared on FilterFragment; the other eight
   * feed base-class fields.
   */
  private final Provider<FiltersFetcher> filtersFetcherProvider;

  /**
   * Stores each provider as given, in the order that create passes them; no null check is made, so
   * a null provider surfaces as a NullPointerException during injectMembers.
   */
  public FilterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<FiltersFetcher> filtersFetcherProvider) {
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
   * Static factory that hands its arguments unchanged to the constructor and returns the result as
   * a MembersInjector.
   */
  public static MembersInjector<FilterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FiltersFetcher> filtersFetcherProvider) {
    return new FilterFragment_MembersInjector(androidInjectorProvider, mContextProvider,
        mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider,
        mPreferencesHelperProvider, mLocaleHelperProvider, filtersFetcherProvider);
  }

  /**
   * Fetches every value at the time of this call, not when the injector was built. The base-class
   * fields are set before filtersFetcher, so when one get throws, the fields before it stay set
   * and the rest, filtersFetcher included, stay unset.
   */
  @Override
  public void injectMembers(FilterFragment instance) {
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
   * Assigns the field directly, which needs filtersFetcher on FilterFragment to be visible within
   * this package; as a public static method it can also set the fetcher without any provider.
   */
  public static void injectFiltersFetcher(FilterFragment instance,
      FiltersFetcher filtersFetcher) {
    instance.filtersFetcher = filtersFetcher;
  }
}
