package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.domain.FullScreenFinderInteractor;
import com.welvonor.app.domain.auth.AuthBridgeImpl;
import com.welvonor.app.domain.funnel.FunnelRefresher;
import com.welvonor.app.domain.funnel.FunnelRefresherImpl;
import com.welvonor.app.domain.user.OwnerRefresher;
import com.welvonor.app.domain.user.OwnerRefresherImpl;

import javax.inject.Provider;

/**
 * Dependency component for the app. These factory methods build the interactor,
 * refreshers, auth bridge and ice breaker utility from the providers kept in the class.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DataModule dataModule;

  /**
   * These providers are not final and must be assigned before any getter runs. A null provider
   * fails with a NullPointerException.
   */
  private Provider<FunnelRefresherImpl> funnelRefresherImplProvider;

  private Provider<OwnerRefresherImpl> ownerRefresherImplProvider;

  private Provider<AnalyticsUtilsImpl> provideAnalyticsUtilsProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<FiltersFetcher> provideFiltersFetcherProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<UserSympathyService> userSympathyServiceProvider;


  /**
   * Returns a new interactor on each call. Each dependency comes from its provider's get(), so
   * whether it is shared depends on that provider.
   */
  private FullScreenFinderInteractor getFullScreenFinderInteractor() {
    return new FullScreenFinderInteractor(
        provideApiProvider.get(),
        providePreferencesHelperProvider.get(),
        getDatabaseHelper(),
        provideAnalyticsUtilsProvider.get(),
        userSympathyServiceProvider.get());
  }

  /**
   * The module method receives the concrete implementation and returns it as the OwnerRefresher
   * interface.
   */
  private OwnerRefresher getOwnerRefresher() {
    return DataModule_ProvideOwnerRefresherFactory.provideOwnerRefresher(dataModule, ownerRefresherImplProvider.get());
  }

  private FunnelRefresher getFunnelRefresher() {
    return DataModule_ProvideFunnelRefresherFactory.provideFunnelRefresher(dataModule, funnelRefresherImplProvider.get());
  }

  /**
   * Builds a new bridge on each call, including new owner and funnel refreshers from the getters
   * below. Arguments are passed by position, so their order must match the constructor's parameter
   * order.
   */
  private AuthBridgeImpl getAuthBridgeImpl() {
    return new AuthBridgeImpl(
        provideContextProvider.get(),
        provideApiProvider.get(),
        provideTrackApiProvider.get(),
        providePreferencesHelperProvider.get(),
        getOwnerRefresher(),
        getFunnelRefresher(),
        provideFiltersFetcherProvider.get(),
        userSympathyServiceProvider.get());
  }

  private IceBreakerUtility getIceBreakerUtility() {
    return DataModule_ProvideIceBreakerUtilityFactory.provideIceBreakerUtility(dataModule, providePreferencesHelperProvider.get(), provideApiProvider.get());
  }
}
