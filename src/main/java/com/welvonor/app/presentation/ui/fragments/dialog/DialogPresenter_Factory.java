/*
 * Creates DialogPresenter objects for Dagger by resolving nine providers and passing the results
 * to the DialogPresenter constructor. get() looks up every dependency and calls newInstance, which
 * in turn calls the constructor, so each get() returns a new presenter and nothing is cached here.
 * create is the static route to a factory, while newInstance lets code that already holds the
 * resolved values build a presenter without going through providers.
 */
package com.welvonor.app.presentation.ui.fragments.dialog;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.DialogInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.routing.MainRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, whose get() is what the DialogFragment injector's presenter
 * provider ultimately asks for when this factory backs that binding.
 */
public final class DialogPresenter_Factory implements Factory<DialogPresenter> {
  private final Provider<MainRouter> routerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * A FunnelResponse is taken as an injected value, so each presenter receives whichever
   * FunnelResponse the provider returns at the moment it is created.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<DialogInteractor> mDialogInteractorProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  /**
   * Only stores the providers; none of them is called until get(), so a failing binding is
   * reported at presenter creation rather than here.
   */
  public DialogPresenter_Factory(Provider<MainRouter> routerProvider,
      Provider<Context> mContextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<DialogInteractor> mDialogInteractorProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    this.routerProvider = routerProvider;
    this.mContextProvider = mContextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.mDialogInteractorProvider = mDialogInteractorProvider;
    this.promoFactoryProvider = promoFactoryProvider;
  }

  @Override
  public DialogPresenter get() {
    // Resolves all nine providers on every call, in the constructor's parameter order, and returns
    // a new presenter each time.
    return newInstance(routerProvider.get(), mContextProvider.get(), preferencesHelperProvider.get(), funnelResponseProvider.get(), mDatabaseHelperProvider.get(), apiServiceProvider.get(), trackServiceProvider.get(), mDialogInteractorProvider.get(), promoFactoryProvider.get());
  }

  public static DialogPresenter_Factory create(Provider<MainRouter> routerProvider,
      Provider<Context> mContextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<DialogInteractor> mDialogInteractorProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    // Builds a new factory per call, with parameters in the same order as the constructor.
    return new DialogPresenter_Factory(routerProvider, mContextProvider, preferencesHelperProvider, funnelResponseProvider, mDatabaseHelperProvider, apiServiceProvider, trackServiceProvider, mDialogInteractorProvider, promoFactoryProvider);
  }

  public static DialogPresenter newInstance(MainRouter router, Context mContext,
      PreferencesHelper preferencesHelper, FunnelResponse funnelResponse,
      DatabaseHelper mDatabaseHelper, ApiService apiService, TrackService trackService,
      DialogInteractor mDialogInteractor, PromoFactory promoFactory) {
    // Argument order must match the DialogPresenter constructor exactly; values are passed through
    // unchanged, including null if a caller supplies it.
    return new DialogPresenter(router, mContext, preferencesHelper, funnelResponse, mDatabaseHelper, apiService, trackService, mDialogInteractor, promoFactory);
  }
}
