/*
 * Injects five collaborators into a RegViewModel: preferences, the auth bridge, the remote auth
 * service, the local database helper and the tracking service. There is no Android injector step
 * here, unlike the fragment injectors. injectMembers reads each provider once per call and hands
 * the value to the matching static setter, which writes the field directly. Because the setters
 * are public and static, a single field can also be set without an injector instance.
 */
package com.welvonor.app.auth.registration;

import com.welvonor.app.auth.bridge.AuthBridge;
import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegViewModel_MembersInjector implements MembersInjector<RegViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AuthBridge> authBridgeProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public RegViewModel_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthBridge> authBridgeProvider, Provider<AuthService> authServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.authBridgeProvider = authBridgeProvider;
    this.authServiceProvider = authServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * Static factory that only wraps the constructor. The five providers are stored as given and are
   * not read until injectMembers runs, so creating the injector performs no dependency lookups.
   */
  public static MembersInjector<RegViewModel> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthBridge> authBridgeProvider, Provider<AuthService> authServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new RegViewModel_MembersInjector(preferencesHelperProvider, authBridgeProvider, authServiceProvider, databaseHelperProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(RegViewModel instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectAuthBridge(instance, authBridgeProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectPreferencesHelper(RegViewModel instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectAuthBridge(RegViewModel instance, AuthBridge authBridge) {
    instance.authBridge = authBridge;
  }

  public static void injectAuthService(RegViewModel instance, AuthService authService) {
    instance.authService = authService;
  }

  /**
   * Like the other setters, this assigns whatever value is passed, null included, and replaces any
   * earlier value on a repeated call.
   */
  public static void injectDatabaseHelper(RegViewModel instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectTrackingService(RegViewModel instance,
      AuthTrackService trackingService) {
    instance.trackingService = trackingService;
  }
}
