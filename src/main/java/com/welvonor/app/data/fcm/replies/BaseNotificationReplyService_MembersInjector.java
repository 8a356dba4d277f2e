/*
 * Injects five dependencies into the fields of a BaseNotificationReplyService: ApiService,
 * DatabaseHelper, NotificationServiceImpl, TrackService and a Context. Construction stores the
 * providers. injectMembers reads each provider once and hands the value to a matching public
 * static setter. The injectors for NotificationBigPictureReplyIntentSrevice and
 * NotificationMessageReplyIntentSrevice call these same setters with their own providers. A change
 * to how a field is set here therefore affects those types too.
 */
package com.welvonor.app.data.fcm.replies;

import android.content.Context;

import com.welvonor.app.data.fcm.creators.NotificationServiceImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNotificationReplyService_MembersInjector implements MembersInjector<BaseNotificationReplyService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<NotificationServiceImpl> notificationServiceImplProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * The five providers have distinct types, so passing them in the wrong order fails to compile
   * instead of silently swapping values.
   */
  public BaseNotificationReplyService_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<NotificationServiceImpl> notificationServiceImplProvider,
      Provider<TrackService> trackServiceProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.notificationServiceImplProvider = notificationServiceImplProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BaseNotificationReplyService> create(
      Provider<ApiService> apiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<NotificationServiceImpl> notificationServiceImplProvider,
      Provider<TrackService> trackServiceProvider, Provider<Context> contextProvider) {
    return new BaseNotificationReplyService_MembersInjector(apiServiceProvider, databaseHelperProvider, notificationServiceImplProvider, trackServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(BaseNotificationReplyService instance) {
    // The setters run in declaration order, with context last. None of them checks its value, so a
    // provider that returns null leaves that field null.
    injectApiService(instance, apiServiceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectNotificationServiceImpl(instance, notificationServiceImplProvider.get());
    injectTrackService(instance, trackServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * This setter is public and static so that subclass injectors can set the field through a
   * BaseNotificationReplyService reference.
   */
  public static void injectApiService(BaseNotificationReplyService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDatabaseHelper(BaseNotificationReplyService instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectNotificationServiceImpl(BaseNotificationReplyService instance,
      NotificationServiceImpl notificationServiceImpl) {
    instance.notificationServiceImpl = notificationServiceImpl;
  }

  public static void injectTrackService(BaseNotificationReplyService instance,
      TrackService trackService) {
    instance.trackService = trackService;
  }

  public static void injectContext(BaseNotificationReplyService instance, Context context) {
    // Overwrites any Context the instance already holds. A call made outside injectMembers can
    // replace the injected one.
    instance.context = context;
  }
}
