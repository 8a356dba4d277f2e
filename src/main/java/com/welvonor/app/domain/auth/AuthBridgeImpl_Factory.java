/*
 * Dagger factory that builds an AuthBridgeImpl from eight providers covering context, API and
 * tracking services, preferences, owner and funnel refreshers, filters fetcher and sympathy
 * service. create stores the providers; get reads each one at call time and forwards the values in
 * constructor order to newInstance. Each get call builds a new AuthBridgeImpl, while any sharing
 * of the dependencies depends on the scope of the providers passed in.
 */
package com.welvonor.app.domain.auth;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.domain.funnel.FunnelRefresher;
import com.welvonor.app.domain.user.OwnerRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthBridgeImpl_Factory implements Factory<AuthBridgeImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<OwnerRefresher> ownerRefresherProvider;

  private final Provider<FunnelRefresher> funnelRefresherProvider;

  private final Provider<FiltersFetcher> filtersFetcherProvider;

  private final Provider<UserSympathyService> userSympathyServiceProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until get.
   */
  public AuthBridgeImpl_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OwnerRefresher> ownerRefresherProvider,
      Provider<FunnelRefresher> funnelRefresherProvider,
      Provider<FiltersFetcher> filtersFetcherProvider,
      Provider<UserSympathyService> userSympathyServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.ownerRefresherProvider = ownerRefresherProvider;
    this.funnelRefresherProvider = funnelRefresherProvider;
    this.filtersFetcherProvider = filtersFetcherProvider;
    this.userSympathyServiceProvider = userSympathyServiceProvider;
  }

  @Override
  public AuthBridgeImpl get() {
    // Reads all eight providers in the order of the newInstance parameters; a provider that throws
    // stops the build before any AuthBridgeImpl exists.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get(), ownerRefresherProvider.get(), funnelRefresherProvider.get(), filtersFetcherProvider.get(), userSympathyServiceProvider.get());
  }

  public static AuthBridgeImpl_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OwnerRefresher> ownerRefresherProvider,
      Provider<FunnelRefresher> funnelRefresherProvider,
      Provider<FiltersFetcher> filtersFetcherProvider,
      Provider<UserSympathyService> userSympathyServiceProvider) {
    return new AuthBridgeImpl_Factory(contextProvider, apiServiceProvider, trackServiceProvider, preferencesHelperProvider, ownerRefresherProvider, funnelRefresherProvider, filtersFetcherProvider, userSympathyServiceProvider);
  }

  /**
   * Lets code that already holds the dependencies build the bridge without providers.
   */
  public static AuthBridgeImpl newInstance(Context context, ApiService apiService,
      TrackService trackService, PreferencesHelper preferencesHelper, OwnerRefresher ownerRefresher,
      FunnelRefresher funnelRefresher, FiltersFetcher filtersFetcher,
      UserSympathyService userSympathyService) {
    return new AuthBridgeImpl(context, apiService, trackService, preferencesHelper, ownerRefresher, funnelRefresher, filtersFetcher, userSympathyService);
  }
}
