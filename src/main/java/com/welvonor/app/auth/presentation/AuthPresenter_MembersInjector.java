/*
 * Fills five fields of an existing AuthPresenter: authBridge, authService, databaseHelper,
 * preferencesHelper and trackingService. The constructor and create only keep the providers.
 * injectMembers resolves each one once and passes the result to a matching static inject method
 * that assigns the field. The set repeats the four types LoginViewModel's injector uses and adds
 * an AuthTrackService.
 */
package com.welvonor.app.auth.presentation;

import com.welvonor.app.auth.bridge.AuthBridge;
import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter> {
  private final Provider<AuthBridge> authBridgeProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * This is the same AuthTrackService type the fragment injectors set. Whether instances are
   * shared depends on what this provider returns.
   */
  private final Provider<AuthTrackService> trackingServiceProvider;

  public AuthPresenter_MembersInjector(Provider<AuthBridge> authBridgeProvider,
      Provider<AuthService> authServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.authBridgeProvider = authBridgeProvider;
    this.authServiceProvider = authServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<AuthPresenter> create(Provider<AuthBridge> authBridgeProvider,
      Provider<AuthService> authServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    // Arguments pass straight through in the constructor's order: bridge, service, database,
    // preferences, tracking.
    return new AuthPresenter_MembersInjector(authBridgeProvider, authServiceProvider, databaseHelperProvider, preferencesHelperProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(AuthPresenter instance) {
    // Fields are written in declaration order, and a repeat call replaces all five with fresh
    // provider results. If any provider throws, the fields before it stay set and the rest keep
    // their earlier values.
    injectAuthBridge(instance, authBridgeProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectAuthBridge(AuthPresenter instance, AuthBridge authBridge) {
    instance.authBridge = authBridge;
  }

  public static void injectAuthService(AuthPresenter instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectDatabaseHelper(AuthPresenter instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectPreferencesHelper(AuthPresenter instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectTrackingService(AuthPresenter instance,
      AuthTrackService trackingService) {
    // Direct assignment, so trackingService must be reachable from this package.
    instance.trackingService = trackingService;
  }
}
