/*
 * Builds OwnerRefresherImpl objects for Dagger from three providers: a DatabaseHelper, an
 * ApiService and a LocaleHelper. get resolves all three at call time and hands them to
 * newInstance, which constructs a new OwnerRefresherImpl each time. create wraps the providers
 * without resolving them. newInstance is static and can build an instance directly from ready
 * dependencies.
 */
package com.welvonor.app.domain.user;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OwnerRefresherImpl_Factory implements Factory<OwnerRefresherImpl> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public OwnerRefresherImpl_Factory(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ApiService> apiServiceProvider, Provider<LocaleHelper> localeHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public OwnerRefresherImpl get() {
    // The arguments must stay in this order (database, API, locale) because the constructor in
    // newInstance takes them positionally.
    return newInstance(databaseHelperProvider.get(), apiServiceProvider.get(), localeHelperProvider.get());
  }

  public static OwnerRefresherImpl_Factory create(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ApiService> apiServiceProvider, Provider<LocaleHelper> localeHelperProvider) {
    return new OwnerRefresherImpl_Factory(databaseHelperProvider, apiServiceProvider, localeHelperProvider);
  }

  /**
   * Bypasses the providers entirely, so any caller with concrete dependencies can construct the
   * refresher without a Dagger graph.
   */
  public static OwnerRefresherImpl newInstance(DatabaseHelper databaseHelper,
      ApiService apiService, LocaleHelper localeHelper) {
    return new OwnerRefresherImpl(databaseHelper, apiService, localeHelper);
  }
}
