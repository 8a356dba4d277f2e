/*
 * Builds IdeasTabsPresenter objects from an ApiService and a PreferencesHelper. get() reads both
 * providers and passes the values to newInstance, which calls the constructor, so every get()
 * yields a separate presenter. create is the static way to build the factory itself.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdeasTabsPresenter_Factory implements Factory<IdeasTabsPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public IdeasTabsPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public IdeasTabsPresenter get() {
    return newInstance(apiServiceProvider.get(), preferencesHelperProvider.get());
  }

  public static IdeasTabsPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new IdeasTabsPresenter_Factory(apiServiceProvider, preferencesHelperProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand; the argument order
   * matches the presenter constructor.
   */
  public static IdeasTabsPresenter newInstance(ApiService apiService,
      PreferencesHelper preferencesHelper) {
    return new IdeasTabsPresenter(apiService, preferencesHelper);
  }
}
