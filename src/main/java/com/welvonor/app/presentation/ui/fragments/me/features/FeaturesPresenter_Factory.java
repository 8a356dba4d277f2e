/*
 * Builds FeaturesPresenter objects for Dagger from six providers: context, router, billing
 * wrapper, promo factory, features interactor and funnel response. The factory holds the
 * providers, and get pulls one value from each, in parameter order. It passes those values to
 * newInstance, which is the one place in this file that calls the presenter constructor.
 */
package com.welvonor.app.presentation.ui.fragments.me.features;

import android.content.Context;

import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.domain.FeaturesMeInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.routing.MainRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesPresenter_Factory implements Factory<FeaturesPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<BillingWrapper> iabWrapperProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<FeaturesMeInteractor> interactorProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  public FeaturesPresenter_Factory(Provider<Context> contextProvider,
      Provider<MainRouter> mainRouterProvider, Provider<BillingWrapper> iabWrapperProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<FeaturesMeInteractor> interactorProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.contextProvider = contextProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.iabWrapperProvider = iabWrapperProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Each call constructs a new FeaturesPresenter, even when the providers themselves return shared
   * objects. The six provider reads happen left to right as Java evaluates arguments, so an
   * exception from one skips the later reads.
   */
  @Override
  public FeaturesPresenter get() {
    return newInstance(contextProvider.get(), mainRouterProvider.get(), iabWrapperProvider.get(), promoFactoryProvider.get(), interactorProvider.get(), funnelResponseProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same argument order.
   */
  public static FeaturesPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MainRouter> mainRouterProvider, Provider<BillingWrapper> iabWrapperProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<FeaturesMeInteractor> interactorProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new FeaturesPresenter_Factory(contextProvider, mainRouterProvider, iabWrapperProvider, promoFactoryProvider, interactorProvider, funnelResponseProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build a presenter without any providers;
   * the BillingWrapper arrives as iabWrapper.
   */
  public static FeaturesPresenter newInstance(Context context, MainRouter mainRouter,
      BillingWrapper iabWrapper, PromoFactory promoFactory, FeaturesMeInteractor interactor,
      FunnelResponse funnelResponse) {
    return new FeaturesPresenter(context, mainRouter, iabWrapper, promoFactory, interactor, funnelResponse);
  }
}
