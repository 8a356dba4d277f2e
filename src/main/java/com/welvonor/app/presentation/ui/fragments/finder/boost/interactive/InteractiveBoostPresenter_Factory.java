package com.welvonor.app.presentation.ui.fragments.finder.boost.interactive;

import android.content.Context;

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.presentation.ui.routing.MainRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the InteractiveBoostPresenter constructor with a context, an interactor, a router and a
 * funnel response.
 */
public final class InteractiveBoostPresenter_Factory implements Factory<InteractiveBoostPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * Each use of this provider can build a new interactor through
   * InteractiveBoostInteractor_Factory, unless that binding is scoped.
   */
  private final Provider<InteractiveBoostInteractor> interactorProvider;

  private final Provider<MainRouter> routerProvider;

  /**
   * The fragment injector also injects this same FunnelResponse binding, so presenter and fragment
   * share one object only if the binding is scoped.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  public InteractiveBoostPresenter_Factory(Provider<Context> contextProvider,
      Provider<InteractiveBoostInteractor> interactorProvider, Provider<MainRouter> routerProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  @Override
  public InteractiveBoostPresenter get() {
    // Every call resolves all four providers again and builds a new presenter; nothing is
    // remembered between calls.
    return newInstance(contextProvider.get(), interactorProvider.get(), routerProvider.get(), funnelResponseProvider.get());
  }

  public static InteractiveBoostPresenter_Factory create(Provider<Context> contextProvider,
      Provider<InteractiveBoostInteractor> interactorProvider, Provider<MainRouter> routerProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new InteractiveBoostPresenter_Factory(contextProvider, interactorProvider, routerProvider, funnelResponseProvider);
  }

  /**
   * Direct construction path for callers holding the four values already; get() also ends here.
   */
  public static InteractiveBoostPresenter newInstance(Context context,
      InteractiveBoostInteractor interactor, MainRouter router, FunnelResponse funnelResponse) {
    return new InteractiveBoostPresenter(context, interactor, router, funnelResponse);
  }
}
