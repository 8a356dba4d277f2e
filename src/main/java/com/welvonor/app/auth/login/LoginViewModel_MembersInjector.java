/*
 * Sets four dependencies on an already constructed LoginViewModel: AuthBridge, AuthService,
 * DatabaseHelper and PreferencesHelper. Each is held as a Provider and resolved only when
 * injectMembers runs. The result is then written through its own static inject method, which
 * assigns the matching field on the instance. Each static method can also be called alone to set
 * just one field.
 */
package com.welvonor.app.auth.login;

import com.welvonor.app.auth.bridge.AuthBridge;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<AuthBridge> authBridgeProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<PreferencesHelper> preferenceHelperProvider;

  public LoginViewModel_MembersInjector(Provider<AuthBridge> authBridgeProvider,
      Provider<AuthService> authServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PreferencesHelper> preferenceHelperProvider) {
    this.authBridgeProvider = authBridgeProvider;
    this.authServiceProvider = authServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<AuthBridge> authBridgeProvider,
      Provider<AuthService> authServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PreferencesHelper> preferenceHelperProvider) {
    // Argument order must match the constructor's: bridge, service, database, preferences.
    return new LoginViewModel_MembersInjector(authBridgeProvider, authServiceProvider, databaseHelperProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Fields are set in a fixed order: bridge, service, database, then preferences. Each provider
    // is asked once per call, so a second injectMembers on the same instance replaces all four
    // with whatever the providers return then. If one provider throws, the fields before it stay
    // set.
    injectAuthBridge(instance, authBridgeProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectAuthBridge(LoginViewModel instance, AuthBridge authBridge) {
    instance.authBridge = authBridge;
  }

  public static void injectAuthService(LoginViewModel instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectDatabaseHelper(LoginViewModel instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectPreferenceHelper(LoginViewModel instance,
      PreferencesHelper preferenceHelper) {
    // Direct field write, so LoginViewModel must expose preferenceHelper to this package.
    instance.preferenceHelper = preferenceHelper;
  }
}
