/*
 * Produces StoryViewInteractor objects from four providers for the API service, tracking service,
 * preferences helper and database helper. The providers are stored at construction or through
 * create, and each get call resolves them and forwards the values to newInstance, which invokes
 * the StoryViewInteractor constructor. Callers already holding the four dependencies can use
 * newInstance directly and skip the providers.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryViewInteractor_Factory implements Factory<StoryViewInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public StoryViewInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public StoryViewInteractor get() {
    // Every call resolves the providers afresh, in the order API, tracking, preferences, database,
    // and returns a new StoryViewInteractor.
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get());
  }

  public static StoryViewInteractor_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // create is equivalent to the constructor and defers all dependency lookups until get.
    return new StoryViewInteractor_Factory(apiServiceProvider, trackServiceProvider, preferencesHelperProvider, databaseHelperProvider);
  }

  public static StoryViewInteractor newInstance(ApiService apiService, TrackService trackService,
      PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper) {
    // The dependencies are passed positionally, so this order has to follow the
    // StoryViewInteractor constructor.
    return new StoryViewInteractor(apiService, trackService, preferencesHelper, databaseHelper);
  }
}
