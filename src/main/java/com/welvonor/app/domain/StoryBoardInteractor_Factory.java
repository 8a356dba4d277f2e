/*
 * Creates StoryBoardInteractor objects from four providers for the API service, tracking service,
 * preferences helper and database helper. The constructor and the static create only store the
 * providers. Each get call resolves all four and hands them to newInstance, which runs the
 * StoryBoardInteractor constructor. Since nothing is cached, every get returns a distinct
 * interactor, and whether those interactors share dependencies depends on the providers' own
 * bindings.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryBoardInteractor_Factory implements Factory<StoryBoardInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public StoryBoardInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public StoryBoardInteractor get() {
    // The arguments are evaluated left to right, so the API, tracking, preferences and database
    // providers are queried in that order.
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get());
  }

  public static StoryBoardInteractor_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // create returns a factory without touching any provider.
    return new StoryBoardInteractor_Factory(apiServiceProvider, trackServiceProvider, preferencesHelperProvider, databaseHelperProvider);
  }

  public static StoryBoardInteractor newInstance(ApiService apiService, TrackService trackService,
      PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper) {
    // The parameter order must match the StoryBoardInteractor constructor, since all four are
    // passed positionally.
    return new StoryBoardInteractor(apiService, trackService, preferencesHelper, databaseHelper);
  }
}
