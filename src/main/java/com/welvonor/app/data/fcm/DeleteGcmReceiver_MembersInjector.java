/*
 * Fills the TrackService, DatabaseHelper and NotificationServiceImpl fields of a DeleteGcmReceiver
 * that already exists. The constructor or create() stores three providers. injectMembers asks each
 * provider for one value and passes it to a public static setter for that field. Those setters can
 * also be called directly with values obtained some other way.
 */
package com.welvonor.app.data.fcm;

import com.welvonor.app.data.fcm.creators.NotificationServiceImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteGcmReceiver_MembersInjector implements MembersInjector<DeleteGcmReceiver> {
  private final Provider<TrackService> trackServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<NotificationServiceImpl> notificationServiceImplProvider;

  public DeleteGcmReceiver_MembersInjector(Provider<TrackService> trackServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<NotificationServiceImpl> notificationServiceImplProvider) {
    this.trackServiceProvider = trackServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.notificationServiceImplProvider = notificationServiceImplProvider;
  }

  public static MembersInjector<DeleteGcmReceiver> create(
      Provider<TrackService> trackServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<NotificationServiceImpl> notificationServiceImplProvider) {
    return new DeleteGcmReceiver_MembersInjector(trackServiceProvider, databaseHelperProvider, notificationServiceImplProvider);
  }

  @Override
  public void injectMembers(DeleteGcmReceiver instance) {
    // The fields are set in a fixed order: trackService, then databaseHelper, then
    // notificationServiceImpl. Each provider's get() runs once per injectMembers call. Whatever it
    // returns, including null, is assigned without any check.
    injectTrackService(instance, trackServiceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectNotificationServiceImpl(instance, notificationServiceImplProvider.get());
  }

  /**
   * Writes straight to the receiver's field, so that field must be visible from this package. Any
   * earlier value is replaced.
   */
  public static void injectTrackService(DeleteGcmReceiver instance, TrackService trackService) {
    instance.trackService = trackService;
  }

  public static void injectDatabaseHelper(DeleteGcmReceiver instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectNotificationServiceImpl(DeleteGcmReceiver instance, NotificationServiceImpl notificationServiceImpl) {
    instance.notificationServiceImpl = notificationServiceImpl;
  }
}
