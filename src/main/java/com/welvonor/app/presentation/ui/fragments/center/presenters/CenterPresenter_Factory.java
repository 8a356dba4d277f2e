/*
 * Builds CenterPresenter objects. get fetches six constructor arguments from their providers and
 * creates the presenter through newInstance. It then sets mInteractor and boostFactory with the
 * static setters of CenterPresenter_MembersInjector. The providers are stored at construction and
 * queried only inside get, so each get call yields a new presenter and asks every provider again.
 * create and the public constructor are equivalent ways to build the factory.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.domain.CenterInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CenterPresenter_Factory implements Factory<CenterPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PromoFactory> mPromoFactoryProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<CenterInteractor> mInteractorProvider;

  private final Provider<BoostFactory> boostFactoryProvider;

  /**
   * The parameter order here must match the one in create, since create forwards its arguments
   * positionally.
   */
  public CenterPresenter_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<PromoFactory> mPromoFactoryProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CenterInteractor> mInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mPromoFactoryProvider = mPromoFactoryProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.mInteractorProvider = mInteractorProvider;
    this.boostFactoryProvider = boostFactoryProvider;
  }

  @Override
  public CenterPresenter get() {
    // Arguments follow the constructor's parameter order: context, apiService, mPromoFactory,
    // funnelResponse, preferencesHelper, databaseHelper. The interactor and boost factory are not
    // among them. They are assigned only after the constructor returns, so the constructor cannot
    // rely on this path having set them.
    CenterPresenter instance = newInstance(contextProvider.get(), apiServiceProvider.get(), mPromoFactoryProvider.get(), funnelResponseProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get());
    CenterPresenter_MembersInjector.injectMInteractor(instance, mInteractorProvider.get());
    CenterPresenter_MembersInjector.injectBoostFactory(instance, boostFactoryProvider.get());
    return instance;
  }

  public static CenterPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<PromoFactory> mPromoFactoryProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CenterInteractor> mInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    return new CenterPresenter_Factory(contextProvider, apiServiceProvider, mPromoFactoryProvider, funnelResponseProvider, preferencesHelperProvider, databaseHelperProvider, mInteractorProvider, boostFactoryProvider);
  }

  /**
   * Static builder that takes constructor arguments only. A presenter made this way leaves
   * mInteractor and boostFactory to the caller, whereas get sets both.
   */
  public static CenterPresenter newInstance(Context context, ApiService apiService,
      PromoFactory mPromoFactory, FunnelResponse funnelResponse,
      PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper) {
    return new CenterPresenter(context, apiService, mPromoFactory, funnelResponse, preferencesHelper, databaseHelper);
  }
}
