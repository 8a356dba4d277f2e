/*
 * Supplies PuzzleFunnelInteractor instances for Dagger. Each get() call resolves the API, tracking
 * and preferences providers and passes the results to the interactor's constructor through
 * newInstance. The factory caches nothing, so reuse of an interactor depends on how this factory
 * is wrapped where it is bound.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.mvp;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleFunnelInteractor_Factory implements Factory<PuzzleFunnelInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PuzzleFunnelInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Every call builds a new interactor, resolving all three providers in constructor-argument
   * order.
   */
  @Override
  public PuzzleFunnelInteractor get() {
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get());
  }

  public static PuzzleFunnelInteractor_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PuzzleFunnelInteractor_Factory(apiServiceProvider, trackServiceProvider, preferencesHelperProvider);
  }

  /**
   * Calls the constructor directly with ready values, bypassing the providers. Arguments are
   * passed unchanged, with no null checks.
   */
  public static PuzzleFunnelInteractor newInstance(ApiService apiService,
      TrackService trackService, PreferencesHelper preferencesHelper) {
    return new PuzzleFunnelInteractor(apiService, trackService, preferencesHelper);
  }
}
