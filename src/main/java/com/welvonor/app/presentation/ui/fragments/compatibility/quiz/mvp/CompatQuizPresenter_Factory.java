/*
 * Creates CompatQuizPresenter objects for Dagger from five providers: Context, ApiService,
 * TrackService, PromoFactory and InAppNotificationCenter. create wraps them in a factory. get
 * resolves each one and passes the values to newInstance, which calls the presenter constructor
 * with the same argument order.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp;

import android.content.Context;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatQuizPresenter_Factory implements Factory<CompatQuizPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<InAppNotificationCenter> inAppNotificationCenterProvider;

  public CompatQuizPresenter_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<InAppNotificationCenter> inAppNotificationCenterProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.inAppNotificationCenterProvider = inAppNotificationCenterProvider;
  }

  @Override
  public CompatQuizPresenter get() {
    // Resolves all five providers again and builds a new presenter on every call, because the
    // factory keeps no instance. Arguments are evaluated left to right, so if one provider throws,
    // the presenter is not built and the later providers are not asked.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), trackServiceProvider.get(), promoFactoryProvider.get(), inAppNotificationCenterProvider.get());
  }

  /**
   * Static entry point that takes the providers in constructor order.
   */
  public static CompatQuizPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<InAppNotificationCenter> inAppNotificationCenterProvider) {
    return new CompatQuizPresenter_Factory(contextProvider, apiServiceProvider, trackServiceProvider, promoFactoryProvider, inAppNotificationCenterProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, with no providers involved, for a
   * caller that holds the five dependencies itself.
   */
  public static CompatQuizPresenter newInstance(Context context, ApiService apiService,
      TrackService trackService, PromoFactory promoFactory,
      InAppNotificationCenter inAppNotificationCenter) {
    return new CompatQuizPresenter(context, apiService, trackService, promoFactory, inAppNotificationCenter);
  }
}
