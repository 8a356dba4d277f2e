/*
 * Creates ExpiredMatchesPresenter instances from providers for a context, the API service, the
 * tracking service and the promo factory. get() reads each provider once and hands the values to
 * newInstance, which invokes the constructor, so each get() returns a new presenter. create wraps
 * the constructor.
 */
package com.welvonor.app.presentation.ui.fragments.matchexpire.mvp;

import android.content.Context;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpiredMatchesPresenter_Factory
    implements Factory<ExpiredMatchesPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  public ExpiredMatchesPresenter_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.promoFactoryProvider = promoFactoryProvider;
  }

  @Override
  public ExpiredMatchesPresenter get() {
    // Provider reads happen in constructor order on every call, with no caching of the values.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), 
        trackServiceProvider.get(), promoFactoryProvider.get());
  }

  public static ExpiredMatchesPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    return new ExpiredMatchesPresenter_Factory(contextProvider, apiServiceProvider, 
        trackServiceProvider, promoFactoryProvider);
  }

  /**
   * Direct constructor call that can be used without any providers.
   */
  public static ExpiredMatchesPresenter newInstance(Context context, ApiService apiService,
      TrackService trackService, PromoFactory promoFactory) {
    return new ExpiredMatchesPresenter(context, apiService, trackService, promoFactory);
  }
}
