/*
 * Builds KashaFlowPresenter instances from three providers. get() resolves the database helper,
 * tracking service and me-interactor, then passes them in constructor order to newInstance. create
 * wires the providers in once, and newInstance builds a presenter from values already in hand.
 */
package com.welvonor.app.presentation.ui.activities.kasha;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.MeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KashaFlowPresenter_Factory implements Factory<KashaFlowPresenter> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<MeInteractor> meInteractorProvider;

  public KashaFlowPresenter_Factory(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<TrackService> trackServiceProvider, Provider<MeInteractor> meInteractorProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.meInteractorProvider = meInteractorProvider;
  }

  @Override
  public KashaFlowPresenter get() {
    // Every call constructs a new presenter and resolves all three providers again. Any sharing
    // across presenters comes only from how those providers are scoped.
    return newInstance(databaseHelperProvider.get(), trackServiceProvider.get(), meInteractorProvider.get());
  }

  public static KashaFlowPresenter_Factory create(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<TrackService> trackServiceProvider, Provider<MeInteractor> meInteractorProvider) {
    return new KashaFlowPresenter_Factory(databaseHelperProvider, trackServiceProvider, meInteractorProvider);
  }

  public static KashaFlowPresenter newInstance(DatabaseHelper databaseHelper,
      TrackService trackService, MeInteractor meInteractor) {
    return new KashaFlowPresenter(databaseHelper, trackService, meInteractor);
  }
}
