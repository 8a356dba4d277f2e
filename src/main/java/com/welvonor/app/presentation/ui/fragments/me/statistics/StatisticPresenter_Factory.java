/*
 * Builds StatisticPresenter objects for dependency injection. Four providers are held, and get()
 * pulls one value from each and passes them, in a fixed order, to the presenter constructor
 * through newInstance.
 */
package com.welvonor.app.presentation.ui.fragments.me.statistics;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticPresenter_Factory implements Factory<StatisticPresenter> {
  /**
   * The four provider fields are read only inside get(). The order in which get() reads them must
   * match the parameter order of the StatisticPresenter constructor.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<BoostFactory> boostFactoryProvider;

  public StatisticPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.boostFactoryProvider = boostFactoryProvider;
  }

  @Override
  public StatisticPresenter get() {
    // Each call asks every provider again. Whether two presenters share an ApiService or another
    // dependency therefore depends on how those providers are bound, not on this class.
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get(), databaseHelperProvider.get(), boostFactoryProvider.get());
  }

  public static StatisticPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    return new StatisticPresenter_Factory(apiServiceProvider, trackServiceProvider, databaseHelperProvider, boostFactoryProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies and need no providers.
   */
  public static StatisticPresenter newInstance(ApiService apiService, TrackService trackService,
      DatabaseHelper databaseHelper, BoostFactory boostFactory) {
    return new StatisticPresenter(apiService, trackService, databaseHelper, boostFactory);
  }
}
