/*
 * Produces NotificationSettingsInteractor objects from four providers for the API service,
 * tracking service, preferences helper and database helper. The providers are stored untouched at
 * construction, and each get call resolves all four and passes the results to newInstance, which
 * runs the interactor's constructor. Callers that already hold the dependencies can skip the
 * providers and call newInstance themselves.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsInteractor_Factory implements Factory<NotificationSettingsInteractor> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  public NotificationSettingsInteractor_Factory(Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
  }

  @Override
  public NotificationSettingsInteractor get() {
    // Every get call resolves the providers anew, in the order API, tracking, preferences,
    // database, and returns a fresh interactor.
    return newInstance(mApiServiceProvider.get(), trackServiceProvider.get(), mPreferencesHelperProvider.get(), mDatabaseHelperProvider.get());
  }

  public static NotificationSettingsInteractor_Factory create(
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider) {
    // create only wraps the constructor; it fetches nothing until get is called.
    return new NotificationSettingsInteractor_Factory(mApiServiceProvider, trackServiceProvider, mPreferencesHelperProvider, mDatabaseHelperProvider);
  }

  public static NotificationSettingsInteractor newInstance(ApiService apiService,
      TrackService trackService, PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper) {
    // Parameters are passed positionally, so reordering the constructor of
    // NotificationSettingsInteractor requires the same change here.
    return new NotificationSettingsInteractor(apiService, trackService, preferencesHelper, databaseHelper);
  }
}
