/*
 * Constructs BoostAsSubPresenter objects from five providers: the context, the interactor, the
 * main router, the preferences helper and a FunnelResponse. get reads them in
 * constructor-parameter order and passes them to newInstance, which calls the constructor
 * directly. create is the static equivalent of the constructor. Unlike the mix presenter factory,
 * this one also supplies a PreferencesHelper.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.subscription;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.presentation.ui.routing.MainRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoostAsSubPresenter_Factory implements Factory<BoostAsSubPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved on every get, so each presenter receives whatever this provider returns at that
   * moment, whether a new or a shared interactor.
   */
  private final Provider<BoostAsSubInteractor> interactorProvider;

  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  public BoostAsSubPresenter_Factory(Provider<Context> contextProvider,
      Provider<BoostAsSubInteractor> interactorProvider,
      Provider<MainRouter> mainRouterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Every call constructs a new presenter; any caching of instances has to happen in the providers
   * or around this factory.
   */
  @Override
  public BoostAsSubPresenter get() {
    return newInstance(contextProvider.get(), interactorProvider.get(), mainRouterProvider.get(), preferencesHelperProvider.get(), funnelResponseProvider.get());
  }

  public static BoostAsSubPresenter_Factory create(Provider<Context> contextProvider,
      Provider<BoostAsSubInteractor> interactorProvider,
      Provider<MainRouter> mainRouterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new BoostAsSubPresenter_Factory(contextProvider, interactorProvider, mainRouterProvider, preferencesHelperProvider, funnelResponseProvider);
  }

  /**
   * Lets callers build a presenter from values they already hold, skipping the providers.
   */
  public static BoostAsSubPresenter newInstance(Context context,
      BoostAsSubInteractor interactor, MainRouter mainRouter,
      PreferencesHelper preferencesHelper, FunnelResponse funnelResponse) {
    return new BoostAsSubPresenter(context, interactor, mainRouter, preferencesHelper, funnelResponse);
  }
}
