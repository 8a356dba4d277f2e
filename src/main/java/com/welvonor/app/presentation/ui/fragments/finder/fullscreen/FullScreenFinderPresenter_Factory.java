/*
 * Builds FullScreenFinderPresenter objects from eight providers: the activity, context, promo and
 * boost factories, preferences, funnel response, interactor and tracking service. get() pulls one
 * value from each provider in constructor order and passes them to newInstance, which calls the
 * presenter constructor. As a result, every get() yields a new presenter. create is a static
 * shortcut to the constructor, and newInstance can be used directly when the arguments are already
 * at hand.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.FullScreenFinderInteractor;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullScreenFinderPresenter_Factory
    implements Factory<FullScreenFinderPresenter> {
  /**
   * Provider for the hosting MainActivity; like the others it is only read when get() runs.
   */
  private final Provider<MainActivity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<BoostFactory> boostFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<FullScreenFinderInteractor> interactorProvider;

  private final Provider<TrackService> trackServiceProvider;

  public FullScreenFinderPresenter_Factory(Provider<MainActivity> activityProvider,
      Provider<Context> contextProvider, Provider<PromoFactory> promoFactoryProvider,
      Provider<BoostFactory> boostFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<FullScreenFinderInteractor> interactorProvider,
      Provider<TrackService> trackServiceProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.boostFactoryProvider = boostFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.interactorProvider = interactorProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * Each call resolves all eight providers again and nothing is cached here, so any reuse of one
   * presenter has to happen outside this class.
   */
  @Override
  public FullScreenFinderPresenter get() {
    return newInstance(activityProvider.get(), contextProvider.get(), promoFactoryProvider.get(), 
        boostFactoryProvider.get(), preferencesHelperProvider.get(), funnelResponseProvider.get(), 
        interactorProvider.get(), trackServiceProvider.get());
  }

  /**
   * Static shortcut that passes the eight providers through to the constructor in the same order.
   */
  public static FullScreenFinderPresenter_Factory create(
      Provider<MainActivity> activityProvider, Provider<Context> contextProvider,
      Provider<PromoFactory> promoFactoryProvider, Provider<BoostFactory> boostFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<FullScreenFinderInteractor> interactorProvider,
      Provider<TrackService> trackServiceProvider) {
    return new FullScreenFinderPresenter_Factory(activityProvider, contextProvider, 
        promoFactoryProvider, boostFactoryProvider, preferencesHelperProvider, 
        funnelResponseProvider, interactorProvider, trackServiceProvider);
  }

  /**
   * Plain constructor call with no checks; arguments are passed through unchanged and in the same
   * order the constructor declares them.
   */
  public static FullScreenFinderPresenter newInstance(MainActivity activity, Context context,
      PromoFactory promoFactory, BoostFactory boostFactory, PreferencesHelper preferencesHelper,
      FunnelResponse funnelResponse, FullScreenFinderInteractor interactor,
      TrackService trackService) {
    return new FullScreenFinderPresenter(activity, context, promoFactory, boostFactory, 
        preferencesHelper, funnelResponse, interactor, trackService);
  }
}
