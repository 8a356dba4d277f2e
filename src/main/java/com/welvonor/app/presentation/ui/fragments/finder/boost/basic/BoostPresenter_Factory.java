/*
 * Builds a BoostPresenter from five dependencies pulled out of providers. Each get() call asks
 * every provider once and passes the results, in constructor order, to newInstance, which is the
 * only place the presenter is actually constructed.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.basic;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.domain.BoostInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.routing.MainRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoostPresenter_Factory implements Factory<BoostPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<BoostInteractor> interactorProvider;

  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  public BoostPresenter_Factory(Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BoostInteractor> interactorProvider, Provider<MainRouter> mainRouterProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    this.contextProvider = contextProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.interactorProvider = interactorProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.promoFactoryProvider = promoFactoryProvider;
  }

  @Override
  public BoostPresenter get() {
    // The providers are read left to right in the order the BoostPresenter constructor takes its
    // parameters, so that order must be kept if the constructor changes.
    return newInstance(contextProvider.get(), databaseHelperProvider.get(), interactorProvider.get(), mainRouterProvider.get(), promoFactoryProvider.get());
  }

  /**
   * Wraps the five providers without calling any of them; nothing is resolved until get() runs.
   */
  public static BoostPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BoostInteractor> interactorProvider, Provider<MainRouter> mainRouterProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    return new BoostPresenter_Factory(contextProvider, databaseHelperProvider, interactorProvider, mainRouterProvider, promoFactoryProvider);
  }

  /**
   * Lets code that already holds the five values build a presenter without going through
   * providers.
   */
  public static BoostPresenter newInstance(Context context, DatabaseHelper databaseHelper,
      BoostInteractor interactor, MainRouter mainRouter, PromoFactory promoFactory) {
    return new BoostPresenter(context, databaseHelper, interactor, mainRouter, promoFactory);
  }
}
