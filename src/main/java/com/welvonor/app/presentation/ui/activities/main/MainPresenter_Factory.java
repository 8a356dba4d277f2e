/*
 * Builds MainPresenter objects from fourteen dependency providers. The constructor and create only
 * store the providers. get resolves all of them in a fixed order and passes the results to
 * newInstance, which calls the MainPresenter constructor, so each get call yields a new presenter
 * built from what the bindings return at that moment. newInstance can also be called directly with
 * ready values, skipping the providers entirely.
 */
package com.welvonor.app.presentation.ui.activities.main;

import android.content.Context;

import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.domain.CountersInteractor;
import com.welvonor.app.domain.LocationInteractor;
import com.welvonor.app.domain.user.OwnerRefresher;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Each provider field is read only inside get(), never during construction, so no binding is
   * touched until a presenter is actually requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AnalyticsUtilsImpl> analyticsUtilsProvider;

  private final Provider<CountersInteractor> countersInteractorProvider;

  private final Provider<OwnerRefresher> ownerRefresherProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<BoostFactory> boostFactoryProvider;

  /**
   * MainActivity's injector receives FunnelResponse through its own provider. Whether the activity
   * and this presenter share one object depends on that binding, not on this class.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<UserSympathyService> userSympathyServiceProvider;

  /**
   * Stores fourteen providers without calling any; the order mirrors the parameter order of
   * newInstance and of the MainPresenter constructor.
   */
  public MainPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AnalyticsUtilsImpl> analyticsUtilsProvider,
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<OwnerRefresher> ownerRefresherProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<BoostFactory> boostFactoryProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<UserSympathyService> userSympathyServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.countersInteractorProvider = countersInteractorProvider;
    this.ownerRefresherProvider = ownerRefresherProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.authServiceProvider = authServiceProvider;
    this.boostFactoryProvider = boostFactoryProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.userSympathyServiceProvider = userSympathyServiceProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are queried left to right, contextProvider first and userSympathyServiceProvider
    // last. If one throws, the values already fetched are dropped and no presenter is made. Every
    // call builds a separate MainPresenter, so two get() calls return two distinct objects.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), analyticsUtilsProvider.get(), countersInteractorProvider.get(), ownerRefresherProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get(), promoFactoryProvider.get(), locationInteractorProvider.get(), authServiceProvider.get(), boostFactoryProvider.get(), funnelResponseProvider.get(), userSympathyServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the concrete factory type. All fourteen
   * parameter types differ, so swapping two arguments fails to compile instead of silently mixing
   * up dependencies.
   */
  public static MainPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AnalyticsUtilsImpl> analyticsUtilsProvider,
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<OwnerRefresher> ownerRefresherProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<BoostFactory> boostFactoryProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<UserSympathyService> userSympathyServiceProvider) {
    return new MainPresenter_Factory(contextProvider, apiServiceProvider, analyticsUtilsProvider, countersInteractorProvider, ownerRefresherProvider, trackServiceProvider, preferencesHelperProvider, databaseHelperProvider, promoFactoryProvider, locationInteractorProvider, authServiceProvider, boostFactoryProvider, funnelResponseProvider, userSympathyServiceProvider);
  }

  /**
   * Plain call to the MainPresenter constructor with no checks, so null arguments are forwarded
   * unchanged. The parameters must stay in the same order as that constructor's.
   */
  public static MainPresenter newInstance(Context context, ApiService apiService,
      AnalyticsUtilsImpl analyticsUtils, CountersInteractor countersInteractor,
      OwnerRefresher ownerRefresher, TrackService trackService,
      PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper,
      PromoFactory promoFactory, LocationInteractor locationInteractor, AuthService authService,
      BoostFactory boostFactory, FunnelResponse funnelResponse,
      UserSympathyService userSympathyService) {
    return new MainPresenter(context, apiService, analyticsUtils, countersInteractor, ownerRefresher, trackService, preferencesHelper, databaseHelper, promoFactory, locationInteractor, authService, boostFactory, funnelResponse, userSympathyService);
  }
}
