/*
 * Builds FiltersPresenter instances for the dependency graph. The factory holds one Provider per
 * presenter constructor argument, and each get() call pulls a value from every provider and hands
 * them to newInstance. The static create method wires the providers in once, while newInstance
 * builds a presenter from values the caller already holds. Nothing is shared between calls except
 * the providers themselves, so whether two presenters share a dependency depends only on how each
 * Provider is scoped.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.domain.MeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersPresenter_Factory implements Factory<FiltersPresenter> {
  private final Provider<Context> appContextProvider;

  private final Provider<MeInteractor> meInteractorProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<FiltersFetcher> filtersFetcherProvider;

  public FiltersPresenter_Factory(Provider<Context> appContextProvider,
      Provider<MeInteractor> meInteractorProvider, Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FiltersFetcher> filtersFetcherProvider) {
    this.appContextProvider = appContextProvider;
    this.meInteractorProvider = meInteractorProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.filtersFetcherProvider = filtersFetcherProvider;
  }

  @Override
  public FiltersPresenter get() {
    // Each call resolves all five providers again and builds a new presenter. The argument order
    // of context, interactor, tracking service, preferences and fetcher must match the
    // FiltersPresenter constructor.
    return newInstance(appContextProvider.get(), meInteractorProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get(), filtersFetcherProvider.get());
  }

  public static FiltersPresenter_Factory create(Provider<Context> appContextProvider,
      Provider<MeInteractor> meInteractorProvider, Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FiltersFetcher> filtersFetcherProvider) {
    return new FiltersPresenter_Factory(appContextProvider, meInteractorProvider, trackServiceProvider, preferencesHelperProvider, filtersFetcherProvider);
  }

  public static FiltersPresenter newInstance(Context appContext, MeInteractor meInteractor,
      TrackService trackService, PreferencesHelper preferencesHelper,
      FiltersFetcher filtersFetcher) {
    return new FiltersPresenter(appContext, meInteractor, trackService, preferencesHelper, filtersFetcher);
  }
}
