/*
 * Builds ProfilePresenter objects from eight providers. The constructor and create only store the
 * providers. Each get() pulls one value from every provider and hands them to newInstance, which
 * calls the ProfilePresenter constructor. Every get() therefore yields a new presenter object, and
 * any reuse of presenters is up to the caller.
 */
package com.welvonor.app.presentation.ui.fragments.profile;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.ProfileInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileInteractor> interactorProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<TrackService> trackServiceProvider;

  /**
   * A plain String binding. The presenter receives whatever string this provider supplies, passed
   * through unchanged.
   */
  private final Provider<String> pageViewProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Only stores references. No provider is called and no null check is made until get() runs.
   */
  public ProfilePresenter_Factory(Provider<ProfileInteractor> interactorProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<TrackService> trackServiceProvider, Provider<String> pageViewProvider,
      Provider<ApiService> apiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.interactorProvider = interactorProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.pageViewProvider = pageViewProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in
   * constructor-parameter order, from interactor through preferences helper. If one of them
   * throws, no presenter is built.
   */
  @Override
  public ProfilePresenter get() {
    return newInstance(interactorProvider.get(), funnelResponseProvider.get(), trackServiceProvider.get(), pageViewProvider.get(), apiServiceProvider.get(), databaseHelperProvider.get(), promoFactoryProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Static entry point mirroring the constructor's parameter order, which callers must match
   * exactly.
   */
  public static ProfilePresenter_Factory create(
      Provider<ProfileInteractor> interactorProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<TrackService> trackServiceProvider, Provider<String> pageViewProvider,
      Provider<ApiService> apiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ProfilePresenter_Factory(interactorProvider, funnelResponseProvider, trackServiceProvider, pageViewProvider, apiServiceProvider, databaseHelperProvider, promoFactoryProvider, preferencesHelperProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers. Arguments
   * are forwarded in the same order with no checks.
   */
  public static ProfilePresenter newInstance(ProfileInteractor interactor,
      FunnelResponse funnelResponse, TrackService trackService, String pageView,
      ApiService apiService, DatabaseHelper databaseHelper, PromoFactory promoFactory,
      PreferencesHelper preferencesHelper) {
    return new ProfilePresenter(interactor, funnelResponse, trackService, pageView, apiService, databaseHelper, promoFactory, preferencesHelper);
  }
}
