/*
 * Fills the five fields that a NotificationBigPictureReplyIntentSrevice reaches as a
 * BaseNotificationReplyService: ApiService, DatabaseHelper, NotificationServiceImpl, TrackService
 * and Context. This class keeps its own providers but has no setters of its own. injectMembers
 * reads each provider once and delegates every assignment to the static setters of
 * BaseNotificationReplyService_MembersInjector. How those fields get written is therefore decided
 * in that class.
 */
package com.welvonor.app.data.fcm.replies;

import android.content.Context;

import com.welvonor.app.data.fcm.creators.NotificationServiceImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationBigPictureReplyIntentSrevice_MembersInjector implements MembersInjector<NotificationBigPictureReplyIntentSrevice> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<NotificationServiceImpl> notificationServiceImplProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<Context> contextProvider;

  public NotificationBigPictureReplyIntentSrevice_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<NotificationServiceImpl> notificationServiceImplProvider,
      Provider<TrackService> trackServiceProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.notificationServiceImplProvider = notificationServiceImplProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NotificationBigPictureReplyIntentSrevice> create(
      Provider<ApiService> apiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<NotificationServiceImpl> notificationServiceImplProvider,
      Provider<TrackService> trackServiceProvider, Provider<Context> contextProvider) {
    // create() only wraps the constructor, taking the providers in the same order as the base
    // injector's create().
    return new NotificationBigPictureReplyIntentSrevice_MembersInjector(apiServiceProvider, databaseHelperProvider, notificationServiceImplProvider, trackServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(NotificationBigPictureReplyIntentSrevice instance) {
    // The base setters take a BaseNotificationReplyService, so this instance must be a subtype of
    // it. The order is apiService, databaseHelper, notificationServiceImpl, trackService, then
    // context.
    BaseNotificationReplyService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    BaseNotificationReplyService_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    BaseNotificationReplyService_MembersInjector.injectNotificationServiceImpl(instance, notificationServiceImplProvider.get());
    BaseNotificationReplyService_MembersInjector.injectTrackService(instance, trackServiceProvider.get());
    // Context is set last. This injector sets nothing beyond these five fields.
    BaseNotificationReplyService_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
