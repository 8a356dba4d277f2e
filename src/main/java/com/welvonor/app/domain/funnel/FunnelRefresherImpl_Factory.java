/*
 * Builds FunnelRefresherImpl objects for Dagger. Each get call resolves one ApiService and one
 * PreferencesHelper from the stored providers and passes them to newInstance, which constructs a
 * new FunnelRefresherImpl. create only wraps the two providers and resolves nothing until get
 * runs.
 */
package com.welvonor.app.domain.funnel;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunnelRefresherImpl_Factory implements Factory<FunnelRefresherImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public FunnelRefresherImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public FunnelRefresherImpl get() {
    // Providers are resolved here rather than in the constructor, so a dependency is fetched only
    // when an instance is actually requested.
    return newInstance(apiServiceProvider.get(), preferencesHelperProvider.get());
  }

  public static FunnelRefresherImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new FunnelRefresherImpl_Factory(apiServiceProvider, preferencesHelperProvider);
  }

  public static FunnelRefresherImpl newInstance(ApiService apiService,
      PreferencesHelper preferencesHelper) {
    return new FunnelRefresherImpl(apiService, preferencesHelper);
  }
}
