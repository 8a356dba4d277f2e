/*
 * Builds MeInteractor objects from five stored providers. The constructor and the static create
 * keep the providers without resolving them, so no dependency is fetched until get runs. Each get
 * call reads one value from every provider and hands the five values to newInstance, which calls
 * the MeInteractor constructor. Nothing is cached here, so repeated get calls yield separate
 * interactors that may or may not share dependencies, depending on how each provider is bound.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeInteractor_Factory implements Factory<MeInteractor> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public MeInteractor_Factory(Provider<ApiService> mApiServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public MeInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order:
    // API, preferences, tracking, database, then locale.
    return newInstance(mApiServiceProvider.get(), mPreferencesHelperProvider.get(), mTrackServiceProvider.get(), mDatabaseHelperProvider.get(), localeHelperProvider.get());
  }

  public static MeInteractor_Factory create(Provider<ApiService> mApiServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    // create does the same as the constructor and returns an unresolved factory that is ready for
    // repeated get calls.
    return new MeInteractor_Factory(mApiServiceProvider, mPreferencesHelperProvider, mTrackServiceProvider, mDatabaseHelperProvider, localeHelperProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build an interactor without providers;
   * the argument order must match the MeInteractor constructor exactly.
   */
  public static MeInteractor newInstance(ApiService apiService, PreferencesHelper preferencesHelper,
      TrackService trackService, DatabaseHelper databaseHelper, LocaleHelper localeHelper) {
    return new MeInteractor(apiService, preferencesHelper, trackService, databaseHelper, localeHelper);
  }
}
