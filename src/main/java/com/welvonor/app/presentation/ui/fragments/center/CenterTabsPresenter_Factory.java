/*
 * Builds CenterTabsPresenter objects in two stages. get() first calls the three-argument
 * constructor through newInstance with the context, API service and track service. It then passes
 * the new object to CenterTabsPresenter_MembersInjector's static helpers to set countersInteractor
 * and boostFactory before returning it. All five providers are stored once and read on every
 * get().
 */
package com.welvonor.app.presentation.ui.fragments.center;

import android.content.Context;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.CountersInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CenterTabsPresenter_Factory implements Factory<CenterTabsPresenter> {
  private final Provider<Context> appContextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<CountersInteractor> countersInteractorProvider;

  private final Provider<BoostFactory> boostFactoryProvider;

  public CenterTabsPresenter_Factory(
      Provider<Context> appContextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    this.appContextProvider = appContextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.countersInteractorProvider = countersInteractorProvider;
    this.boostFactoryProvider = boostFactoryProvider;
  }

  @Override
  public CenterTabsPresenter get() {
    // The constructor receives only these three values; countersInteractor and boostFactory are
    // set only after it returns, so code in the constructor cannot rely on them.
    CenterTabsPresenter instance = newInstance(appContextProvider.get(), apiServiceProvider.get(), trackServiceProvider.get());
    // Each get() returns a new presenter with both injected fields already set, so callers never
    // see one that is half built.
    CenterTabsPresenter_MembersInjector.injectCountersInteractor(instance, countersInteractorProvider.get());
    CenterTabsPresenter_MembersInjector.injectBoostFactory(instance, boostFactoryProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the five providers in the same order.
   */
  public static CenterTabsPresenter_Factory create(Provider<Context> appContextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    return new CenterTabsPresenter_Factory(appContextProvider, apiServiceProvider, trackServiceProvider, countersInteractorProvider, boostFactoryProvider);
  }

  /**
   * Performs only the constructor step; a presenter obtained here alone has no countersInteractor
   * or boostFactory until CenterTabsPresenter_MembersInjector is applied to it.
   */
  public static CenterTabsPresenter newInstance(Context appContext, ApiService apiService,
      TrackService trackService) {
    return new CenterTabsPresenter(appContext, apiService, trackService);
  }
}
