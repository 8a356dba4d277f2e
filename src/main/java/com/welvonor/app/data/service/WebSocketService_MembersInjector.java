/*
 * Fills four dependency fields of a WebSocketService: a database helper, a preferences helper, an
 * in-app notification center and a socket connection. The providers are held from construction
 * onward. Each injectMembers call asks every provider for a value and writes it into the instance
 * in that order. The public static setters can also be called alone to set a single field.
 */
package com.welvonor.app.data.service;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebSocketService_MembersInjector implements MembersInjector<WebSocketService> {
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  /**
   * SocketConnection lives in this same package, which is why it needs no import.
   */
  private final Provider<SocketConnection> socketConnectionProvider;

  public WebSocketService_MembersInjector(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<SocketConnection> socketConnectionProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mInAppNotificationCenterProvider = mInAppNotificationCenterProvider;
    this.socketConnectionProvider = socketConnectionProvider;
  }

  public static MembersInjector<WebSocketService> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<SocketConnection> socketConnectionProvider) {
    return new WebSocketService_MembersInjector(mDatabaseHelperProvider, mPreferencesHelperProvider, mInAppNotificationCenterProvider, socketConnectionProvider);
  }

  @Override
  public void injectMembers(WebSocketService instance) {
    // Each get() runs at injection time. Calling injectMembers twice on one instance overwrites
    // all four fields with whatever the providers return then.
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    injectSocketConnection(instance, socketConnectionProvider.get());
  }

  public static void injectMDatabaseHelper(WebSocketService instance,
      DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  public static void injectMPreferencesHelper(WebSocketService instance,
      PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectMInAppNotificationCenter(WebSocketService instance,
      InAppNotificationCenter mInAppNotificationCenter) {
    instance.mInAppNotificationCenter = mInAppNotificationCenter;
  }

  public static void injectSocketConnection(WebSocketService instance,
      SocketConnection socketConnection) {
    // Direct assignment with no check, so a null from the provider leaves the service holding a
    // null connection.
    instance.socketConnection = socketConnection;
  }
}
