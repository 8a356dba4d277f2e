/*
 * Supplies SettingsInteractor objects from four providers for the API service, a page view context
 * string, preferences and the database. The providers are stored at construction, and each get
 * call resolves them in order and passes the values to newInstance, which calls the
 * SettingsInteractor constructor. Since that constructor takes a string qualified as
 * pageview_settings, the string provider given here has to be the one for that name, because its
 * type alone does not distinguish it from other strings.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * This is a plain Provider<String>, so whoever wires the factory decides which named string it
   * yields.
   */
  private final Provider<String> pageViewContextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public SettingsInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<String> pageViewContextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.pageViewContextProvider = pageViewContextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Each call reads the providers in parameter order and builds a new SettingsInteractor.
    return newInstance(apiServiceProvider.get(), pageViewContextProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get());
  }

  public static SettingsInteractor_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<String> pageViewContextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new SettingsInteractor_Factory(apiServiceProvider, pageViewContextProvider, preferencesHelperProvider, databaseHelperProvider);
  }

  public static SettingsInteractor newInstance(ApiService apiService, String pageViewContext,
      PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper) {
    // newInstance passes the string positionally as the constructor's second argument, where the
    // pageview_settings qualifier applies.
    return new SettingsInteractor(apiService, pageViewContext, preferencesHelper, databaseHelper);
  }
}
