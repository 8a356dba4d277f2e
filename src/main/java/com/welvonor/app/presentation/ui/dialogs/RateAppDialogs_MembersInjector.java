/*
 * Dagger MembersInjector that fills four injected fields of RateAppDialogs: preferences, database,
 * API and tracking services. One Provider is kept per field. injectMembers takes one value from
 * each provider and assigns it through a public static helper per field. Those helpers can also
 * set a single field on their own.
 */
package com.welvonor.app.presentation.ui.dialogs;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppDialogs_MembersInjector implements MembersInjector<RateAppDialogs> {
  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  /**
   * Providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public RateAppDialogs_MembersInjector(
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * Static factory with the same arguments and result as the constructor.
   */
  public static MembersInjector<RateAppDialogs> create(
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider) {
    return new RateAppDialogs_MembersInjector(
        mPreferencesHelperProvider,
        mDatabaseHelperProvider,
        apiServiceProvider,
        trackServiceProvider);
  }

  @Override
  public void injectMembers(RateAppDialogs instance) {
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectTrackService(instance, trackServiceProvider.get());
  }

  /**
   * Assigns the field directly from outside the class, which requires the fields to be visible
   * within this package.
   */
  public static void injectMPreferencesHelper(
      RateAppDialogs instance, PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectMDatabaseHelper(
      RateAppDialogs instance, DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  public static void injectApiService(RateAppDialogs instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTrackService(RateAppDialogs instance, TrackService trackService) {
    instance.trackService = trackService;
  }
}
