/*
 * Builds FinderFilterPresenter instances from eight stored providers. get() asks each provider for
 * its value and passes all of them to newInstance, which calls the presenter's constructor.
 * Because newInstance always uses new, each get() call returns a different presenter. Any sharing
 * of instances depends on how this factory is wrapped by its caller. create and newInstance let
 * callers build the factory, or build a presenter straight from values they already have.
 */
package com.welvonor.app.presentation.ui.dialogs.filters;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.FiltersInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderFilterPresenter_Factory implements Factory<FinderFilterPresenter> {
  /**
   * The provider fields are read only inside get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<FiltersInteractor> interactorProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * The eight parameter types are all distinct, so a misordered argument fails to compile instead
   * of passing the wrong dependency.
   */
  public FinderFilterPresenter_Factory(Provider<Context> contextProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<FiltersInteractor> interactorProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public FinderFilterPresenter get() {
    // Providers are called in constructor-parameter order. Every call pulls all eight dependencies
    // again before building a new presenter.
    return newInstance(contextProvider.get(), trackServiceProvider.get(), databaseHelperProvider.get(), promoFactoryProvider.get(), interactorProvider.get(), localeHelperProvider.get(), funnelResponseProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static FinderFilterPresenter_Factory create(Provider<Context> contextProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<FiltersInteractor> interactorProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new FinderFilterPresenter_Factory(contextProvider, trackServiceProvider, databaseHelperProvider, promoFactoryProvider, interactorProvider, localeHelperProvider, funnelResponseProvider, preferencesHelperProvider);
  }

  /**
   * Builds a presenter from values already resolved, without going through any provider. The
   * arguments are forwarded in the same order the FinderFilterPresenter constructor declares them.
   */
  public static FinderFilterPresenter newInstance(Context context, TrackService trackService,
      DatabaseHelper databaseHelper, PromoFactory promoFactory, FiltersInteractor interactor,
      LocaleHelper localeHelper, FunnelResponse funnelResponse,
      PreferencesHelper preferencesHelper) {
    return new FinderFilterPresenter(context, trackService, databaseHelper, promoFactory, interactor, localeHelper, funnelResponse, preferencesHelper);
  }
}
