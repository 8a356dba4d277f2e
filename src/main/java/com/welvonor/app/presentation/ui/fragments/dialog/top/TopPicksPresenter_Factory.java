/*
 * Supplies TopPicksPresenter instances, each built from six dependencies: a MainRouter, a Context,
 * the ApiService, a TopPicksInteractor, an IceBreakerUtility and a PromoFactory. The providers are
 * captured at construction, and nothing is built until get is called.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.top;

import android.content.Context;

import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.domain.TopPicksInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.routing.MainRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopPicksPresenter_Factory implements Factory<TopPicksPresenter> {
  private final Provider<MainRouter> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TopPicksInteractor> topPicksInteractorProvider;

  private final Provider<IceBreakerUtility> iceBreakerUtilityProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  public TopPicksPresenter_Factory(Provider<MainRouter> routerProvider,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<TopPicksInteractor> topPicksInteractorProvider,
      Provider<IceBreakerUtility> iceBreakerUtilityProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.topPicksInteractorProvider = topPicksInteractorProvider;
    this.iceBreakerUtilityProvider = iceBreakerUtilityProvider;
    this.promoFactoryProvider = promoFactoryProvider;
  }

  /**
   * Each call asks all six providers, in the order of the presenter constructor's parameters, and
   * builds one new presenter through newInstance. Two calls give two distinct presenters, though
   * the objects inside may be shared if the providers return the same instances.
   */
  @Override
  public TopPicksPresenter get() {
    return newInstance(routerProvider.get(), contextProvider.get(), apiServiceProvider.get(), topPicksInteractorProvider.get(), iceBreakerUtilityProvider.get(), promoFactoryProvider.get());
  }

  public static TopPicksPresenter_Factory create(Provider<MainRouter> routerProvider,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<TopPicksInteractor> topPicksInteractorProvider,
      Provider<IceBreakerUtility> iceBreakerUtilityProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    return new TopPicksPresenter_Factory(routerProvider, contextProvider, apiServiceProvider, topPicksInteractorProvider, iceBreakerUtilityProvider, promoFactoryProvider);
  }

  /**
   * Usable without providers when all six values are already at hand. The argument order matches
   * the TopPicksPresenter constructor, and every parameter has a different type, so a swapped
   * order fails to compile rather than passing the wrong object.
   */
  public static TopPicksPresenter newInstance(MainRouter router, Context context,
      ApiService apiService, TopPicksInteractor topPicksInteractor,
      IceBreakerUtility iceBreakerUtility, PromoFactory promoFactory) {
    return new TopPicksPresenter(router, context, apiService, topPicksInteractor, iceBreakerUtility, promoFactory);
  }
}
