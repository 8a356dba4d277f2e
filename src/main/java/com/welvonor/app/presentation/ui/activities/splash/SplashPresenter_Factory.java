/*
 * Builds SplashPresenter objects for Dagger from ten providers. The constructor or create stores
 * the providers. Each get call resolves all ten in order and passes the values to the static
 * newInstance, which calls the SplashPresenter constructor. Every get therefore yields a new
 * presenter, but whether its router, services and helpers are shared with other objects depends on
 * the providers' own scoping. newInstance can also be called directly with ready values, bypassing
 * the providers.
 */
package com.welvonor.app.presentation.ui.activities.splash;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.presentation.ui.routing.SplashRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashRouter> splashRouterProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<FiltersFetcher> filtersFetcherProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<UserSympathyService> userSympathyServiceProvider;

  public SplashPresenter_Factory(Provider<SplashRouter> splashRouterProvider,
      Provider<TrackService> trackServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<ApiService> apiServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<FiltersFetcher> filtersFetcherProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<UserSympathyService> userSympathyServiceProvider) {
    // Only stores the providers; none is asked for a value until get, so creating the factory does
    // no provider work.
    this.splashRouterProvider = splashRouterProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.filtersFetcherProvider = filtersFetcherProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.userSympathyServiceProvider = userSympathyServiceProvider;
  }

  /**
   * Resolves the providers in constructor-parameter order: router, track service, context,
   * preferences, database, API, auth, filters fetcher, locale, then sympathy service. If any get
   * throws, no presenter is built and the exception reaches the caller.
   */
  @Override
  public SplashPresenter get() {
    return newInstance(splashRouterProvider.get(), trackServiceProvider.get(), contextProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get(), apiServiceProvider.get(), authServiceProvider.get(), filtersFetcherProvider.get(), localeHelperProvider.get(), userSympathyServiceProvider.get());
  }

  /**
   * Static twin of the constructor that forwards the ten providers unchanged, so they must keep
   * the same positional order.
   */
  public static SplashPresenter_Factory create(Provider<SplashRouter> splashRouterProvider,
      Provider<TrackService> trackServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<ApiService> apiServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<FiltersFetcher> filtersFetcherProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<UserSympathyService> userSympathyServiceProvider) {
    return new SplashPresenter_Factory(splashRouterProvider, trackServiceProvider, contextProvider, preferencesHelperProvider, databaseHelperProvider, apiServiceProvider, authServiceProvider, filtersFetcherProvider, localeHelperProvider, userSympathyServiceProvider);
  }

  /**
   * This is the single place in this factory that constructs a presenter, and get funnels through
   * it. A change to the SplashPresenter constructor therefore needs edits here, in get, and in
   * both provider parameter lists. Arguments are forwarded without null checks.
   */
  public static SplashPresenter newInstance(SplashRouter splashRouter,
      TrackService trackService, Context context, PreferencesHelper preferencesHelper,
      DatabaseHelper databaseHelper, ApiService apiService, AuthService authService,
      FiltersFetcher filtersFetcher, LocaleHelper localeHelper,
      UserSympathyService userSympathyService) {
    return new SplashPresenter(splashRouter, trackService, context, preferencesHelper, databaseHelper, apiService, authService, filtersFetcher, localeHelper, userSympathyService);
  }
}
