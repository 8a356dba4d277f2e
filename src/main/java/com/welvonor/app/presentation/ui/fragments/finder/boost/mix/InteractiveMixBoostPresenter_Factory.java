/*
 * Builds InteractiveMixBoostPresenter objects. get reads the four stored providers in the same
 * order as the presenter's constructor parameters and hands the values to newInstance, which calls
 * that constructor. create is the static equivalent of the constructor, and newInstance also
 * allows construction from ready values without providers.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.mix;

import android.content.Context;

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostInteractor;
import com.welvonor.app.presentation.ui.routing.MainRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveMixBoostPresenter_Factory implements Factory<InteractiveMixBoostPresenter> {
  /**
   * Each field matches one presenter constructor parameter, one to one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InteractiveBoostInteractor> interactorProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  public InteractiveMixBoostPresenter_Factory(Provider<Context> contextProvider,
      Provider<InteractiveBoostInteractor> interactorProvider,
      Provider<MainRouter> routerProvider, Provider<FunnelResponse> funnelResponseProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Each call resolves all four providers and constructs a new presenter; this class caches
   * nothing.
   */
  @Override
  public InteractiveMixBoostPresenter get() {
    return newInstance(contextProvider.get(), interactorProvider.get(), routerProvider.get(), funnelResponseProvider.get());
  }

  public static InteractiveMixBoostPresenter_Factory create(Provider<Context> contextProvider,
      Provider<InteractiveBoostInteractor> interactorProvider,
      Provider<MainRouter> routerProvider, Provider<FunnelResponse> funnelResponseProvider) {
    return new InteractiveMixBoostPresenter_Factory(contextProvider, interactorProvider, routerProvider, funnelResponseProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a presenter without any
   * providers.
   */
  public static InteractiveMixBoostPresenter newInstance(Context context,
      InteractiveBoostInteractor interactor, MainRouter router, FunnelResponse funnelResponse) {
    return new InteractiveMixBoostPresenter(context, interactor, router, funnelResponse);
  }
}
