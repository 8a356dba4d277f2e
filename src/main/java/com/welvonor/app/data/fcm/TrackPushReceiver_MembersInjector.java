/*
 * Sets the ApiService, TrackService and DatabaseHelper fields on an existing TrackPushReceiver.
 * The constructor or create() stores the providers. injectMembers reads one value from each
 * provider and routes it through a static setter. The setters are public, so they can be used
 * without a provider.
 */
package com.welvonor.app.data.fcm;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackPushReceiver_MembersInjector implements MembersInjector<TrackPushReceiver> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TrackPushReceiver_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<TrackPushReceiver> create(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new TrackPushReceiver_MembersInjector(apiServiceProvider, trackServiceProvider, databaseHelperProvider);
  }

  @Override
  public void injectMembers(TrackPushReceiver instance) {
    // The order is fixed: apiService, then trackService, then databaseHelper. There is one get()
    // per provider on each call, and the results are not checked for null before assignment.
    injectApiService(instance, apiServiceProvider.get());
    injectTrackService(instance, trackServiceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  public static void injectApiService(TrackPushReceiver instance, ApiService apiService) {
    // Assigns the field directly, overwriting any value the receiver already holds.
    instance.apiService = apiService;
  }

  public static void injectTrackService(TrackPushReceiver instance, TrackService trackService) {
    instance.trackService = trackService;
  }

  public static void injectDatabaseHelper(TrackPushReceiver instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
